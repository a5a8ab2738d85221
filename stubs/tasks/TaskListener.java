// Stands in for Google Play services' TaskCompletionSource, only as TaggedHolder's unreached role uses it.
package tasks;

public class TaskListener {
}

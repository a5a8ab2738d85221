// Stands in for Google Play services' Task, only as TaggedHolder's unreached role uses it.
package tasks;

public class PendingTask {
}

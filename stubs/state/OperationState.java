// Stands in for WorkManager's Operation.State, only as TaggedHolder's unreached WorkManager role uses it.
package state;

public class OperationState {
}

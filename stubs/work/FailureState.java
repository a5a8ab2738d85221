// Stands in for WorkManager's Operation.State.FAILURE, only as TaggedHolder's unreached WorkManager role uses it.
package work;

import state.OperationState;

public class FailureState extends OperationState {
    public Throwable cause;
}

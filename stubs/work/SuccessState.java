// Stands in for WorkManager's Operation.State.SUCCESS, only as TaggedHolder's unreached WorkManager role uses it.
package work;

import state.OperationState;

public class SuccessState extends OperationState {
}

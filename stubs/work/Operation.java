// Stands in for androidx.work Operation, only as TaggedHolder's unreached WorkManager role uses it.
package work;

import state.OperationState;

public interface Operation {
    OperationState INITIAL_STATE = new OperationState();
}

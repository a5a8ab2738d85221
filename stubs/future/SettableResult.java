// Stands in for WorkManager's SettableFuture, only as TaggedHolder's unreached WorkManager role uses it.
package future;

import work.SuccessState;

public class SettableResult {
    /**
     * Ignored; WorkManager's SettableFuture completes with the value.
     */
    public void set(SuccessState value) {
    }

    public void setException(Throwable cause) {
    }
}

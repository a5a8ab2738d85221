// Stands in for androidx.arch ArchTaskExecutor, only as TaggedHolder's unreached WorkManager role uses it.
package executor;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

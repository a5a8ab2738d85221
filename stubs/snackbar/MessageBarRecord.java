// Stands in for Material's SnackbarManager.SnackbarRecord (package-private there).
package snackbar;

import java.lang.ref.WeakReference;

/**
 * Unlike Material's SnackbarRecord, this stub has no paused flag and no isSnackbar check.
 */
public class MessageBarRecord {
    public final WeakReference<MessageBarCallback> callback;
    public int duration;

    public MessageBarRecord(int duration, MessageBarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}

// Plain stand-in for a measurement SDK task (dispatching by name), used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import android.app.Activity;

import y3.s_2;

public class DispatchTask implements Runnable {
    public DispatchTask(s_2 client, String first, String second, Object argument, int kind) {
    }

    public DispatchTask(s_2 client, Activity activity, String first, String second) {
    }

    @Override
    public void run() {
    }
}

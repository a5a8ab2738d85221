// Plain stand-in for a measurement SDK task (handing on a bundle), used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import android.os.Bundle;

import y3.s_2;

public class ActivityTask implements Runnable {
    public ActivityTask(s_2 client, Bundle args, int kind) {
    }

    @Override
    public void run() {
    }
}

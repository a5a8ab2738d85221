// Plain stand-in for a measurement SDK task (posting an event), used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import android.os.Bundle;

import y3.s_2;

public class PostTask implements Runnable {
    public PostTask(s_2 client, String first, String second, Bundle params) {
    }

    @Override
    public void run() {
    }
}

// Plain stand-in for a measurement SDK task (setting or reading user properties), used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import y3.s_2;

public class PropertyTask implements Runnable {
    public PropertyTask(s_2 client, String first, String second, Object value) {
    }

    public PropertyTask(s_2 client, String first, String second, boolean flag, BlockingResult result) {
    }

    @Override
    public void run() {
    }
}

// Plain stand-in for a measurement SDK task (handing on a name), used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import y3.s_2;

public class NameTask implements Runnable {
    public NameTask(s_2 client, String name, int kind) {
    }

    @Override
    public void run() {
    }
}

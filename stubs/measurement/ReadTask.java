// Plain stand-in for a measurement SDK task (reading a value into a BlockingResult), used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import y3.s_2;

public class ReadTask implements Runnable {
    public ReadTask(s_2 client, BlockingResult result, int kind) {
    }

    @Override
    public void run() {
    }
}

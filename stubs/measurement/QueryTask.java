// Plain stand-in for a measurement SDK task (a query answered through a BlockingResult), used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import y3.s_2;

public class QueryTask implements Runnable {
    public QueryTask(s_2 client, Object argument, BlockingResult result, int kind) {
    }

    @Override
    public void run() {
    }
}

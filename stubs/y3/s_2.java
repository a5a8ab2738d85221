// Plain stand-in for the measurement SDK client, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package y3;

public class s_2 {
    public String name;
    public Object clock;
    public long counter;

    public void submit(Runnable task) {
    }
}

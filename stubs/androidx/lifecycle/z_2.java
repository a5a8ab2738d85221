// Stands in for androidx.lifecycle MutableLiveData with the lock, pending value and post runnable that LiveData keeps private, only as TaggedHolder's unreached WorkManager role uses it.
package androidx.lifecycle;

public class z_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j_3 = () -> { };
}

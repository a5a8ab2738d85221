// Stands in for the mobile ads SDK's URL-loader result callback, only as TaggedHolder's unreached ads roles use it.
package adutil;

public interface ResultCallback {
    void onResult(Object result);
}

// Stands in for androidx.core FontRequestWorker.TypefaceResult, only as TaggedHolder's unreached font role uses it.
package loader;

public class LoadResult {
    public int status;
    public Object value;
}

// Stands in for Google Play services' OnCompleteListener, only as TaggedHolder's unreached role uses it.
package tasks;

public interface CompletionListener {
    void removeListener(PendingTask task);
}

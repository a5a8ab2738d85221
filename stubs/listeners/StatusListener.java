// Stands in for an ads SDK / Google Play services listener interface that TaggedHolder implements (unreached role).
package listeners;

public interface StatusListener {
}

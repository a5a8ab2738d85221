// Stands in for the mobile ads SDK's main-thread handler type, only as TaggedHolder's unreached ads roles use it.
package adutil;

public class AdHandler {
}

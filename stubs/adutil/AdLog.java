// Stands in for the mobile ads SDK's logger, only as TaggedHolder's unreached ads roles use it.
package adutil;

public final class AdLog {
    public static void logException(String message, Throwable t) {
    }

    public static void logError(String message) {
    }
}

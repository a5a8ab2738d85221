// Stands in for Google Play services' Preconditions, only as TaggedHolder's unreached roles use it.
package check;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

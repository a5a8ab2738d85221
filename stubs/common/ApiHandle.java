// Stands in for a Google Play services handle type, only as TaggedHolder's unreached roles use it.
package common;

public class ApiHandle {
}

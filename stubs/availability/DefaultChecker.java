// Stands in for Google Play services' GoogleApiAvailability, only as TaggedHolder's unreached availability role uses it.
package availability;

public class DefaultChecker extends AvailabilityChecker {
    public static final DefaultChecker INSTANCE = new DefaultChecker();
}

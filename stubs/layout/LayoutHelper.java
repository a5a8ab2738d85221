// Stands in for an R8 tie-breaker parameter type of TaggedHolder's unreached Google Play services role.
package layout;

public class LayoutHelper {
}

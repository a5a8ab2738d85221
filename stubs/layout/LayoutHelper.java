// Stands in for the parameter type that tells one constructor of TaggedHolder's unreached Google Play services role apart from the others.
package layout;

public class LayoutHelper {
}

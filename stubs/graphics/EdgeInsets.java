// Stands in for androidx.core Insets, only as TaggedHolder's unreached BoundsCompat role uses it.
package graphics;

public class EdgeInsets {
}

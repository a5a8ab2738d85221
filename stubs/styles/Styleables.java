// Stands in for appcompat's R.styleable.AppCompatTextView, only as TaggedHolder's unreached emoji role uses it.
package styles;

public final class Styleables {
    public static final int[] EDIT_TEXT = androidx.appcompat.R.styleable.AppCompatTextView;
}

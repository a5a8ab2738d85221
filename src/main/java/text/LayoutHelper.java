/*
 * Stateless helpers. build applies alignment, line spacing and padding to the caller's
 * StaticLayout.Builder and builds it, and buildLayout only forwards to build. concat appends a
 * value's string form to a message.
 */
package text;

import android.text.Layout;
import android.text.StaticLayout;

/**
 * Finishes a StaticLayout.Builder with the alignment, line spacing (extra, then multiplier) and
 * padding that the callers pass, under both names the callers use (build and buildLayout). Also
 * joins a message and a value for the data-binding mapper's errors.
 */
public class LayoutHelper {

    public static StaticLayout build(StaticLayout.Builder builder, Layout.Alignment alignment,
                                     float spacingAdd, float spacingMult, boolean includePad) {
        return builder.setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(includePad)
                .build();
    }

    public static StaticLayout buildLayout(StaticLayout.Builder builder, Layout.Alignment alignment,
                                           float spacingAdd, float spacingMult, boolean includePad) {
        return build(builder, alignment, spacingAdd, spacingMult, includePad);
    }

    public static String concat(String text, Object value) {
        // String concatenation turns null into "null", so concat("id: ", null) gives "id: null".
        return text + value;
    }
}

package text;

import android.text.Layout;
import android.text.StaticLayout;

/**
 * Finishes a StaticLayout.Builder with the alignment, line spacing (extra, then multiplier) and
 * padding that the callers pass.
 */
public class LayoutHelper {

    public static StaticLayout build(StaticLayout.Builder builder, Layout.Alignment alignment,
                                     float spacingAdd, float spacingMult, boolean includePad) {
        return builder.setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(includePad)
                .build();
    }
}

/*
 * Holds four LinearLayoutCompat rows of a color-settings layout as final public fields. A subclass
 * supplies them in the constructor order background color, map color, map line, summary font, and
 * ViewDataBinding receives only the root view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ChangeColorBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat bgColorView;
    public final LinearLayoutCompat mapColorView;
    public final LinearLayoutCompat mapLineView;
    public final LinearLayoutCompat summaryFontView;

    public ChangeColorBindingBase(View view, LinearLayoutCompat changeBgColor, LinearLayoutCompat changeMapColor, LinearLayoutCompat changeMapLine, LinearLayoutCompat changeSummaryFont) {
        super(null, view, 0);
        this.bgColorView = changeBgColor;
        this.mapColorView = changeMapColor;
        this.mapLineView = changeMapLine;
        this.summaryFontView = changeSummaryFont;
    }

}

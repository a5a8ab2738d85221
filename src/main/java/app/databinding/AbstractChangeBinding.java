/*
 * Holds four LinearLayoutCompat views as public final fields, assigned once in the constructor
 * from views a subclass has already found under the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractChangeBinding extends ViewDataBinding {

    public final LinearLayoutCompat changeBgColor;

    public final LinearLayoutCompat changeMapColor;

    public final LinearLayoutCompat changeMapLine;

    public final LinearLayoutCompat changeSummaryFont;

    public AbstractChangeBinding(View _root, LinearLayoutCompat changeBgColor, LinearLayoutCompat changeMapColor, LinearLayoutCompat changeMapLine, LinearLayoutCompat changeSummaryFont) {
        // No binding component and zero observed-field slots are passed, so nothing at this level
        // watches observable fields.
        super(null, _root, 0);
        this.changeBgColor = changeBgColor;
        this.changeMapColor = changeMapColor;
        this.changeMapLine = changeMapLine;
        this.changeSummaryFont = changeSummaryFont;
    }
}

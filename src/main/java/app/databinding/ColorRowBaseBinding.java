/*
 * Base binding that exposes four row views of one layout as public fields, so callers reach them
 * directly instead of looking each one up by id; a subclass supplies the views and any binding
 * behavior.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds the four toolbar rows, final and set once, with no component and 0 observed fields.
 */
public abstract class ColorRowBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat changeMapColor;

    public final LinearLayoutCompat changeMapLine;

    public final LinearLayoutCompat changeSummary;

    public final LinearLayoutCompat changeSummaryFont;

    /**
     * Each argument is stored exactly as given, with no null check.
     */
    public ColorRowBaseBinding(View _root,
        LinearLayoutCompat changeMapColor, LinearLayoutCompat changeMapLine, LinearLayoutCompat changeSummary,
        LinearLayoutCompat changeSummaryFont) {
        super(null, _root, 0);
        this.changeMapColor = changeMapColor;
        this.changeMapLine = changeMapLine;
        this.changeSummary = changeSummary;
        this.changeSummaryFont = changeSummaryFont;
    }

}

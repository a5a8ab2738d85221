/*
 * Holds the nineteen row views of the filter editor layout as public final fields, so callers can
 * reach them directly after binding. The concrete subclass resolves the views and passes them in,
 * already cast, in the alphabetical order of the constructor's parameters. The constructor only
 * copies each argument into the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract superclass of FilterEditorBinding, so callers can type against it without dealing with
 * the slot numbers used for lookup.
 */
public abstract class FilterEditorBindingBase extends ViewDataBinding {

    /**
     * Each field is fixed at construction. It holds whatever view the subclass found for that id,
     * or null when the layout had no view in that slot.
     */
    public final LinearLayoutCompat adjustAltHeight;
    public final LinearLayoutCompat adjustAltOpacity;
    public final LinearLayoutCompat adjustTitleOpacity;
    public final LinearLayoutCompat changeAltColor;
    public final LinearLayoutCompat changeCreditPos;
    public final LinearLayoutCompat changeDimension;
    public final LinearLayoutCompat changeMapColor;
    public final LinearLayoutCompat changeMapLine;
    public final LinearLayoutCompat changeMapPos;
    public final LinearLayoutCompat changeSumBg;
    public final LinearLayoutCompat changeSumFont;
    public final LinearLayoutCompat changeSumPos;
    public final LinearLayoutCompat changeSummary;
    public final LinearLayoutCompat changeTitleColor;
    public final LinearLayoutCompat filterImage;
    public final LinearLayoutCompat filterImageColor;
    public final LinearLayoutCompat filterImageContainer;
    public final LinearLayoutCompat filterImageSaturation;
    public final LinearLayoutCompat filterImageVignette;

    /**
     * Parameter order must match the argument order in FilterEditorBinding. Every parameter has
     * the same type, so a swap still compiles and quietly binds the wrong row.
     */
    public FilterEditorBindingBase(View view
            , LinearLayoutCompat adjustAltHeight
            , LinearLayoutCompat adjustAltOpacity
            , LinearLayoutCompat adjustTitleOpacity
            , LinearLayoutCompat changeAltColor
            , LinearLayoutCompat changeCreditPos
            , LinearLayoutCompat changeDimension
            , LinearLayoutCompat changeMapColor
            , LinearLayoutCompat changeMapLine
            , LinearLayoutCompat changeMapPos
            , LinearLayoutCompat changeSumBg
            , LinearLayoutCompat changeSumFont
            , LinearLayoutCompat changeSumPos
            , LinearLayoutCompat changeSummary
            , LinearLayoutCompat changeTitleColor
            , LinearLayoutCompat filterImage
            , LinearLayoutCompat filterImageColor
            , LinearLayoutCompat filterImageContainer
            , LinearLayoutCompat filterImageSaturation
            , LinearLayoutCompat filterImageVignette
    ) {
        // No binding component is given and the local field count is 0, so the superclass tracks
        // no observable fields. The subclass's onFieldChange returns false to match.
        super(null, view, 0);
        this.adjustAltHeight = adjustAltHeight;
        this.adjustAltOpacity = adjustAltOpacity;
        this.adjustTitleOpacity = adjustTitleOpacity;
        this.changeAltColor = changeAltColor;
        this.changeCreditPos = changeCreditPos;
        this.changeDimension = changeDimension;
        this.changeMapColor = changeMapColor;
        this.changeMapLine = changeMapLine;
        this.changeMapPos = changeMapPos;
        this.changeSumBg = changeSumBg;
        this.changeSumFont = changeSumFont;
        this.changeSumPos = changeSumPos;
        this.changeSummary = changeSummary;
        this.changeTitleColor = changeTitleColor;
        this.filterImage = filterImage;
        this.filterImageColor = filterImageColor;
        this.filterImageContainer = filterImageContainer;
        this.filterImageSaturation = filterImageSaturation;
        this.filterImageVignette = filterImageVignette;
    }

}

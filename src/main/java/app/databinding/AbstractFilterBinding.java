/*
 * Declares nineteen LinearLayoutCompat views as public final fields and fills them once in its
 * constructor; a subclass finds the views under a root and passes them in, after which the fields
 * never change. All of them share one type, so the compiler cannot catch an argument given in the
 * wrong position.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFilterBinding extends ViewDataBinding {

    public final LinearLayoutCompat adjustAltHeight;

    public final LinearLayoutCompat adjustAltOpacity;

    public final LinearLayoutCompat adjustTitleOpacity;

    public final LinearLayoutCompat changeAltColor;

    public final LinearLayoutCompat changeCreditPos;

    public final LinearLayoutCompat changeDimension;

    public final LinearLayoutCompat changeMapColor;

    public final LinearLayoutCompat changeMapLine;

    public final LinearLayoutCompat changeMapPos;

    public final LinearLayoutCompat changeSumBackground;

    public final LinearLayoutCompat changeSumFont;

    public final LinearLayoutCompat changeSumPosition;

    public final LinearLayoutCompat changeSummary;

    public final LinearLayoutCompat changeTitleColor;

    public final LinearLayoutCompat filterImage;

    public final LinearLayoutCompat filterImageColor;

    public final LinearLayoutCompat filterImageContainer;

    public final LinearLayoutCompat filterImageSaturation;

    public final LinearLayoutCompat filterImageVignette;

    /**
     * Parameters run in the same order as the fields, sorted by name with capitals before
     * lowercase, so changeSumBackground, changeSumFont and changeSumPosition come before
     * changeSummary. A caller must follow this order, not the order of the views in the layout;
     * swapping two arguments still compiles and binds a field to the wrong view.
     */
    public AbstractFilterBinding(View _root, LinearLayoutCompat adjustAltHeight, LinearLayoutCompat adjustAltOpacity, LinearLayoutCompat adjustTitleOpacity, LinearLayoutCompat changeAltColor, LinearLayoutCompat changeCreditPos, LinearLayoutCompat changeDimension, LinearLayoutCompat changeMapColor, LinearLayoutCompat changeMapLine, LinearLayoutCompat changeMapPos, LinearLayoutCompat changeSumBackground, LinearLayoutCompat changeSumFont, LinearLayoutCompat changeSumPosition, LinearLayoutCompat changeSummary, LinearLayoutCompat changeTitleColor, LinearLayoutCompat filterImage, LinearLayoutCompat filterImageColor, LinearLayoutCompat filterImageContainer, LinearLayoutCompat filterImageSaturation, LinearLayoutCompat filterImageVignette) {
        // Zero observed-field slots are registered with ViewDataBinding, and no binding component
        // is supplied.
        super(null, _root, 0);
        // Each assignment copies one argument into its like-named field; nothing is checked for
        // null here.
        this.adjustAltHeight = adjustAltHeight;
        this.adjustAltOpacity = adjustAltOpacity;
        this.adjustTitleOpacity = adjustTitleOpacity;
        this.changeAltColor = changeAltColor;
        this.changeCreditPos = changeCreditPos;
        this.changeDimension = changeDimension;
        this.changeMapColor = changeMapColor;
        this.changeMapLine = changeMapLine;
        this.changeMapPos = changeMapPos;
        this.changeSumBackground = changeSumBackground;
        this.changeSumFont = changeSumFont;
        this.changeSumPosition = changeSumPosition;
        this.changeSummary = changeSummary;
        this.changeTitleColor = changeTitleColor;
        this.filterImage = filterImage;
        this.filterImageColor = filterImageColor;
        this.filterImageContainer = filterImageContainer;
        this.filterImageSaturation = filterImageSaturation;
        this.filterImageVignette = filterImageVignette;
    }
}

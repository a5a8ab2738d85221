/*
 * Abstract base that exposes sixteen row views of one layout as public final fields, each assigned
 * once by the constructor from the argument of the same name. It adds nothing to ViewDataBinding
 * beyond these references, with no binding component, no observable fields and no binding logic,
 * so a concrete subclass has to supply the view lookup and any behavior.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class FilterBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat adjustAltHeight;

    public final LinearLayoutCompat adjustAltOpacity;

    public final LinearLayoutCompat adjustPaceOpacity;

    public final LinearLayoutCompat adjustTitleOpacity;

    public final LinearLayoutCompat changeAltColor;

    public final LinearLayoutCompat changeDimension;

    public final LinearLayoutCompat changeFontPaceColor;

    public final LinearLayoutCompat changePaceColor;

    public final LinearLayoutCompat changeSumFont;

    public final LinearLayoutCompat changeSummary;

    public final LinearLayoutCompat changeTitleColor;

    public final LinearLayoutCompat filterImage;

    public final LinearLayoutCompat filterImageColor;

    public final LinearLayoutCompat filterImageContainer;

    public final LinearLayoutCompat filterImageSaturation;

    public final LinearLayoutCompat filterImageVignette;

    /**
     * Every parameter is a LinearLayoutCompat, so the compiler cannot catch two arguments given in
     * the wrong order; a subclass must pass the views in exactly this parameter order or a field
     * will point at the wrong row.
     */
    public FilterBaseBinding(View _root,
        LinearLayoutCompat adjustAltHeight, LinearLayoutCompat adjustAltOpacity,
        LinearLayoutCompat adjustPaceOpacity, LinearLayoutCompat adjustTitleOpacity,
        LinearLayoutCompat changeAltColor, LinearLayoutCompat changeDimension,
        LinearLayoutCompat changeFontPaceColor, LinearLayoutCompat changePaceColor,
        LinearLayoutCompat changeSumFont, LinearLayoutCompat changeSummary,
        LinearLayoutCompat changeTitleColor, LinearLayoutCompat filterImage,
        LinearLayoutCompat filterImageColor, LinearLayoutCompat filterImageContainer,
        LinearLayoutCompat filterImageSaturation, LinearLayoutCompat filterImageVignette) {
        // The 0 tells ViewDataBinding that no fields are observed, and null means no
        // DataBindingComponent is used.
        super(null, _root, 0);
        this.adjustAltHeight = adjustAltHeight;
        this.adjustAltOpacity = adjustAltOpacity;
        this.adjustPaceOpacity = adjustPaceOpacity;
        this.adjustTitleOpacity = adjustTitleOpacity;
        this.changeAltColor = changeAltColor;
        this.changeDimension = changeDimension;
        this.changeFontPaceColor = changeFontPaceColor;
        this.changePaceColor = changePaceColor;
        this.changeSumFont = changeSumFont;
        this.changeSummary = changeSummary;
        this.changeTitleColor = changeTitleColor;
        this.filterImage = filterImage;
        this.filterImageColor = filterImageColor;
        this.filterImageContainer = filterImageContainer;
        this.filterImageSaturation = filterImageSaturation;
        this.filterImageVignette = filterImageVignette;
    }

}

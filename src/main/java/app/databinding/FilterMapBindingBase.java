/*
 * Holds fourteen LinearLayoutCompat rows of a filter-and-map styling layout as final public
 * fields, set once in the constructor. A subclass finds the views and passes them in the parameter
 * order, which differs from both the field order and the layout's id order. ViewDataBinding
 * receives only the root view, with no component and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FilterMapBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat altColorView;

    public final LinearLayoutCompat filterImageColorView;
    public final LinearLayoutCompat filterImageContainerView;
    public final LinearLayoutCompat filterImageSatView;
    public final LinearLayoutCompat filterImageView;
    public final LinearLayoutCompat filterImageVignView;
    public final LinearLayoutCompat altHeightView;

    public final LinearLayoutCompat mapColorView;
    public final LinearLayoutCompat mapLineView;
    public final LinearLayoutCompat altOpacityView;
    public final LinearLayoutCompat summaryFontView;
    public final LinearLayoutCompat summaryView;
    public final LinearLayoutCompat titleColorView;
    public final LinearLayoutCompat titleOpacityView;

    /**
     * The names change on the way in: changeOpacity fills titleOpacityView, changeAltHeight fills
     * altHeightView and changeAltOpacity fills altOpacityView. All parameters share one type, so
     * swapping two arguments still compiles but binds the wrong rows.
     */
    public FilterMapBindingBase(View view, LinearLayoutCompat changeAltHeight, LinearLayoutCompat changeAltOpacity, LinearLayoutCompat changeOpacity, LinearLayoutCompat changeAltColor, LinearLayoutCompat changeMapColor, LinearLayoutCompat changeMapLine, LinearLayoutCompat changeSummaryFont, LinearLayoutCompat changeSummary, LinearLayoutCompat changeTitleColor, LinearLayoutCompat filterImage, LinearLayoutCompat filterImageColor, LinearLayoutCompat filterImageContainer, LinearLayoutCompat filterImageSaturation, LinearLayoutCompat filterImageVignette) {
        super(null, view, 0);
        this.altHeightView = changeAltHeight;
        this.altOpacityView = changeAltOpacity;
        this.titleOpacityView = changeOpacity;
        this.altColorView = changeAltColor;
        this.mapColorView = changeMapColor;
        this.mapLineView = changeMapLine;
        this.summaryFontView = changeSummaryFont;
        this.summaryView = changeSummary;
        this.titleColorView = changeTitleColor;
        this.filterImageView = filterImage;
        this.filterImageColorView = filterImageColor;
        this.filterImageContainerView = filterImageContainer;
        this.filterImageSatView = filterImageSaturation;
        this.filterImageVignView = filterImageVignette;
    }

}

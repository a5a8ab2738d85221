/*
 * Holds ten LinearLayoutCompat rows of a filter, map and summary styling layout as final public
 * fields, assigned once in the constructor. A subclass supplies them in this order: map color, map
 * line, summary background, summary font, summary, filter image, filter color, filter container,
 * saturation, vignette. Only the root view goes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FilterMapSummaryBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat filterImageColorView;

    public final LinearLayoutCompat filterImageContainerView;
    public final LinearLayoutCompat filterImageSatView;
    public final LinearLayoutCompat filterImageView;
    public final LinearLayoutCompat filterImageVignView;
    public final LinearLayoutCompat mapColorView;

    public final LinearLayoutCompat mapLineView;
    public final LinearLayoutCompat summaryBgView;
    public final LinearLayoutCompat summaryFontView;
    public final LinearLayoutCompat summaryView;
    /**
     * All ten parameters share one type, so argument order alone decides which row lands in which
     * field.
     */
    public FilterMapSummaryBindingBase(View view, LinearLayoutCompat changeMapColor, LinearLayoutCompat changeMapLine, LinearLayoutCompat changeSummaryBg, LinearLayoutCompat changeSummaryFont, LinearLayoutCompat changeSummary, LinearLayoutCompat filterImage, LinearLayoutCompat filterImageColor, LinearLayoutCompat filterImageContainer, LinearLayoutCompat filterImageSaturation, LinearLayoutCompat filterImageVignette) {
        super(null, view, 0);
        this.mapColorView = changeMapColor;
        this.mapLineView = changeMapLine;
        this.summaryBgView = changeSummaryBg;
        this.summaryFontView = changeSummaryFont;
        this.summaryView = changeSummary;
        this.filterImageView = filterImage;
        this.filterImageColorView = filterImageColor;
        this.filterImageContainerView = filterImageContainer;
        this.filterImageSatView = filterImageSaturation;
        this.filterImageVignView = filterImageVignette;
    }

}

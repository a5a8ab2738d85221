/*
 * Holds nine LinearLayoutCompat rows of an image-filter layout as final public fields, set once
 * from the constructor arguments. Subclasses pass them in this order: map color, map line,
 * summary, summary font, filter color, filter container, saturation, vignette, map line container.
 * ViewDataBinding gets only the root view, with no component and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat colorView;

    public final LinearLayoutCompat imageFilterContainerView;
    public final LinearLayoutCompat filterImageSatView;
    public final LinearLayoutCompat filterImageVignView;
    public final LinearLayoutCompat mapColorView;
    public final LinearLayoutCompat mapLineContainerView;
    public final LinearLayoutCompat mapLineView;
    public final LinearLayoutCompat summaryFontView;
    public final LinearLayoutCompat summaryView;

    /**
     * Parameter names differ from field names; for example, filterImageColor lands in colorView
     * and filterImageContainer lands in imageFilterContainerView.
     */
    public FilterBindingBase(View view, LinearLayoutCompat changeMapColor, LinearLayoutCompat changeMapLine, LinearLayoutCompat changeSummary, LinearLayoutCompat changeSummaryFont, LinearLayoutCompat filterImageColor, LinearLayoutCompat filterImageContainer, LinearLayoutCompat filterImageSaturation, LinearLayoutCompat filterImageVignette, LinearLayoutCompat mapLineContainer) {
        super(null, view, 0);
        this.mapColorView = changeMapColor;
        this.mapLineView = changeMapLine;
        this.summaryView = changeSummary;
        this.summaryFontView = changeSummaryFont;
        this.colorView = filterImageColor;
        this.imageFilterContainerView = filterImageContainer;
        this.filterImageSatView = filterImageSaturation;
        this.filterImageVignView = filterImageVignette;
        this.mapLineContainerView = mapLineContainer;
    }

}

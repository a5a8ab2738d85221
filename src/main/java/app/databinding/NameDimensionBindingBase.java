/*
 * Keeps a cancel row and a dimension text view as final public fields, and hands only the root
 * view to ViewDataBinding, with no component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class NameDimensionBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat cancelView;
    public final TextView dimensionView;
    public NameDimensionBindingBase(View view, LinearLayoutCompat Cancel, TextView Dimension) {
        super(null, view, 0);
        this.cancelView = Cancel;
        this.dimensionView = Dimension;
    }

}

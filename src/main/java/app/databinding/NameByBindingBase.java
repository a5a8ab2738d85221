/*
 * Keeps a cancel row and a dimension text view from a layout as final public fields, and passes
 * only the root view to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class NameByBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat cancelView;
    public final TextView dimensionView;
    public NameByBindingBase(View view, LinearLayoutCompat Cancel, TextView Dimension) {
        super(null, view, 0);
        this.cancelView = Cancel;
        this.dimensionView = Dimension;
    }
}

/*
 * Gives subclasses a LinearLayoutCompat and a TextView as final fields, passed in once located, so
 * later code reads them without further lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDimensionDialogBinding extends ViewDataBinding {

    public final LinearLayoutCompat cancelButton;

    public final TextView dimensionText;

    public AbstractDimensionDialogBinding(View _root, LinearLayoutCompat cancelButton, TextView dimensionText) {
        super(null, _root, 0);
        this.cancelButton = cancelButton;
        this.dimensionText = dimensionText;
    }
}

/*
 * Keeps the cancel row, dimension text, save-memory row and its value text as final public fields,
 * each set once from the constructor. Only the root view goes to ViewDataBinding, with no
 * component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class NameSaveMemoryBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat cancelView;
    public final TextView dimensionView;
    public final LinearLayoutCompat saveMemoryView;
    public final TextView saveMemoryValueView;

    public NameSaveMemoryBindingBase(View view, LinearLayoutCompat Cancel, TextView Dimension, LinearLayoutCompat SaveMemory, TextView SaveMemoryValue) {
        super(null, view, 0);
        this.cancelView = Cancel;
        this.dimensionView = Dimension;
        this.saveMemoryView = SaveMemory;
        this.saveMemoryValueView = SaveMemoryValue;
    }

}

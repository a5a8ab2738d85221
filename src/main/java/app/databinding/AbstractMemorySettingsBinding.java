/*
 * Carries cancelButton, dimensionText, saveMemoryLayout and saveMemoryValueText as final fields; a
 * subclass locates the views under the root and hands them to this constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMemorySettingsBinding extends ViewDataBinding {

    public final LinearLayoutCompat cancelButton;

    public final TextView dimensionText;

    public final LinearLayoutCompat saveMemoryLayout;

    public final TextView saveMemoryValueText;

    /**
     * Arguments of equal type are interchangeable to the compiler, so giving the two rows or the
     * two TextViews in swapped order compiles without complaint.
     */
    public AbstractMemorySettingsBinding(View _root, LinearLayoutCompat cancelButton, TextView dimensionText, LinearLayoutCompat saveMemoryLayout, TextView saveMemoryValueText) {
        super(null, _root, 0);
        this.cancelButton = cancelButton;
        this.dimensionText = dimensionText;
        this.saveMemoryLayout = saveMemoryLayout;
        this.saveMemoryValueText = saveMemoryValueText;
    }
}

/*
 * Exposes cancelButton, dimensionText, saveMemoryLayout and saveMemoryValueText as final fields,
 * set once by the constructor from views a subclass has already located under the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMemoryDialogBinding extends ViewDataBinding {

    public final LinearLayoutCompat cancelButton;

    public final TextView dimensionText;

    public final LinearLayoutCompat saveMemoryLayout;

    public final TextView saveMemoryValueText;

    /**
     * The LinearLayoutCompat and TextView parameters alternate, so only a swap within one type,
     * such as cancelButton with saveMemoryLayout, still compiles.
     */
    public AbstractMemoryDialogBinding(View _root, LinearLayoutCompat cancelButton, TextView dimensionText, LinearLayoutCompat saveMemoryLayout, TextView saveMemoryValueText) {
        super(null, _root, 0);
        this.cancelButton = cancelButton;
        this.dimensionText = dimensionText;
        this.saveMemoryLayout = saveMemoryLayout;
        this.saveMemoryValueText = saveMemoryValueText;
    }
}

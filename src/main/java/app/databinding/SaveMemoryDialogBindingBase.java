/*
 * Holds four views of the save memory dialog as public final fields. SaveMemoryDialogBinding finds
 * and casts them, and this constructor copies each into the field of the same name. It gives the
 * superclass no binding component and no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SaveMemoryDialogBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat cancelButton;
    public final TextView dimensionText;
    public final LinearLayoutCompat saveMemoryButton;
    public final TextView saveMemoryValueText;

    public SaveMemoryDialogBindingBase(View view
            , LinearLayoutCompat cancelButton
            , TextView dimensionText
            , LinearLayoutCompat saveMemoryButton
            , TextView saveMemoryValueText
    ) {
        super(null, view, 0);
        this.cancelButton = cancelButton;
        this.dimensionText = dimensionText;
        this.saveMemoryButton = saveMemoryButton;
        this.saveMemoryValueText = saveMemoryValueText;
    }

}

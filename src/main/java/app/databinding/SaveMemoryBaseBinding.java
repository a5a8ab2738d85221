/*
 * Abstract base holding the cancel and saveMemory rows plus the dimension and saveMemoryValue text
 * views as final fields, assigned once from a subclass; it passes no binding component and no
 * observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class SaveMemoryBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat cancel;

    public final TextView dimension;

    public final LinearLayoutCompat saveMemory;

    public final TextView saveMemoryValue;

    public SaveMemoryBaseBinding(View _root, LinearLayoutCompat cancel,
        TextView dimension, LinearLayoutCompat saveMemory, TextView saveMemoryValue) {
        super(null, _root, 0);
        this.cancel = cancel;
        this.dimension = dimension;
        this.saveMemory = saveMemory;
        this.saveMemoryValue = saveMemoryValue;
    }

}

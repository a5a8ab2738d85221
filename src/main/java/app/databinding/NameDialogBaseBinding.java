/*
 * Abstract base holding a cancel row and a dimension text view as final fields, set once by a
 * subclass; it declares no variables and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class NameDialogBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat cancel;

    public final TextView dimension;

    public NameDialogBaseBinding(View _root,
        LinearLayoutCompat cancel, TextView dimension) {
        super(null, _root, 0);
        this.cancel = cancel;
        this.dimension = dimension;
    }

}

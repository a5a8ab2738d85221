/*
 * Base for bindings that keep their bound object in the untyped data field, which subclasses cast
 * to their own type.
 */
package app.databinding;

import android.view.View;

public abstract class ItemBindingBase extends androidx.databinding.ViewDataBinding {

    public Object data;

    public ItemBindingBase(View _root) {
        super(null, _root, 0);
    }
}

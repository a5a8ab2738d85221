/*
 * Holds two LinearLayoutCompat buttons, a LinearLayout and a TextView from one inflated layout as
 * final fields, assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMenuDialogBinding extends ViewDataBinding {

    public final LinearLayoutCompat cancelButton;

    public final LinearLayoutCompat logoutButton;

    public final LinearLayout menuScroller;

    public final TextView nameText;

    /**
     * cancelButton and logoutButton share a type, so passing them in swapped order compiles and
     * binds each field to the other view.
     */
    public AbstractMenuDialogBinding(View _root, LinearLayoutCompat cancelButton, LinearLayoutCompat logoutButton, LinearLayout menuScroller, TextView nameText) {
        super(null, _root, 0);
        this.cancelButton = cancelButton;
        this.logoutButton = logoutButton;
        this.menuScroller = menuScroller;
        this.nameText = nameText;
    }
}

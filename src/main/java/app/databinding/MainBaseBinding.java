/*
 * Abstract base that holds the layout's root, holder, toolbar, loading, ad section, background row
 * and three icon-button views as public final fields, set once from arguments a subclass supplies.
 * It uses no binding component and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mikepenz.iconics.view.IconicsImageButton;

public abstract class MainBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat adSection;

    public final LinearLayoutCompat changeBackground;

    public final ConstraintLayout holder;

    public final LinearLayoutCompat loading;

    public final CoordinatorLayout root;

    public final IconicsImageButton menuButton;

    public final IconicsImageButton saveButton;

    public final IconicsImageButton shareButton;

    public final LinearLayoutCompat toolbar;

    /**
     * Parameters share types, such as the three IconicsImageButton ones, so their order must match
     * the caller's; the root field is kept apart from the _root view given to ViewDataBinding.
     */
    public MainBaseBinding(View _root,
        LinearLayoutCompat adSection, LinearLayoutCompat changeBackground,
        ConstraintLayout holder, LinearLayoutCompat loading,
        CoordinatorLayout root, IconicsImageButton menuButton, IconicsImageButton saveButton,
        IconicsImageButton shareButton, LinearLayoutCompat toolbar) {
        super(null, _root, 0);
        this.adSection = adSection;
        this.changeBackground = changeBackground;
        this.holder = holder;
        this.loading = loading;
        this.root = root;
        this.menuButton = menuButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }
}

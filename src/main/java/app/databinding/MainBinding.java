/*
 * Binds the main screen layout, whose root is a CoordinatorLayout holding an app bar, a toolbar, a
 * picker, content text and buttons. The constructor resolves nineteen ids plus the root in one
 * mapBindings call. It passes fourteen of the views, the root among them, to MainBindingBase as
 * typed fields and casts the other six into locals. It then tags the root with this binding and
 * requests the first rebind. mDirtyFlags is the only state: the constructor and invalidateAll set
 * it to 1, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.view.IconicsImageButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class MainBinding extends MainBindingBase {

    /**
     * The root is slot 0 and the ids take slots 1 to 19, giving the count of 20 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.welcome, 3);
        sViewsWithIds.put(R.id.foto, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_container, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.app_name, 9);
        sViewsWithIds.put(R.id.menu, 10);
        sViewsWithIds.put(R.id.content_text_title, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.nostrava, 13);
        sViewsWithIds.put(R.id.picker, 14);
        sViewsWithIds.put(R.id.content_buttons, 15);
        sViewsWithIds.put(R.id.content_button_first, 16);
        sViewsWithIds.put(R.id.content_button_refresh, 17);
        sViewsWithIds.put(R.id.content_button_setting, 18);
        sViewsWithIds.put(R.id.ad, 19);
    }

    public MainBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, sViewsWithIds));
    }

    private MainBinding(View view, Object[] bindings) {
        // Slot 0 is passed as the CoordinatorLayout, so the root must be that type or the cast
        // throws ClassCastException. For example, slot 16 (content_button_first) becomes
        // firstButton and slot 19 (ad) becomes adView.
        super(view, (LinearLayoutCompat) bindings[19], (LinearLayoutCompat) bindings[12],
                (IconicsImageButton) bindings[16], (IconicsImageButton) bindings[17],
                (IconicsImageButton) bindings[18], (TextView) bindings[11], (ImageView) bindings[4],
                (CoordinatorLayout) bindings[0], (IconicsImageButton) bindings[10], (TextView) bindings[5],
                (TextView) bindings[13], (DiscreteScrollView) bindings[14], (ConstraintLayout) bindings[7],
                (LinearLayoutCompat) bindings[3]);
        // Each cast throws ClassCastException if the layout holds a different view type at that
        // id. These six views are not stored in any field of the binding.
        final TextView appNameText = (TextView) bindings[9];
        final AppBarLayout appBar = (AppBarLayout) bindings[1];
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        final LinearLayoutCompat contentButtons = (LinearLayoutCompat) bindings[15];
        final ImageView logo = (ImageView) bindings[8];
        final Toolbar toolbar = (Toolbar) bindings[6];
        // coordinatorLayout is the base field that the super call above filled from slot 0.
        coordinatorLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set before requestRebind(); hasPendingBindings() is true until executeBindings() zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int localFieldId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

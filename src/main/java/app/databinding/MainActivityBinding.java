/*
 * Concrete binding for a layout without variables: it maps eleven view ids to array slots, casts
 * chosen slots into the fields of MainBaseBinding and registers itself on the root view. Its
 * binding methods only track one dirty bit, so after the first executed pass hasPendingBindings
 * stays false until invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldafen.stralizer.R;
import com.mikepenz.iconics.view.IconicsImageButton;

public final class MainActivityBinding extends MainBaseBinding {

    /**
     * No id is given slot 0, which is read as the root CoordinatorLayout, so 11 ids need 12 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ad, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.save, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.holder, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.change_background, 11);
    }

    public long mDirtyFlags = -1L;

    public MainActivityBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private MainActivityBinding(View root, Object[] bindings) {
        // Example: R.id.save maps to 5, so bindings[5] is cast to IconicsImageButton and becomes
        // saveButton; a view of another type under that id throws ClassCastException here.
        super(root, (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[11], (ConstraintLayout) bindings[7], (LinearLayoutCompat) bindings[8], (CoordinatorLayout) bindings[0], (IconicsImageButton) bindings[4], (IconicsImageButton) bindings[5], (IconicsImageButton) bindings[6], (LinearLayoutCompat) bindings[10]);
        // this.root is the CoordinatorLayout field set by super, while the bare root on the next
        // line is the constructor parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
        // Returns true for every index even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

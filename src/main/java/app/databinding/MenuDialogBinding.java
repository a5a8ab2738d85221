/*
 * Finds the menu views under a root by resource id and hands cancel, logout, the root and the name
 * text to AbstractMenuDialogBinding. No variables are bound; the constructor and invalidateAll set
 * dirty flag 1 and request a rebind, executeBindings clears it, and hasPendingBindings is true
 * until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public final class MenuDialogBinding extends AbstractMenuDialogBinding {

    /**
     * Slots 1 to 4 hold menu_scroller, name, logout and cancel; mapBindings is asked for 5 so slot
     * 0 can hold the root.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.aldafen.stralizer.R.id.menu_scroller, 1);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.name, 2);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.logout, 3);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.cancel, 4);
    }

    public MenuDialogBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, viewIdToIndex));
    }

    private MenuDialogBinding(View _root, Object[] _views) {
        // menuScroller is filled from slot 0, the root cast to LinearLayout, while cancel and
        // logout come from slots 4 and 3 in the super order, cancel first.
        super(_root, (LinearLayoutCompat) _views[4], (LinearLayoutCompat) _views[3], (LinearLayout) _views[0], (TextView) _views[2]);
        this.dirtyFlags = -1L;
        // The view with id menu_scroller must be a NestedScrollView, or this cast throws
        // ClassCastException.
        NestedScrollView nestedScrollView = (NestedScrollView) _views[1];
        this.menuScroller.setTag(null);
        _root.setTag(com.aldafen.stralizer.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a root LinearLayoutCompat holding four rows found by resource id and feeds them to
 * AbstractChangeBinding; no variables or data are bound, so each pass only clears the dirty flag.
 * The constructor and invalidateAll set flag 1 and request a rebind, executeBindings zeroes it,
 * and hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public final class ChangeColorBinding extends AbstractChangeBinding {

    /**
     * Maps each row's view id to its slot in the array mapBindings returns; slot 0 is left for the
     * root, hence the size of 5.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_bg_color, 1);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_map_color, 2);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_map_line, 3);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_summary_font, 4);
    }

    public ChangeColorBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, viewIdToIndex));
    }

    private ChangeColorBinding(View _root, Object[] _views) {
        // Slots 1 to 4 follow the id map, so the super parameters line up with bg color, map
        // color, map line and summary font in that order.
        super(_root, (LinearLayoutCompat) _views[1], (LinearLayoutCompat) _views[2], (LinearLayoutCompat) _views[3], (LinearLayoutCompat) _views[4]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _views[0];
        linearLayoutCompat.setTag(null);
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

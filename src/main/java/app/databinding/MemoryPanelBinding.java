/*
 * Looks up six views by resource id inside a root LinearLayoutCompat and supplies four to
 * AbstractMemoryDialogBinding. With no variables, a pass only resets the dirty flag: it is 1 after
 * the constructor or invalidateAll, each of which requests a rebind, and 0 after executeBindings,
 * and hasPendingBindings is true while it is 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public final class MemoryPanelBinding extends AbstractMemoryDialogBinding {

    /**
     * Assigns slots 1 to 6 to name, by, savememory, savememoryval, dimension and cancel;
     * mapBindings is asked for 7 slots so that slot 0 stays for the root.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.aldafen.stralizer.R.id.name, 1);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.by, 2);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.savememory, 3);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.savememoryval, 4);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.dimension, 5);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.cancel, 6);
    }

    public MemoryPanelBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 7, null, viewIdToIndex));
    }

    private MemoryPanelBinding(View _root, Object[] _views) {
        // Super wants cancel, dimension text, save row and save value, read here from slots 6, 5,
        // 3 and 4 of the id map.
        super(_root, (LinearLayoutCompat) _views[6], (TextView) _views[5], (LinearLayoutCompat) _views[3], (TextView) _views[4]);
        this.dirtyFlags = -1L;
        // These casts throw ClassCastException unless slots 2 and 1 hold LinearLayoutCompat views.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _views[2];
        linearLayoutCompat = (LinearLayoutCompat) _views[1];
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) _views[0];
        rootLayout.setTag(null);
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

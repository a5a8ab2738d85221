/*
 * Finds four views under a root LinearLayoutCompat by resource id and passes the cancel row and
 * dimension text to AbstractDimensionDialogBinding. Nothing is bound from data: the constructor
 * and invalidateAll set dirty flag 1 and request a rebind, executeBindings zeroes it, and
 * hasPendingBindings reports true until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class NameDialogBinding extends AbstractDimensionDialogBinding {

    /**
     * Gives name, by, dimension and cancel slots 1 to 4; the array size of 5 passed below keeps
     * slot 0 for the root.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.name, 1);
        viewIdToIndex.put(R.id.by, 2);
        viewIdToIndex.put(R.id.dimension, 3);
        viewIdToIndex.put(R.id.cancel, 4);
    }

    public NameDialogBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, viewIdToIndex));
    }

    private NameDialogBinding(View _root, Object[] _views) {
        // Super takes cancel first, from slot 4, then the dimension TextView from slot 3.
        super(_root, (LinearLayoutCompat) _views[4], (TextView) _views[3]);
        this.dirtyFlags = -1L;
        // Slots 2 and 1 must hold LinearLayoutCompat views, or these casts throw
        // ClassCastException.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _views[2];
        linearLayoutCompat = (LinearLayoutCompat) _views[1];
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) _views[0];
        rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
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

/*
 * Locates the views of a design layout and hands a LinearLayout and a RecyclerView to
 * AbstractDesignBinding; there are no variables, so a pass only resets the dirty flag. The
 * constructor and invalidateAll set flag 1 and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports it as nonzero until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.R;

public final class DesignBinding extends AbstractDesignBinding {

    /**
     * Gives design_continer slot 1 and design_view slot 2 in the array from mapBindings; slot 0 is
     * the root.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.design_continer, 1);
        viewIdToIndex.put(R.id.design_view, 2);
    }

    public DesignBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, viewIdToIndex));
    }

    private DesignBinding(View _root, Object[] _views) {
        // designView takes slot 2; a view of another type there throws ClassCastException.
        super(_root, (LinearLayout) _views[0], (RecyclerView) _views[2]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _views[1];
        this.designContainer.setTag(null);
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
        // No variables are kept: the value is dropped and true is returned for any id.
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

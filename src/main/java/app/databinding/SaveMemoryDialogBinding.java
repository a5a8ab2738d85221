/*
 * Binds a dialog layout made of a root and six views found by id. The constructor resolves all six
 * in one mapBindings call. It passes the cancel and savememory containers and the dimension and
 * savememoryval texts to SaveMemoryDialogBindingBase, and keeps the name and by containers only as
 * locals. It then tags the root with this binding and requests a first rebind, after which
 * mDirtyFlags tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class SaveMemoryDialogBinding extends SaveMemoryDialogBindingBase {

    /**
     * The six ids take slots 1 to 6 and the root takes slot 0, hence the count of 7 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.by, 2);
        sViewsWithIds.put(R.id.savememory, 3);
        sViewsWithIds.put(R.id.savememoryval, 4);
        sViewsWithIds.put(R.id.dimension, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    public SaveMemoryDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private SaveMemoryDialogBinding(View view, Object[] bindings) {
        // Slot 6 (cancel) becomes cancelButton and slot 4 (savememoryval) becomes
        // saveMemoryValueText. Slots 1 and 2 go to no field.
        super(view, (LinearLayoutCompat) bindings[6], (TextView) bindings[5],
                (LinearLayoutCompat) bindings[3], (TextView) bindings[4]);
        final LinearLayoutCompat by = (LinearLayoutCompat) bindings[2];
        final LinearLayoutCompat nameLayout = (LinearLayoutCompat) bindings[1];
        final LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
        // Uses the local rootLayout from slot 0, because the base class holds no field for the
        // root.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set before requestRebind(); hasPendingBindings() is true until executeBindings() clears it.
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

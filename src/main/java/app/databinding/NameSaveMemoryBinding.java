/*
 * Binds a name, dimension and save-memory layout to NameSaveMemoryBindingBase. mapBindings fills
 * seven slots, and the constructor passes cancel, dimension, the save-memory row and its value
 * text to the base. It then registers the binding on the root view. The dirty flag is its only
 * state: construction and invalidateAll set it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class NameSaveMemoryBinding extends NameSaveMemoryBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.by, 2);
        sViewsWithIds.put(R.id.savememory, 3);
        sViewsWithIds.put(R.id.savememoryval, 4);
        sViewsWithIds.put(R.id.dimension, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    public NameSaveMemoryBinding(View root) {
        // The size 7 is one more than the highest slot, 6, so every listed id fits in the array.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private NameSaveMemoryBinding(View root, Object[] bindings) {
        // Slot 6 (cancel), slot 5 (dimension), slot 3 (savememory) and slot 4 (savememoryval)
        // match the base parameters Cancel, Dimension, SaveMemory and SaveMemoryValue.
        super(root, (LinearLayoutCompat) bindings[6], (TextView) bindings[5], (LinearLayoutCompat) bindings[3], (TextView) bindings[4]);
        // Only type-checked; no fields hold these views
        LinearLayoutCompat byView = (LinearLayoutCompat) bindings[2];
        LinearLayoutCompat nameView = (LinearLayoutCompat) bindings[1];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is raised first, so the requested pass has work to clear.
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }
}

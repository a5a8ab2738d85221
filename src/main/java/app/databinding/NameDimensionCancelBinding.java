/*
 * Binds the same four ids as NameDimensionBinding, but to NameByBindingBase. mapBindings fills
 * five slots, slot 4 (cancel) and slot 3 (dimension) go to the base, and the name and by rows are
 * only cast. The binding tags its root with itself. Its only state is a dirty flag: construction
 * and invalidateAll raise it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class NameDimensionCancelBinding extends NameByBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0 or 1 after construction; hasPendingBindings reads it under the same lock that every
     * writer takes.
     */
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

    /**
     * Ignores the id and the value and reports true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.by, 2);
        sViewsWithIds.put(R.id.dimension, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    public NameDimensionCancelBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private NameDimensionCancelBinding(View root, Object[] bindings) {
        // Slot 4 (cancel) is passed before slot 3 (dimension) to match the base parameter order.
        super(root, (LinearLayoutCompat) bindings[4], (TextView) bindings[3]);
        // Only type-checked; no fields hold these views
        LinearLayoutCompat byView = (LinearLayoutCompat) bindings[2];
        LinearLayoutCompat nameView = (LinearLayoutCompat) bindings[1];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Registers this binding on the root so the library can return it from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
        // Returns false for all fields, as nothing observable is registered.
        return false;
    }
}

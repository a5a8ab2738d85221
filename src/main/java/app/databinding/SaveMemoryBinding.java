/*
 * Concrete binding with no variables: it maps six view ids to array slots, casts slots into the
 * fields of SaveMemoryBaseBinding and registers itself on the root view. Its dirty flag is set at
 * construction and by invalidateAll and cleared by executeBindings, which is the only effect of a
 * binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aldafen.stralizer.R;

public final class SaveMemoryBinding extends SaveMemoryBaseBinding {

    /**
     * No id is given slot 0, which is read as the root row, hence 7 slots for 6 ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.by, 2);
        sViewsWithIds.put(R.id.savememory, 3);
        sViewsWithIds.put(R.id.savememoryval, 4);
        sViewsWithIds.put(R.id.dimension, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    public long mDirtyFlags = -1L;

    public SaveMemoryBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private SaveMemoryBinding(View root, Object[] bindings) {
        // Example: R.id.savememoryval maps to 4, so bindings[4] is cast to TextView and becomes
        // saveMemoryValue; the cast throws ClassCastException if that view has another type.
        super(root, (LinearLayoutCompat) bindings[6], (TextView) bindings[5], (LinearLayoutCompat) bindings[3], (TextView) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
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

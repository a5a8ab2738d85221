/*
 * Concrete binding with no variables that finds the picker views by id, hands them to
 * PhotoPickerBaseBinding and registers itself on the root view; its binding methods only raise and
 * clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.R;

public final class PhotoPickerBinding extends PhotoPickerBaseBinding {

    /**
     * No id is given slot 0, which is read as the root container, so mapBindings is asked for 5
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.change_photo, 1);
        sViewsWithIds.put(R.id.pick, 2);
        sViewsWithIds.put(R.id.photo_picker, 3);
        sViewsWithIds.put(R.id.close, 4);
    }

    public long mDirtyFlags = -1L;

    public PhotoPickerBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private PhotoPickerBinding(View root, Object[] bindings) {
        // Example: R.id.close maps to 4, so bindings[4] becomes close, while pick and photoPicker
        // come from slots 2 and 3.
        super(root, (LinearLayoutCompat) bindings[4], (RecyclerView) bindings[3], (LinearLayoutCompat) bindings[2]);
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
        // Clearing the flag is the whole pass, since no view depends on a variable.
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

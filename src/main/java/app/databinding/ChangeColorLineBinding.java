/*
 * Binds a four-row color layout. mapBindings fills five slots, and slots 1 to 4 go to
 * ChangeColorBindingBase in the same order as the ids in sViewsWithIds. Slot 0 is the root row
 * container. The dirty flag set in the constructor and by invalidateAll keeps hasPendingBindings
 * true until executeBindings clears it; there are no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class ChangeColorLineBinding extends ChangeColorBindingBase {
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
        sViewsWithIds.put(R.id.change_bg_color, 1);
        sViewsWithIds.put(R.id.change_map_color, 2);
        sViewsWithIds.put(R.id.change_map_line, 3);
        sViewsWithIds.put(R.id.change_summary_font, 4);
    }

    public ChangeColorLineBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ChangeColorLineBinding(View root, Object[] bindings) {
        // Slot 0 is not in sViewsWithIds and is kept in no field; its tag is cleared on the next
        // line.
        super(root, (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is raised first, so the rebind pass finds pending work; executeBindings then
        // resets it to 0.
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
        // Returns false for every field id, because no observable field is ever registered.
        return false;
    }
}

/*
 * Concrete binding for a layout with no bound variables: it finds nine rows by resource id, hands
 * them to ColorSettingsBaseBinding and registers itself on the root view. A binding pass only
 * clears the dirty flag, so the pending-bindings state is all its methods change. Construction
 * maps the views first, then tags the root, then schedules one rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aldafen.stralizer.R;

public final class ColorSettingsBinding extends ColorSettingsBaseBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings; no id uses slot 0, which is
     * read as the root container, so 9 ids need 10 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.change_bg_color, 1);
        sViewsWithIds.put(R.id.change_alt_color, 2);
        sViewsWithIds.put(R.id.adjust_alt_opacity, 3);
        sViewsWithIds.put(R.id.adjust_alt_height, 4);
        sViewsWithIds.put(R.id.main_text_color, 5);
        sViewsWithIds.put(R.id.secondary_text_color, 6);
        sViewsWithIds.put(R.id.change_line_color, 7);
        sViewsWithIds.put(R.id.change_map_color, 8);
        sViewsWithIds.put(R.id.change_map_line, 9);
    }

    public long mDirtyFlags = -1L;

    public ColorSettingsBinding(View root) {
        // Example: R.id.change_bg_color maps to 1, so bindings[1] becomes changeBgColor through
        // the fourth super argument.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private ColorSettingsBinding(View root, Object[] bindings) {
        super(root, (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[6]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding return this
        // object for that view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
        // Accepts any index and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until
            // invalidateAll sets it again.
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

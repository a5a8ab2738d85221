/*
 * Binds a settings layout. The constructor looks up the root and four row views by id, passes the
 * four rows to the superclass constructor, tags the root view with this binding and schedules a
 * first rebind. The only state is one dirty bit: the constructor and invalidateAll set it and call
 * requestRebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class ChangeSettingsBinding extends ColorRowBaseBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the
     * array needs five entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_summary, 1);
        sViewsWithIds.put(R.id.change_map_color, 2);
        sViewsWithIds.put(R.id.change_map_line, 3);
        sViewsWithIds.put(R.id.change_summary_font, 4);
    }

    public ChangeSettingsBinding(View view) {
        // mapBindings returns an array of the given length, 5 here, with each id in sViewsWithIds
        // resolved to the view placed in its slot.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ChangeSettingsBinding(View view, Object[] bindings) {
        // Slot order decides which row reaches each superclass parameter. For example,
        // change_map_color sits in slot 2, so that view is passed first.
        super(view, (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[4]);
        final LinearLayoutCompat view0 = (LinearLayoutCompat) bindings[0];
        view0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set before requestRebind(); hasPendingBindings() is true until executeBindings() zeroes it.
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

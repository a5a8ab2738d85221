/*
 * Binds the image-filter layout to FilterBindingBase. sViewsWithIds gives the nine rows slots 1 to
 * 9, mapBindings fills a ten-slot array from the root, and the private constructor hands the rows
 * to the base in its parameter order. The binding then registers itself as the root's binding.
 * With no variables, the dirty flag is the whole state: construction and invalidateAll set it and
 * request a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class FilterImageBinding extends FilterBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending; after construction, only 0 and 1 are written.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores the id and the value, stores nothing and reports true.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.filter_image_container, 1);
        sViewsWithIds.put(R.id.filter_image_saturation, 2);
        sViewsWithIds.put(R.id.filter_image_vignette, 3);
        sViewsWithIds.put(R.id.filter_image_color, 4);
        sViewsWithIds.put(R.id.map_line_container, 5);
        sViewsWithIds.put(R.id.change_map_color, 6);
        sViewsWithIds.put(R.id.change_map_line, 7);
        sViewsWithIds.put(R.id.change_summary, 8);
        sViewsWithIds.put(R.id.change_summary_font, 9);
    }

    public FilterImageBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private FilterImageBinding(View root, Object[] bindings) {
        // For example, slot 6 (change_map_color) is the first argument and slot 5
        // (map_line_container) is the last, matching changeMapColor and mapLineContainer in the
        // base.
        super(root, (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[5]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
        // No observable fields exist, so every change is ignored.
        return false;
    }
}

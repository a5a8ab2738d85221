/*
 * Binds a filter-and-map layout with a summary background row to FilterMapSummaryBindingBase.
 * sViewsWithIds gives ten rows slots 1 to 10, and mapBindings fills an eleven-slot array. The
 * private constructor passes the rows to the base in its parameter order, then tags the root with
 * the binding. The dirty flag is the only state: construction and invalidateAll raise it, and
 * executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class FilterMapLineBinding extends FilterMapSummaryBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;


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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.filter_image, 1);
        sViewsWithIds.put(R.id.filter_image_container, 2);
        sViewsWithIds.put(R.id.filter_image_saturation, 3);
        sViewsWithIds.put(R.id.filter_image_vignette, 4);
        sViewsWithIds.put(R.id.filter_image_color, 5);
        sViewsWithIds.put(R.id.change_summary, 6);
        sViewsWithIds.put(R.id.change_sum_font, 7);
        // Slot 8 reaches summaryBgView through the base's third parameter.
        sViewsWithIds.put(R.id.change_sum_bg, 8);
        sViewsWithIds.put(R.id.change_map_color, 9);
        sViewsWithIds.put(R.id.change_map_line, 10);
    }

    public FilterMapLineBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private FilterMapLineBinding(View root, Object[] bindings) {
        // Slot 9 (change_map_color) and slot 10 (change_map_line) come first, then slots 8, 7 and
        // 6 for the summary rows, then slot 1 (filter_image), slot 5 (color) and slots 2 to 4.
        super(root, (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the flag is raised, so the rebind pass sees pending work; executeBindings
        // then clears the flag.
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

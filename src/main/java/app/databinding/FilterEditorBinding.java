/*
 * Binds the filter editor layout, which holds the root and nineteen row views looked up by id.
 * Construction resolves every id in one mapBindings pass and passes the nineteen rows to
 * FilterEditorBindingBase in its alphabetical parameter order. It then tags the root view with
 * this binding and requests the first rebind. No variables or observable fields are bound, so the
 * only state is mDirtyFlags: the constructor and invalidateAll set it, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class FilterEditorBinding extends FilterEditorBindingBase {

    /**
     * Slot numbers run from 1 to 19 in layout order and slot 0 is the root, which is why
     * mapBindings is asked for 20 entries. Adding an id means adding a slot and raising that
     * count.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. Field initializers run after the superclass constructor, and the
     * constructor below then narrows the value to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_image, 1);
        sViewsWithIds.put(R.id.filter_image_container, 2);
        sViewsWithIds.put(R.id.filter_image_saturation, 3);
        sViewsWithIds.put(R.id.filter_image_vignette, 4);
        sViewsWithIds.put(R.id.filter_image_color, 5);
        sViewsWithIds.put(R.id.change_dimension, 6);
        sViewsWithIds.put(R.id.change_summary, 7);
        sViewsWithIds.put(R.id.change_sum_pos, 8);
        sViewsWithIds.put(R.id.change_sum_font, 9);
        sViewsWithIds.put(R.id.change_sum_bg, 10);
        sViewsWithIds.put(R.id.change_alt_color, 11);
        sViewsWithIds.put(R.id.adjust_alt_opacity, 12);
        sViewsWithIds.put(R.id.adjust_alt_height, 13);
        sViewsWithIds.put(R.id.change_map_pos, 14);
        sViewsWithIds.put(R.id.change_map_color, 15);
        sViewsWithIds.put(R.id.change_map_line, 16);
        sViewsWithIds.put(R.id.change_title_color, 17);
        sViewsWithIds.put(R.id.adjust_title_opacity, 18);
        sViewsWithIds.put(R.id.change_credit_pos, 19);
    }

    public FilterEditorBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, sViewsWithIds));
    }

    private FilterEditorBinding(View view, Object[] bindings) {
        // The arguments are reordered from slot order to the base's parameter order: slot 13
        // (adjust_alt_height) goes first and slot 4 (filter_image_vignette) goes last. Every
        // argument is a LinearLayoutCompat, so moving one entry puts a view into the wrong field
        // without any type error.
        super(view, (LinearLayoutCompat) bindings[13], (LinearLayoutCompat) bindings[12],
                (LinearLayoutCompat) bindings[18], (LinearLayoutCompat) bindings[11],
                (LinearLayoutCompat) bindings[19], (LinearLayoutCompat) bindings[6],
                (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[16],
                (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[10],
                (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[8],
                (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[17],
                (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[5],
                (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[4]);
        final LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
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
        // Returns true for any id and value, and nothing is stored.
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

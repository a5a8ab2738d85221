/*
 * Finds nineteen option rows under a root LinearLayoutCompat by resource id and passes them to
 * AbstractFilterBinding, whose parameter order differs from the order of the id map. No data or
 * variables are bound: the constructor and invalidateAll set dirty flag 1 and request a rebind,
 * executeBindings clears it, and hasPendingBindings stays true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public final class FilterBinding extends AbstractFilterBinding {

    /**
     * Slots follow the put order below, starting at 1 because mapBindings keeps slot 0 for the
     * root; the array size of 20 passed below must cover the highest slot, 19.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.aldafen.stralizer.R.id.filter_image, 1);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.filter_image_container, 2);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.filter_image_saturation, 3);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.filter_image_vignette, 4);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.filter_image_color, 5);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_dimension, 6);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_summary, 7);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_sum_pos, 8);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_sum_font, 9);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_sum_bg, 10);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_alt_color, 11);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.adjust_alt_opacity, 12);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.adjust_alt_height, 13);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_map_pos, 14);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_map_color, 15);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_map_line, 16);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_title_color, 17);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.adjust_title_opacity, 18);
        viewIdToIndex.put(com.aldafen.stralizer.R.id.change_credit_pos, 19);
    }

    public FilterBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 20, null, viewIdToIndex));
    }

    private FilterBinding(View _root, Object[] _views) {
        // Arguments are picked from slots to match the super parameter order rather than slot
        // order: adjustAltHeight comes first from slot 13, which the id map gives
        // adjust_alt_height, and changeSumBackground is tenth, read from slot 10 of change_sum_bg.
        // Moving a put above changes a slot and must be matched here.
        super(_root, (LinearLayoutCompat) _views[13], (LinearLayoutCompat) _views[12], (LinearLayoutCompat) _views[18], (LinearLayoutCompat) _views[11], (LinearLayoutCompat) _views[19], (LinearLayoutCompat) _views[6], (LinearLayoutCompat) _views[15], (LinearLayoutCompat) _views[16], (LinearLayoutCompat) _views[14], (LinearLayoutCompat) _views[10], (LinearLayoutCompat) _views[9], (LinearLayoutCompat) _views[8], (LinearLayoutCompat) _views[7], (LinearLayoutCompat) _views[17], (LinearLayoutCompat) _views[1], (LinearLayoutCompat) _views[5], (LinearLayoutCompat) _views[2], (LinearLayoutCompat) _views[3], (LinearLayoutCompat) _views[4]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _views[0];
        linearLayoutCompat.setTag(null);
        // Stores this binding on the root under the dataBinding key so a lookup by root view finds
        // it.
        _root.setTag(com.aldafen.stralizer.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts nothing: the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

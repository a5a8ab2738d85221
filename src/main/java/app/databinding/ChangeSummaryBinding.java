/*
 * Binds a fourteen-row summary-styling layout to FilterMapBindingBase. sViewsWithIds assigns slots
 * 1 to 14, mapBindings fills a fifteen-slot array, and the private constructor reorders the slots
 * into the base constructor's parameter order. No variables exist. The dirty flag, set at
 * construction and by invalidateAll, is cleared by executeBindings without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class ChangeSummaryBinding extends FilterMapBindingBase {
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
        // filter_image takes slot 1 and adjust_title_opacity takes slot 14; the size 15 given to
        // mapBindings is one more than that highest slot.
        sViewsWithIds.put(R.id.filter_image, 1);
        sViewsWithIds.put(R.id.filter_image_container, 2);
        sViewsWithIds.put(R.id.filter_image_saturation, 3);
        sViewsWithIds.put(R.id.filter_image_vignette, 4);
        sViewsWithIds.put(R.id.filter_image_color, 5);
        sViewsWithIds.put(R.id.change_summary, 6);
        sViewsWithIds.put(R.id.change_sum_font, 7);
        sViewsWithIds.put(R.id.change_alt_color, 8);
        sViewsWithIds.put(R.id.adjust_alt_opacity, 9);
        sViewsWithIds.put(R.id.adjust_alt_height, 10);
        sViewsWithIds.put(R.id.change_map_color, 11);
        sViewsWithIds.put(R.id.change_map_line, 12);
        sViewsWithIds.put(R.id.change_title_color, 13);
        sViewsWithIds.put(R.id.adjust_title_opacity, 14);
    }

    public ChangeSummaryBinding(View root) {
        // Slot 0 is left out of the table and is cast in the constructor as the root row
        // container.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private ChangeSummaryBinding(View root, Object[] bindings) {
        // The order follows the base parameters, not the slot numbers: slot 10 (adjust_alt_height)
        // comes first and slot 9 (adjust_alt_opacity) second. Slot 14 (adjust_title_opacity) is
        // third and reaches titleOpacityView through the changeOpacity parameter.
        super(root, (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[13], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Registers this binding on the root so a later lookup for this view returns this
        // instance.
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
        // Returns false for every field, since no observable field was registered.
        return false;
    }
}

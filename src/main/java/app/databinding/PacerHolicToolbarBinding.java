/*
 * Binds the design toolbar layout. mapBindings walks the view tree once and fills an array by the
 * slot numbers in sViewsWithIds. The constructor passes sixteen of those views to
 * FilterBaseBinding and tags the root, so the binding can be found from its view. The layout has
 * no variables, so mDirtyFlags is the only state: it starts dirty, invalidateAll marks it dirty
 * again and requests a rebind, and executeBindings only clears it. Every change after construction
 * happens under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aldafen.stralizer.R;

/**
 * Built only through the public View constructor; the private one receives the mapped views.
 */
public final class PacerHolicToolbarBinding extends FilterBaseBinding {

    /**
     * Maps each view id to its index in the array that mapBindings returns. It is static, so one
     * table serves every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All sixteen slots reach a field, and slot 0 is the outer layout.
        sViewsWithIds.put(R.id.filter_image, 1);
        sViewsWithIds.put(R.id.filter_image_container, 2);
        sViewsWithIds.put(R.id.filter_image_saturation, 3);
        sViewsWithIds.put(R.id.filter_image_vignette, 4);
        sViewsWithIds.put(R.id.filter_image_color, 5);
        sViewsWithIds.put(R.id.change_dimension, 6);
        sViewsWithIds.put(R.id.change_summary, 7);
        sViewsWithIds.put(R.id.change_sum_font, 8);
        sViewsWithIds.put(R.id.change_alt_color, 9);
        sViewsWithIds.put(R.id.adjust_alt_opacity, 10);
        sViewsWithIds.put(R.id.adjust_alt_height, 11);
        sViewsWithIds.put(R.id.change_pace_color, 12);
        sViewsWithIds.put(R.id.adjust_pace_opacity, 13);
        sViewsWithIds.put(R.id.change_font_pace_color, 14);
        sViewsWithIds.put(R.id.change_title_color, 15);
        sViewsWithIds.put(R.id.adjust_title_opacity, 16);
    }

    /**
     * -1 sets every bit until the constructor replaces it with the single 0x1 bit this binding
     * uses.
     */
    public long mDirtyFlags = -1L;

    public PacerHolicToolbarBinding(View root) {
        // The count of 17 covers slots 0 to 16, and adjust_title_opacity at 16 is the highest.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 17, null, sViewsWithIds));
    }

    private PacerHolicToolbarBinding(View root, Object[] bindings) {
        // Slots follow the parent's alphabetical parameter order, so 11 (adjust_alt_height) is
        // first and 4 (filter_image_vignette) is last. A swapped index still compiles, because
        // every slot is a LinearLayoutCompat.
        super(root, (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[13], (LinearLayoutCompat) bindings[16], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil return this binding for the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The flag is set under the lock before the rebind is requested, so the scheduled pass
        // sees it dirty.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
        // Every index reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clearing the flag is the whole pass, because there are no expressions to evaluate.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True from construction or invalidateAll until the next executeBindings.
     */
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

    /**
     * Returning false means a field change never marks this binding dirty.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

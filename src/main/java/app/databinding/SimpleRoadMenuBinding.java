/*
 * Binds a design's name dialog menu. mapBindings fills five slots, the cancel row and the
 * dimension text go to NameDialogBaseBinding, and the root is tagged with this binding.
 * mDirtyFlags holds one dirty bit: the constructor and invalidateAll set it under the lock and
 * request a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aldafen.stralizer.R;

/**
 * The private constructor is reached only through the View constructor.
 */
public final class SimpleRoadMenuBinding extends NameDialogBaseBinding {

    /**
     * Static and shared by every instance. Slot 0 is not in the map; it is cast to
     * LinearLayoutCompat and has its tag cleared.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 (name) and 2 (by) feed no field. Only dimension (3) and cancel (4) reach the
        // parent.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.by, 2);
        sViewsWithIds.put(R.id.dimension, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    /**
     * -1 marks every bit until the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public SimpleRoadMenuBinding(View root) {
        // The count of 5 covers slots 0 to 4.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SimpleRoadMenuBinding(View root, Object[] bindings) {
        // A slot holding a view of another type throws ClassCastException here.
        super(root, (LinearLayoutCompat) bindings[4], (TextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
        boolean variableSet = true;
        // Every index reports true and nothing is stored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is all the pass does, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true until executeBindings has run after the last invalidation.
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
     * A field change never marks this binding dirty.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

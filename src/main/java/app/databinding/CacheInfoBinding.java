/*
 * Binds the cache-info layout to AbstractDialogBinding. mapBindings walks the views under the root
 * and fills six slots from the ids in sViewsWithIds, and the private constructor hands five of
 * them to the base. The binding then tags its root view with itself. Its dirty flag is the only
 * state: construction and invalidateAll set it and request a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;

public final class CacheInfoBinding extends AbstractDialogBinding {
    /**
     * Maps the scroller, cache_info, refresh_photo, refresh and cancel to slots 1 to 5; slot 0 is
     * not listed and is passed on as the root layout.
     */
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
        sViewsWithIds.put(R.id.menu_scroller, 1);
        sViewsWithIds.put(R.id.cache_info, 2);
        sViewsWithIds.put(R.id.refresh_photo, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }

    public CacheInfoBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private CacheInfoBinding(View root, Object[] bindings) {
        // Arguments go to the base in this order: slot 2 (cache_info), slot 5 (cancel), slot 0
        // (root), slot 4 (refresh), slot 3 (refresh_photo).
        super(root, (TextView) bindings[2], (LinearLayoutCompat) bindings[5], (LinearLayout) bindings[0], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[3]);
        // Only type-checked; no field holds the scroller
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[1];
        this.containerLayout.setTag(null);
        // Registers this binding on the root so the library can find it from the view.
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
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}

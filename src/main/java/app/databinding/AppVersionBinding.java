/*
 * Binds the app-version layout. A static table maps layout ids to slots, the public constructor
 * has mapBindings fill an array of nine views, and the private constructor passes those views to
 * AppInfoBindingBase and registers the binding on the root view. There are no variables or
 * observable fields, so the only state is a dirty flag. Construction and invalidateAll set it to 1
 * and request a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it
 * is nonzero.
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

public final class AppVersionBinding extends AppInfoBindingBase {
    /**
     * The listed ids take slots 1 to 8; slot 0 is not listed, and the constructor treats it as the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor overwrites it with 1 before any rebind is requested.
     */
    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        // Nothing is written to any view; this only clears the flag, so hasPendingBindings turns
        // false.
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
        sViewsWithIds.put(R.id.app, 2);
        sViewsWithIds.put(R.id.app_version, 3);
        sViewsWithIds.put(R.id.memory_save, 4);
        sViewsWithIds.put(R.id.memory_save_info, 5);
        sViewsWithIds.put(R.id.unit, 6);
        sViewsWithIds.put(R.id.unit_info, 7);
        sViewsWithIds.put(R.id.cancel, 8);
    }

    public AppVersionBinding(View root) {
        // The size 9 is one more than the highest slot, 8, so every listed id has room in the
        // array.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private AppVersionBinding(View root, Object[] bindings) {
        // Slots are reordered into the base parameter order; for example, slot 8 (cancel) is the
        // third argument and slot 0 becomes Root.
        super(root, (LinearLayoutCompat) bindings[2], (TextView) bindings[3], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[0], (LinearLayoutCompat) bindings[6], (TextView) bindings[7]);
        // Only type-checked; no field holds the scroller
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[1];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the data binding library return this instance
        // for that view later.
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
        return false;
    }
}

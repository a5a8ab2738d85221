/*
 * Binds the splash layout: mapBindings resolves six ids plus the ConstraintLayout root. The
 * constructor passes the root and five views to SplashBindingBase and casts the poweredby image
 * into a local. It then tags the root with this binding and requests a first rebind. mDirtyFlags
 * is the only state: the constructor and invalidateAll set it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.R;
import com.mikepenz.iconics.view.IconicsImageButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class SplashBinding extends SplashBindingBase {

    /**
     * Slot 0 is the root and the six ids fill slots 1 to 6, so mapBindings is asked for 7 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.connect, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.poweredby, 5);
        sViewsWithIds.put(R.id.cekopendefault, 6);
    }

    public SplashBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private SplashBinding(View view, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout and becomes rootLayout. Slot 3 (connect) becomes
        // connectButton as a plain ImageButton, and slot 6 (cekopendefault) becomes
        // cekOpenDefaultButton.
        super(view, (TextView) bindings[2], (IconicsImageButton) bindings[6], (ImageButton) bindings[3],
                (ConstraintLayout) bindings[0], (CircularProgressBar) bindings[4], (ImageView) bindings[1]);
        final ImageView poweredBy = (ImageView) bindings[5];
        // rootLayout here is the base field that the super call filled from slot 0, not a local.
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

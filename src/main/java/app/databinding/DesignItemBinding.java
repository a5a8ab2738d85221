/*
 * Binds one DesignEntry to an item view: the entry's icon and title go into the image and text
 * views inherited from ImageTextBindingBase, and a click on the root row opens Designit for that
 * entry. setVariable stores the entry and marks it dirty, and executeBindings later copies its
 * fields to the views. Bit 0x1 means the entry changed, bit 0x2 means the click listener still has
 * to be attached.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aldafen.stralizer.BR;
import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.aldafen.stralizer.activity.Main;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.DesignEntry;
import prefs.AppUtils;

public final class DesignItemBinding extends ImageTextBindingBase
    implements app.callback.ViewClickListener {

    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat root;
    public final app.callback.BindingClickDelegate clickListener;

    public DesignItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private DesignItemBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new app.callback.BindingClickDelegate(this, 0);
        synchronized(this) {
            // Only bit 0x2 is set, yet the 0x3 test in executeBindings matches it too, so the
            // first pass also writes the image and text, as null values if no entry was given.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
        boolean variableSet = true;
        if (BR.design == index) {
            super.viewModel = (DesignEntry) binding;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(com.aldafen.stralizer.BR.design);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a setVariable arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = null;
        String title = null;

        DesignEntry viewModel = super.viewModel;
        // Example: construction plus setVariable leave 0x3, so icon, title and listener are all
        // applied; a later setVariable alone gives 0x1, which updates icon and title but skips the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.icon
                icon = viewModel.icon;
                // read viewModel.title
                title = viewModel.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            imageView.setImageDrawable(icon);
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(View listener) {
        DesignEntry viewModel = super.viewModel;
        if ((viewModel != null)) {
            // Main.instance is used as both context and starter, so it must be non-null when the
            // row is clicked; the extras carry the stored activity id and the entry's className.
            Intent intent = new Intent(Main.instance, Designit.class);
            intent.putExtra("INTENT_ACTIVITIES_ID_ACT", AppUtils.getLong("id_activity"));
            intent.putExtra("INTENT_ACTIVITIES_ID_DES", viewModel.className);
            Main.instance.startActivity(intent);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds one PhotoPath to an item view: the path is loaded into the image view through
 * PhotoPath.loadImage, the id becomes the caption, and a click on the container hands the path
 * back to the PhotoPath. The bound object lives in the inherited data field, so each read casts it
 * to PhotoPath. Bit 0x1 marks a new photo, bit 0x2 marks the listener as still to be attached.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aldafen.stralizer.BR;
import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.PhotoPath;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PhotoItemBinding extends ItemBindingBase
    implements app.callback.ViewClickListener {

    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat container;
    public final ImageView photo;
    public final TextView caption;
    public final app.callback.BindingClickDelegate clickListener;

    public PhotoItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private PhotoItemBinding(View root, Object[] bindings) {
        super(root);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.photo = (ImageView) bindings[1];
        this.photo.setTag(null);
        this.caption = (TextView) bindings[2];
        this.caption.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new app.callback.BindingClickDelegate(this, 0);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
        boolean variableSet = true;
        if (BR.photo == index) {
            // The cast throws ClassCastException for any non-null value that is not a PhotoPath;
            // other indices are refused by returning false.
            this.data = (PhotoPath) binding;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(com.aldafen.stralizer.BR.photo);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a concurrent setVariable for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelId = null;

        PhotoPath viewModel = (PhotoPath) super.data;
        String viewModelPath = null;
        // Example: right after construction the flags are 0x2, which matches 0x3, so loadImage and
        // setText run even with no photo set, receiving a null path and id.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.path
                viewModelPath = viewModel.path;
                // read viewModel.id
                viewModelId = viewModel.id;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PhotoPath.loadImage(photo, viewModelPath);
            TextViewBindingAdapter.setText(caption, viewModelId);
        }
    }

    @Override
    public final void onClick(View listener) {
        PhotoPath viewModel = (PhotoPath) super.data;
        if ((viewModel != null)) {
            // The clicked view, the container, is passed along with the current path; a click
            // before any photo is bound does nothing.
            viewModel.onPickPhoto(listener, viewModel.path);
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

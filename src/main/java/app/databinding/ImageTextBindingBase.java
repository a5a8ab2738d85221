/*
 * Holds an image view and a title view from a layout, plus a DesignEntry that callers may assign;
 * the constructor passes only the root view to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.DesignEntry;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * Not final and not set by the constructor, so it stays null until it is assigned.
     */
    public DesignEntry viewModel;
    public final TextView titleView;

    public ImageTextBindingBase(View view, ImageView Image, TextView Title) {
        super(null, view, 0);
        this.imageView = Image;
        this.titleView = Title;
    }

}

/*
 * Abstract base holding a close row, a pick row and the RecyclerView of photos as final fields,
 * set once by a subclass, with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoPickerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat close;

    public final RecyclerView photoPicker;

    public final LinearLayoutCompat pick;

    public PhotoPickerBaseBinding(View _root,
        LinearLayoutCompat close, RecyclerView photoPicker, LinearLayoutCompat pick) {
        super(null, _root, 0);
        this.close = close;
        this.photoPicker = photoPicker;
        this.pick = pick;
    }

}

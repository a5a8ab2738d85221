package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public final LinearLayoutCompat refreshPhotoButton;

    public final LinearLayoutCompat cancelButton;

    public final LinearLayoutCompat refreshButton;

    public final TextView cacheInfoText;

    /**
     * The parameter order differs from the field order: cache info, cancel, container, refresh, refresh photo. The
     * three buttons share a type, so a swapped pair still compiles.
     */
    public AbstractDialogBinding(View _root, TextView cacheInfoText, LinearLayoutCompat cancelButton, LinearLayout containerLayout, LinearLayoutCompat refreshButton, LinearLayoutCompat refreshPhotoButton) {
        super(null, _root, 0);
        this.cacheInfoText = cacheInfoText;
        this.cancelButton = cancelButton;
        this.containerLayout = containerLayout;
        this.refreshButton = refreshButton;
        this.refreshPhotoButton = refreshPhotoButton;
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public final LinearLayoutCompat bottomButton;

    public final LinearLayoutCompat leftButton;

    public final LinearLayoutCompat rightButton;

    public final TextView titleText;

    /**
     * The parameter order differs from the field order: title, left, container, right, bottom. The
     * three buttons share a type, so a swapped pair still compiles.
     */
    public AbstractDialogBinding(View _root, TextView titleText, LinearLayoutCompat leftButton, LinearLayout containerLayout, LinearLayoutCompat rightButton, LinearLayoutCompat bottomButton) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.leftButton = leftButton;
        this.containerLayout = containerLayout;
        this.rightButton = rightButton;
        this.bottomButton = bottomButton;
    }
}

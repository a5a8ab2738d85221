package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds four row containers, final and set once, with no component and 0 observed fields.
 */
public abstract class ColorRowBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat rowOne;

    public final LinearLayoutCompat rowTwo;

    public final LinearLayoutCompat rowThree;

    public final LinearLayoutCompat rowFour;

    public ColorRowBaseBinding(View _root,
        LinearLayoutCompat rowOne, LinearLayoutCompat rowTwo, LinearLayoutCompat rowThree,
        LinearLayoutCompat rowFour) {
        super(null, _root, 0);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
    }

}

/*
 * Exposes fourteen views of the main screen layout, including its CoordinatorLayout root, as
 * public final fields. MainBinding looks the views up and passes them in already cast. This
 * constructor copies each one into the field of the same name and gives the superclass the root
 * view with no binding component and no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class MainBindingBase extends ViewDataBinding {

    /**
     * Each field is fixed once constructed. It holds the view that MainBinding found for its id,
     * or null if the layout had none there.
     */
    public final LinearLayoutCompat adView;
    public final LinearLayoutCompat content;
    public final IconicsImageButton firstButton;
    public final IconicsImageButton refreshButton;
    public final IconicsImageButton settingButton;
    public final TextView contentTextTitle;
    public final ImageView foto;
    public final CoordinatorLayout coordinatorLayout;
    public final IconicsImageButton menuButton;
    public final TextView nameText;
    public final TextView nostravaText;
    public final DiscreteScrollView picker;
    public final ConstraintLayout toolbarContainer;
    public final LinearLayoutCompat welcome;

    /**
     * Parameters mix several view types, so some swaps fail to compile. Swapping two of the same
     * type still compiles and binds the wrong view, for example any of the four IconicsImageButton
     * or three TextView parameters.
     */
    public MainBindingBase(View view
            , LinearLayoutCompat adView
            , LinearLayoutCompat content
            , IconicsImageButton firstButton
            , IconicsImageButton refreshButton
            , IconicsImageButton settingButton
            , TextView contentTextTitle
            , ImageView foto
            , CoordinatorLayout coordinatorLayout
            , IconicsImageButton menuButton
            , TextView nameText
            , TextView nostravaText
            , DiscreteScrollView picker
            , ConstraintLayout toolbarContainer
            , LinearLayoutCompat welcome
    ) {
        super(null, view, 0);
        this.adView = adView;
        this.content = content;
        this.firstButton = firstButton;
        this.refreshButton = refreshButton;
        this.settingButton = settingButton;
        this.contentTextTitle = contentTextTitle;
        this.foto = foto;
        this.coordinatorLayout = coordinatorLayout;
        this.menuButton = menuButton;
        this.nameText = nameText;
        this.nostravaText = nostravaText;
        this.picker = picker;
        this.toolbarContainer = toolbarContainer;
        this.welcome = welcome;
    }

}

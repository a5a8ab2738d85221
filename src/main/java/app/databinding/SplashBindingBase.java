/*
 * Holds six views of the splash layout, the root included, as public final fields. SplashBinding
 * finds and casts them, and this constructor copies each into the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class SplashBindingBase extends ViewDataBinding {

    /**
     * Each field holds the view found for its id, or null if the layout had none in that slot.
     */
    public final TextView appName;
    public final IconicsImageButton cekOpenDefaultButton;
    public final ImageButton connectButton;
    public final ConstraintLayout rootLayout;
    public final CircularProgressBar loadingBar;
    public final ImageView logo;

    public SplashBindingBase(View view
            , TextView appName
            , IconicsImageButton cekOpenDefaultButton
            , ImageButton connectButton
            , ConstraintLayout rootLayout
            , CircularProgressBar loadingBar
            , ImageView logo
    ) {
        // Passes no binding component and a local field count of 0, so the superclass watches no
        // observable fields.
        super(null, view, 0);
        this.appName = appName;
        this.cekOpenDefaultButton = cekOpenDefaultButton;
        this.connectButton = connectButton;
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.logo = logo;
    }

}

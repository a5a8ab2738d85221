/*
 * Keeps a LinearLayout and a RecyclerView from one layout as final fields, fixed at construction
 * by a subclass that has already located them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDesignBinding extends ViewDataBinding {

    public final LinearLayout designContainer;

    public final RecyclerView designView;

    public AbstractDesignBinding(View _root, LinearLayout designContainer, RecyclerView designView) {
        // Zero observed-field slots, so nothing here is watched.
        super(null, _root, 0);
        this.designContainer = designContainer;
        this.designView = designView;
    }
}

package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.activity.Main;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Holds a reference to Main and nothing else.
 */
public final class MainHolder2 implements DiscreteScrollView.ScrollStateChangeListener {
    public final Main main;
    public MainHolder2(Main main) {
        this.main = main;
    }

    @Override
    public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {}

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {}
}

/*
 * Both scroll callbacks have empty bodies, so starting or ending a scroll of the picker changes
 * nothing in Main.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.activity.Main;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Main's activity picker: the start and end of a scroll do nothing.
 */
public final class MainScrollStateListener implements DiscreteScrollView.ScrollStateChangeListener {
    public final Main main;
    public MainScrollStateListener(Main main) {
        this.main = main;
    }

    /**
     * The holder and adapter position at the start of a scroll are ignored.
     */
    @Override
    public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {}

    /**
     * The same holds at the end of a scroll.
     */
    @Override
    public void onScrollEnd(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {}
}

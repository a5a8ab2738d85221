/*
 * The picker calls this when it settles on a new item. The holder and position are dropped, so a
 * selection starts no work in Main.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.activity.Main;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Main's activity picker: a change of the current item does nothing.
 */
public final class MainItemChangedListener implements DiscreteScrollView.OnItemChangedListener
{
    public final Main main;

    public MainItemChangedListener(Main main)
    {
        this.main = main;
    }

    /**
     * The empty body keeps selection free of side effects.
     */
    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {}
}

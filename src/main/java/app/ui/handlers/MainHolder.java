package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.activity.Main;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Plain holder for a Main reference.
 */
public final class MainHolder implements DiscreteScrollView.OnItemChangedListener
{
    public final Main main;

    public MainHolder(Main main)
    {
        this.main = main;
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {}
}

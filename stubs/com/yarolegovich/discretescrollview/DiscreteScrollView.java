// Stands in for com.yarolegovich:discrete-scrollview's DiscreteScrollView (not served): a small working
// replacement, a RecyclerView on a horizontal LinearLayoutManager that snaps the nearest item to the
// centre, scales the items through its item transformer as they scroll, and tells its listeners
// about scroll state and current item changes as the library does.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import scaling.ScaleItemTransformer;

public class DiscreteScrollView extends RecyclerView {

    /**
     * This interface is not generic and lacks the library's onScroll callback, so no progress is
     * reported between the start and the end of a scroll.
     */
    public interface ScrollStateChangeListener {
        void onScrollStart(ViewHolder currentItemHolder, int adapterPosition);

        void onScrollEnd(ViewHolder currentItemHolder, int adapterPosition);
    }

    public interface OnItemChangedListener {
        void onCurrentItemChanged(ViewHolder viewHolder, int adapterPosition);
    }

    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ScaleItemTransformer transformer;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Nothing here stops callers from replacing this layout manager, while the library rejects
        // every layout manager but its own.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        // The first and last items get room to sit in the centre.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int position = parent.getChildAdapterPosition(view);
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                int side = Math.max(0, (parent.getWidth() - lp.width - lp.leftMargin - lp.rightMargin) / 2);
                outRect.left = position == 0 ? side : 0;
                outRect.right = position == state.getItemCount() - 1 ? side : 0;
            }
        });
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        onItemChangedListeners.add(listener);
    }

    public void setItemTransformer(ScaleItemTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        notifyIfItemChanged();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        View center = snapHelper.findSnapView(getLayoutManager());
        ViewHolder holder = center == null ? null : getChildViewHolder(center);
        int position = holder == null ? NO_POSITION : holder.getAdapterPosition();
        if (holder != null && state == SCROLL_STATE_DRAGGING) {
            for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                listener.onScrollStart(holder, position);
            }
        } else if (holder != null && state == SCROLL_STATE_IDLE) {
            for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                listener.onScrollEnd(holder, position);
            }
            notifyIfItemChanged();
        }
    }

    private void notifyIfItemChanged() {
        View center = snapHelper.findSnapView(getLayoutManager());
        ViewHolder holder = center == null ? null : getChildViewHolder(center);
        int position = holder == null ? NO_POSITION : holder.getAdapterPosition();
        if (position != currentItem) {
            currentItem = position;
            for (OnItemChangedListener listener : onItemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    // Position of each child against the centre: 0 in the centre, -1 or 1 one item away.
    private void transformItems() {
        if (transformer == null) {
            return;
        }
        float centerX = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float position = child.getWidth() == 0 ? 0 : (childCenter - centerX) / child.getWidth();
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }
}

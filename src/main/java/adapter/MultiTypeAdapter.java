/*
 * Layouts are registered before the list is shown. RecyclerView then calls getItemViewType, which
 * gives the item's layout id. onCreateViewHolder inflates that id into a binding that
 * BindingHolder keeps. onBindViewHolder sets the item under variableId and runs its bindings at
 * once. The adapter reads the given list each time rather than a copy, so edits to it are what the
 * view shows. Only an ObservableList reports those edits through ListChangedCallback; for any
 * other list the owner must call the notify methods.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows a list through data-binding layouts: each item is shown with the layout registered for its
 * class, and is set on that layout's binding under one variable id. When the list is an
 * ObservableList, its changes reach the view without further calls.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.BindingHolder> {

    public final int variableId;
    public final List items;
    /**
     * Keyed by the exact runtime class from getClass(), so a subclass matches only if it has its
     * own entry.
     */
    public final HashMap<Class, Integer> layouts = new HashMap<>();

    public MultiTypeAdapter(int variableId, List items) {
        this.variableId = variableId;
        this.items = items;
        if (items instanceof ObservableList) {
            ((ObservableList) items).addOnListChangedCallback(new ListChangedCallback());
        }
    }

    /**
     * Registering the same class again replaces its layout. Every item class must be registered
     * before RecyclerView asks for view types.
     */
    public void registerType(Class type, int layoutRes) {
        layouts.put(type, layoutRes);
    }

    /**
     * An unregistered class gives null from the map, and unboxing that null throws
     * NullPointerException. Because the view type is the layout resource, onCreateViewHolder can
     * inflate viewType as it is.
     */
    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type.
        return layouts.get(items.get(position).getClass());
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.binding.setVariable(variableId, items.get(position));
        // Runs the bindings now instead of on the next frame, so a recycled row holds this item's
        // values before it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        /**
         * The binding of the inflated layout; its root is the holder's item view.
         */
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * An inner class so it can reach the adapter's notify methods; each list event is passed on as
     * the matching notify call.
     */
    class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableList> {

        @Override
        public void onChanged(ObservableList sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            // A move redraws every row instead of reporting the moved range.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}

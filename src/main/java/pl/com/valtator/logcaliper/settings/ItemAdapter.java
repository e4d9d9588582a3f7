/*
 * Shows a list of S items in a RecyclerView, one ItemViewHolder per row, and gives every holder
 * the same listener T. The runtime type of the listener picks the row layout. setItems replaces
 * the whole list and tells the view to redraw all rows.
 */
package pl.com.valtator.logcaliper.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.logcaliper.R;

public class ItemAdapter<S, T> extends RecyclerView.Adapter<ItemViewHolder<S, T>> {

    /**
     * Owned by the adapter. setItems copies the references into it rather than keeping the
     * caller's list, so later changes to that list stay hidden until setItems runs again.
     */
    private List<S> items = new ArrayList<S>();
    private final T listener;

    public ItemAdapter(T listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder<S, T> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A SortymentListener gets the sortment row layout. Any other listener, including null,
        // gets the species layout.
        if (listener instanceof SortymentListener) {
            return new ItemViewHolder<S, T>(inflater.inflate(R.layout.sortment_main_item, parent, false), listener);
        } else {
            return new ItemViewHolder<S, T>(inflater.inflate(R.layout.species_main_item, parent, false), listener);
        }


    }

    @Override
    public void onBindViewHolder(ItemViewHolder<S, T> holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setItems(List<S> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}

/*
 * Shows labels in a RecyclerView, one row per label, each inflated from label_main_item and bound
 * by a StackViewHolder that shares the single listener. setLabels rebuilds the backing list and
 * then redraws every row.
 */
package pl.com.valtator.logcaliper.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.Label;

public class LabelAdapter extends RecyclerView.Adapter<StackViewHolder> {
    private final LabelListener listener;
    private List<Label> labels = new ArrayList<>();

    public LabelAdapter(LabelListener listener) {
        this.listener = listener;
    }

    @Override
    public StackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new StackViewHolder(inflater.inflate(R.layout.label_main_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(StackViewHolder holder, int position) {
        holder.bind(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * The list is cleared first, so an empty input empties the adapter. withoutStack true keeps
     * only labels with a null stack number, and false keeps only those with one, so each label
     * fits exactly one of the two modes.
     */
    public void setLabels(boolean withoutStack, List<Label> labels) {
        this.labels.clear();
        for (Label label : labels) {

            if (label.getStackNr() == null && withoutStack) {
                this.labels.add(label);
            } else if (label.getStackNr() != null && !withoutStack) {
                this.labels.add(label);
            }

        }
        notifyDataSetChanged();
    }

}

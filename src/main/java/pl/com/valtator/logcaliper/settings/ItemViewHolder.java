/*
 * Shows one item's name in a row and passes a tap on its delete button to the listener the adapter
 * gave it. bindItem records the current item so onClick knows which one to delete. Views are bound
 * in the constructor before the click handler is attached.
 */
package pl.com.valtator.logcaliper.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.Sortyment;
import pl.com.valtator.logcaliper.data.db.Species;

public class ItemViewHolder<S, T> extends RecyclerView.ViewHolder implements View.OnClickListener {


    @BindView(R.id.deleteBtn)
    ImageButton deleteButton;
    @BindView(R.id.itemTv)
    TextView nameTv;
    private final T listener;
    private S item;


    //listener param shall be of type T
    public ItemViewHolder(View itemView, T listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // Must come after ButterKnife.bind, which fills deleteButton; before that the field is
        // null.
        deleteButton.setOnClickListener(this);
    }


    public void bindItem(S item) {
        this.item = item;
        // Only Sortyment and Species set a name. For any other item, nameTv keeps its previous
        // text, which may be an earlier row's name when the holder is recycled.
        if (item instanceof Sortyment) {
            nameTv.setText(((Sortyment) item).getName());

        } else if (item instanceof Species) {
            nameTv.setText(((Species) item).getName());
        }

    }

    @Override
    public void onClick(View view) {
        // The item's type, not the listener's type, chooses the callback: a Sortyment item calls
        // onSortymentDelete.
        if (item instanceof Sortyment) {
            ((SortymentListener) listener).onSortymentDelete(((Sortyment) item));
        } else {
            ((SpeciesListener) listener).onSpeciesDelete(((Species) item));
        }


    }
}

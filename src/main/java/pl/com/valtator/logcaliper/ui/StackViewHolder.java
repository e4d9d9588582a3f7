/*
 * Row holder for a list of labels. bind shows the label's area code and either its stack number
 * or, when that is null, its creation time. The show and delete buttons report the bound label to
 * the LabelListener.
 */
package pl.com.valtator.logcaliper.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.text.SimpleDateFormat;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.Label;

class StackViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.stackInfoTv) CustomFontTextView stackTvValue;
    @BindView(R.id.areaInfoTv) CustomFontTextView areaTv;
    private LabelListener listener;


    /**
     * Set by bind and read by both click handlers, so a click reports the label bound last; before
     * the first bind it is null.
     */
    private Label label;


    public StackViewHolder(View itemView, LabelListener listener) {
        super(itemView);
        // Fields are bound in the constructor, so areaTv and stackTvValue exist before bind is
        // ever called.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(Label label) {
        this.label = label;
        areaTv.setText(label.getAreaCode());

        String stackTxt =  label.getStackNr();
        if (stackTxt != null) {
            stackTvValue.setText(stackTxt);
        }else {
            //show date instead
            SimpleDateFormat ft =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The pattern yyyy-MM-dd HH:mm:ss uses the default locale and time zone, and a new
            // formatter is created on each bind.
            String dateStr = ft.format(label.getCreatedAt());
            stackTvValue.setText(dateStr);
        }
    }
    //interact through listener
    @OnClick public void showBtnClick() {
        // Selection and removal are both left to the listener; the holder only passes on the
        // label.
        listener.onLabelSelected(label);
    }
    @OnClick public void onDeleteBtnClick() {
        listener.onLabelRemoved(label);
    }
}

/*
 * A RecyclerView row that shows a log's number, diameter and thickness, and through bindLabel a
 * label's length, area code and stack number. Every text comes from a string resource formatted
 * with the value, using the application object from LogApp.component. bindLog must run before a
 * tap, because the click passes the stored log, which stays null until then.
 */
package pl.com.valtator.logcaliper.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.data.db.SignedLog;

/**
 * Only deleteBtn gets this listener. Taps there pass the bound log to onLog, while taps
 * elsewhere on the row do nothing.
 */
class LogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.nrTv) TextView nrTv;
    @BindView(R.id.deleteBtn) ImageView deleteBtn;
    @BindView(R.id.diameterTv) TextView diamTv;
    @BindView(R.id.thicknessTv) TextView thicknessTv;
    @BindView(R.id.lengthTv) TextView lengthTv;
    @BindView(R.id.areaCodeTv) TextView areaCodeTv;
    @BindView(R.id.stackTv) TextView stackTv;

    private Log log;
    private LogListener clickListener;

    LogViewHolder(View itemView, LogListener listener) {
        super(itemView);
        // Binding must come before setOnClickListener, because deleteBtn stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        clickListener = listener;
        deleteBtn.setOnClickListener(this);
    }

    void bindLog(Log log, String nr){
        this.log = log;
        LogApp app = LogApp.component.getApp();
        nrTv.setText(app.getString(R.string.nr_prev, nr));
        // Numbers pass through String.valueOf before formatting; a diameter of 32 fills the
        // dimen_prev placeholder with "32".
        diamTv.setText(app.getString(R.string.dimen_prev, String.valueOf(log.getDiameter())));
        thicknessTv.setText(app.getString(R.string.thickness_prev, String.valueOf(log.getThickness())));
        // Only a SignedLog sets stackTv here; for other logs the view keeps the text it already
        // had, and bindLabel may also overwrite it.
        if(log instanceof SignedLog)
            stackTv.setText(app.getString(R.string.id_prev, ((SignedLog)log).getLogNr()));
    }

    @Override public void onClick(View v) {
        // Passes the log that bindLog stored most recently for this row.
        clickListener.onLog(log);
    }

    void bindLabel(Label label) {
        LogApp app = LogApp.component.getApp();
        // lengthTv and areaCodeTv are set only here, so they keep their earlier text until
        // bindLabel runs.
        lengthTv.setText(app.getString(R.string.length_s, String.valueOf(label.getLength())));
        areaCodeTv.setText(app.getString(R.string.area_code_s, label.getAreaCode()));
        if(label.getStackNr() != null)
            stackTv.setText(app.getString(R.string.stack_nr_prev, label.getStackNr()));
    }
}

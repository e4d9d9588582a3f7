/*
 * Backs a RecyclerView that lists the logs of one label, inflating a log_item row per log and
 * handing each row both its log and the shared label. The adapter is also the rows' LogListener: a
 * row's log is wrapped in a LogHolder and posted on the Otto bus for whoever is subscribed.
 * setLogs replaces the whole list and redraws, and getTotalThickness sums the thickness of the
 * current list.
 */
package pl.com.valtator.logcaliper.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.events.LogHolder;

class LogAdapter extends RecyclerView.Adapter<LogViewHolder> implements LogListener {

    public final Label label; //measurement holder
    /**
     * Starts empty, so getItemCount is 0 and getTotalThickness is "0.0" until setLogs is called.
     */
    private List<Log> logs = new ArrayList<>();  //logs assigned to one label
    private final Bus bus;

    LogAdapter(Bus bus, Label label) {
        this.bus = bus;
        this.label = label;
    }

    @Override
    public LogViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.log_item, parent, false);
        // The adapter passes itself as the listener, so every row reports back through onLog.
        return new LogViewHolder(view, this);
    }

    @Override public void onBindViewHolder( LogViewHolder holder, int position) {
        // The row number shown is the zero-based adapter position, so the first log is labelled
        // "0".
        holder.bindLog(logs.get(position), String.valueOf(position) );
        holder.bindLabel(label);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Subscribers to LogHolder on this bus receive the log, for example a screen that then asks
     * whether to delete it.
     */
    @Override public void onLog(Log log) {
        //send log to the bus
        bus.post(new LogHolder(log));//handle single measurement
    }


    /**
     * The caller's list is copied into the adapter's own list, so later changes to that list do
     * not reach the adapter until setLogs is called again.
     */
    public void setLogs(List<Log> logs) {
        this.logs.clear();
        this.logs.addAll(logs);
        notifyDataSetChanged();
    }

    //compute total thickness of logs
    String getTotalThickness() {
        // The float sum is turned into text directly, e.g. thicknesses 0.3 and 0.25 give about
        // "0.55".
        float summ = 0;
        for(Log l:logs) {
            summ +=l.getThickness();
        }
        return String.valueOf(summ);
    }
}

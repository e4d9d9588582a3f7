/*
 * Shows the logs stored under one label with their total thickness, and lets the user delete a log
 * or open a summary grouped by diameter. start passes the label id in the intent. onCreate loads
 * the label, picks signed or plain logs depending on whether the label has a stack number, and
 * fills a LogAdapter. The adapter posts a LogHolder on the bus for a log. This activity is
 * registered on the bus only between onResume and onPause, so the delete dialog appears only while
 * it is in front. buildSummary and appendClassSection append to the shared summaryText field,
 * which onClick resets before building the dialog text.
 */
package pl.com.valtator.logcaliper.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.views.CustomFontTextView;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.limits.ThicknessTable;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.data.db.SignedLog;
import pl.com.valtator.logcaliper.events.LogHolder;

// uses dbHelper for logs and for label
public class PreviewStackActivity extends AppCompatActivity {
    @Inject Bus bus;
    @Inject DbHelper dbHelper;

    private Label label;
    private LogAdapter logAdapter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.sumThickTv) CustomFontTextView sumThickTv;
    private String summaryText;
    /**
     * Kept from the intent so that the delete handler and onClick can reload logs for the same
     * label.
     */
    private int labelId;


    /**
     * The receiving side reads the id under the same "label_id" key in onCreate.
     */
    public static void start(int labelId, Context c) {
        Intent starter = new Intent(c, PreviewStackActivity.class);
        starter.putExtra("label_id", labelId);
        c.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_preview_measure);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Injection has to come before the database calls below, because bus and dbHelper are null
        // until then.
        LogApp.component.inject(this);
        // A missing extra gives id 0.
        labelId = getIntent().getIntExtra("label_id", 0);
        List<Log> logs;
        try {
            // If a query throws SQLException, the stack trace is printed and no adapter is
            // attached, but the layout manager below is still set.
            label = dbHelper.getLabelById(labelId);
            logAdapter = new LogAdapter(bus, label);
            //SIGNED
            if(label.getStackNr() == null) {
                // A label with no stack number holds signed logs, and a label with one holds plain
                // logs; onClick repeats this rule.
                logs = dbHelper.getLogsSigned(labelId);
            } else {
                logs = dbHelper.getLogs(labelId);
            }
            buildSummary(logs);

            logAdapter.setLogs(logs);
            recyclerView.setAdapter(logAdapter);
            // The total comes from LogAdapter.getTotalThickness, so an empty list shows "0.0"
            // inside the thick_with_unit text.
            sumThickTv.setText(getString(R.string.thick_with_unit, logAdapter.getTotalThickness()));

        } catch (SQLException e) {
            e.printStackTrace();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so LogHolder events reach onDeleteLogReaction only
        // while the activity is resumed.
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();

    }

    /**
     * Receives the LogHolder the adapter posts and asks for confirmation; only the positive button
     * touches the database.
     */
    @Subscribe public void onDeleteLogReaction(final LogHolder holder) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.delete_log))
                .setMessage(getString(R.string.want_delete_log))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            List<Log> logs;
                            //SIGNED
                            if(holder.getLog() instanceof SignedLog) {
                                // The DAO is chosen by the log's runtime type, SignedLog or not.
                                // The list is then reloaded with the matching query so the adapter
                                // matches the database after the delete.
                                dbHelper.getLogDaoSigned().delete(holder.getLog());
                                logs = dbHelper.getLogsSigned(labelId);
                                logAdapter.setLogs(logs);
                            } else {
                                dbHelper.getLogDao().delete(holder.getLog());
                                logs = dbHelper.getLogs(labelId);
                                logAdapter.setLogs(logs);
                            }
                            // Recomputed after the reload, so the total drops by the thickness of
                            // the deleted log.
                            sumThickTv.setText(getString(R.string.thick_with_unit, logAdapter.getTotalThickness()));

                            Toast.makeText(PreviewStackActivity.this, getString(R.string.delete_completed), Toast.LENGTH_SHORT).show();
                        } catch (SQLException e) {
                            // On SQLException only an error toast is shown; the dialog is
                            // dismissed in both cases.
                            Toast.makeText(PreviewStackActivity.this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setIcon(R.drawable.ic_launcher).show();
    }

    //--butterknife
    @OnClick public void onClick() {
        try {
            List<Log> logs;
            //SIGNED
            if(label.getStackNr() == null) {
                logs = dbHelper.getLogsSigned(labelId);
            } else {
                logs = dbHelper.getLogs(labelId);
            }
            // summaryText is rebuilt from scratch on each press: a header, the measuring-mode
            // line, then the three diameter sections from buildSummary.
            summaryText = getString(R.string.summary_log)+"\n\n";

            // The mode line follows label.isTableMeasMode(): the table-mode string when it is
            // true, the pattern-mode string otherwise.
            String modeTxt = (label.isTableMeasMode()) ? getString(R.string.table_meas_mode) :
                    getString(R.string.pattern_meas_mode);

            summaryText += modeTxt+"\n\n";
            buildSummary(logs);

            new LovelyStandardDialog(this)
                    .setTopColorRes(R.color.color_control)
                    .setButtonsColorRes(R.color.color_control)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(R.string.summary)
                    .setMessage(summaryText)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // -- helper builds summary for given logs
    private void buildSummary(List<Log> logList) {
        // Both arrays are indexed by diameter in whole centimetres, with one slot for each value
        // below ThicknessTable.SIZE.
        int[] pieces = new int[ThicknessTable.SIZE];
        float[] thickness = new float[ThicknessTable.SIZE];

        Arrays.fill(pieces, 0);
        Arrays.fill(thickness, 0);

        for (Log l : logList) {
            // The cast truncates, so diameters 15.7 and 15.2 with thicknesses 0.3 and 0.25 both
            // fall into slot 15: pieces[15] = 2 and thickness[15] is about 0.55. Diameters at or
            // above SIZE are skipped.
            int d = (int)l.getDiameter();
            if(d < ThicknessTable.SIZE) {
                pieces[d] += 1;
                thickness[d] += l.getThickness(); //log measurement values
            }

        }

        // The ranges include both ends: 14 to 22, 23 to 30, and 31 to SIZE − 1. Slots below 14 are
        // counted above but are not printed in any section.
        appendClassSection(pieces, thickness, getString(R.string.class_one), 14, 22);
        appendClassSection(pieces, thickness, getString(R.string.class_two), 23, 30);
        appendClassSection(pieces, thickness, getString(R.string.class_three), 31, ThicknessTable.SIZE - 1);
    }

    private void appendClassSection(int[] pieces, float[] thickness, String sectionLabel, int start, int limit) {
        String unit = getString(R.string.pieces);
        // Html.fromHtml parses the section label as markup, and appending it adds its plain text,
        // so tags in the string resource are not shown.
        summaryText += Html.fromHtml(sectionLabel);
        float sum = 0;
        // Only diameters with at least one log get a row; in the example above that is one row for
        // 15cm with 2 pieces and about 0.55[m3], and sum adds up the printed rows.
        for (int i = start; i <= limit; i++) {
            if (pieces[i] > 0) {
                sum += thickness[i];
                summaryText += String.valueOf(i) + "cm:   " + pieces[i] + unit + " => " + thickness[i] + "[m3]\n";
            }
        }
        // Each section ends with its own sum; a section with no logs shows only its label and a
        // sum of 0.0.
        summaryText += getString(R.string.summary_thickness, String.valueOf(sum));
    }
}

/*
 * Lists every stored label in a RecyclerView through LabelAdapter, with two tabs choosing between
 * a grouped and a one-by-one display. Each tab change, the first load and each deletion re-query
 * all labels and pass them to the adapter with the current mode. Selecting a label opens
 * PreviewStackActivity for its id; removing one asks for confirmation before deleting the stack
 * and reloading the list.
 */
package pl.com.valtator.logcaliper.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;

public class PreviewFragment extends android.support.v4.app.Fragment implements LabelListener {

    /**
     * Created in onViewCreated; the tab listener uses it, so it must exist before any tab change
     * after setup.
     */
    private LabelAdapter adapter;

    @Inject
    DbHelper dbHelper;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLay)
    TabLayout tabLay;
    /**
     * Remembers the selected mode so a reload after deletion keeps the same display.
     */
    private boolean oneByOne = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        // dbHelper is injected before onViewCreated queries it.
        LogApp.component.inject(this);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs are added before the listener is registered, so selecting the first tab here does
        // not fire it while the adapter is still null.
        tabLay.addTab(tabLay.newTab().setText(getString(R.string.group)), true);
        tabLay.addTab(tabLay.newTab().setText(getString(R.string.one_by_one)));
        tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Position 0 is the grouped view; any other position switches to one by one.
                    if (tab.getPosition() == 0) {
                        oneByOne = false;
                        adapter.setLabels(oneByOne, dbHelper.getLabelDao().queryForAll());
                    } else {
                        oneByOne = true;
                        adapter.setLabels(oneByOne, dbHelper.getLabelDao().queryForAll());
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter = new LabelAdapter(this);
        try {
            // The first load uses the grouped mode, matching the tab selected above.
            adapter.setLabels(false, dbHelper.getLabelDao().queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void onLabelSelected(Label label) {
        // Opens the stack preview for the chosen label's id.
        PreviewStackActivity.start(label.getId(), getContext());
    }

    @Override
    public void onLabelRemoved(final Label label) {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.delete_stack))
                .setMessage(getString(R.string.want_delete_stack))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Deletes the label's stack, then re-queries all labels so the list
                            // reflects the deletion in the current mode.
                            dbHelper.deleteStackByLabel(label);
                            Toast.makeText(getContext(), R.string.delete_completed, Toast.LENGTH_SHORT).show();
                            adapter.setLabels(oneByOne, dbHelper.getLabelDao().queryForAll());
                        } catch (SQLException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes whether or not the deletion succeeded.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.ic_launcher)
                .show();
    }
}

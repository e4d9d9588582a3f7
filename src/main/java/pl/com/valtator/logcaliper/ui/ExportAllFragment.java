/*
 * Lets the user export stored data to a CSV file in one of three ways, chosen by tabs: by a typed
 * file name, by an item from a type spinner, or by an item from a single-measure spinner. The
 * spinners are filled from dbHelper.getLabelIdentifiers, with true for the type list and false for
 * the single list. Each generate button starts an AsyncTask that reads the choice on the main
 * thread, calls AppUtils.exportCsv in the background, then shows a toast and tries to open the
 * file. selectedName and exportedFile carry data between the task's phases.
 */
package pl.com.valtator.logcaliper.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.limits.AppUtils;

public class ExportAllFragment extends Fragment {
    @BindView(R.id.fileNameEt) EditText fileNameEt;
    @BindView(R.id.waitLayout) FrameLayout waitLayout;
    @BindView(R.id.allLay) LinearLayout allLay;
    @BindView(R.id.spinnerType) AppCompatSpinner spinnerType;
    @BindView(R.id.stackLay) LinearLayout stackLay;
    @BindView(R.id.tabLay) TabLayout tabLay;
    @BindView(R.id.spinnerSingle) AppCompatSpinner spinnerSingle;
    @BindView(R.id.singleLay) LinearLayout singleLay;

    @Inject DbHelper dbHelper;

    /**
     * Set in doInBackground and read in showResult; a null value counts as a failed export.
     */
    private File exportedFile;
    /**
     * Written in onPreExecute on the main thread, read in doInBackground on the worker thread, and
     * reset to empty once the result is shown.
     */
    private String selectedName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_export_all, container, false);
        // Injection must come before binding and before onViewCreated, because setupSpinners
        // reads dbHelper there.
        LogApp.component.inject(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSpinners();
    }

    private void setupSpinners() {
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                    R.layout.custom_spinner_item, dbHelper.getLabelIdentifiers(true));
            adapter.setDropDownViewResource(R.layout.custom_spinner_item);
            spinnerType.setAdapter(adapter);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(),
                    R.layout.custom_spinner_item, dbHelper.getLabelIdentifiers(false));
            adapter2.setDropDownViewResource(R.layout.custom_spinner_item);
            spinnerSingle.setAdapter(adapter2);
        } catch (SQLException ignored) {
            Toast.makeText(getContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
        }

        // This tab is selected before the listener is registered, so onTabSelected does not fire
        // for it and the first visibility state comes from the layout.
        tabLay.addTab(tabLay.newTab().setText(getString(R.string.all)), true);
        tabLay.addTab(tabLay.newTab().setText(getString(R.string.stack)));
        tabLay.addTab(tabLay.newTab().setText(getString(R.string.single_measure)));
        tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order above: 0 is all, 1 is stack, any other
                // position is single.
                if (tab.getPosition() == 0) {
                    showSections(true, false, false);
                } else if (tab.getPosition() == 1) {
                    showSections(false, true, false);
                } else {
                    showSections(false, false, true);
                }
            }

            // Nothing to do here, because onTabSelected already sets all three sections at once.
            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.generateFileBtn)
    public void onClickGenerateAll() {
        generate(true, true);
    }

    @OnClick(R.id.generateStackBtn)
    public void onClickGenerateStack() {
        generate(false, true);
    }

    @OnClick(R.id.generateSingleBtn)
    public void onClickGenerateSingle() {
        generate(false, false);
    }

    private void showSections(boolean isAllTabSelected, boolean isStackSelected,
                               boolean isSingleSelected) {
        // Each caller passes exactly one true flag, so one section is VISIBLE and the other two
        // are GONE.
        int allVis = isAllTabSelected ? View.VISIBLE : View.GONE;
        int stackVis = isStackSelected ? View.VISIBLE : View.GONE;
        int singleVis = isSingleSelected ? View.VISIBLE : View.GONE;
        allLay.setVisibility(allVis);
        stackLay.setVisibility(stackVis);
        singleLay.setVisibility(singleVis);
    }

    private void hideWait() {
        waitLayout.setVisibility(View.GONE);
    }

    private void showWait() {
        waitLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Buttons map as all to (true, true), stack to (false, true) and single to (false, false).
     * isType is ignored when byFileName is true.
     */
    private void generate(final boolean byFileName, final boolean isType) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override protected void onPreExecute() {
                super.onPreExecute();
                showWait();
                // onPreExecute runs on the main thread, so the widgets are read here rather than
                // in doInBackground.
                if (byFileName) {
                    //getByFileName
                    selectedName = fileNameEt.getText().toString();
                } else {
                    //getByType or Single
                    selectedName = (String) (isType?spinnerType:spinnerSingle).getSelectedItem();

                }
            }

            @Override protected Boolean doInBackground(Void... voids) {
                if (byFileName) {
                    exportedFile = AppUtils.exportCsv(selectedName, null, null, getContext(), dbHelper);
                } else {
                    // Example: stack with "A" selected calls exportCsv("A", "A", null, ...), while
                    // single with "B" calls exportCsv("B", null, "B", ...).
                    String type = isType?selectedName:null;
                    String single = isType?null:selectedName;
                    exportedFile = AppUtils.exportCsv(selectedName, type, single, getContext(), dbHelper);
                }
                return exportedFile != null;
            }

            // Not an AsyncTask callback; only onPostExecute calls it, after the attachment check.
            protected void showResult(Boolean result) {
                hideWait();
                selectedName = "";
                if (result) {
                    Toast.makeText(getContext(), getString(R.string.generated_succesfully),
                            Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(exportedFile), "text/csv");
                    try {
                        // If no installed app handles text/csv, the ActivityNotFoundException is
                        // only printed, and the success toast has already been shown.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // getString and startActivity need an attached fragment, so a detached one shows
                // nothing and leaves the wait overlay as it was.
                if (isAdded()) showResult(result);
                super.onPostExecute(result);
            }
        }.execute();
    }
}

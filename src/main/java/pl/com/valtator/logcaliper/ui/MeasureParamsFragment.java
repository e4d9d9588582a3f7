/*
 * Collects area, stack number, length and the two spinner choices, checks them, and moves on to a
 * measuring screen. The injected MeasurementRecord is shared both ways: populateForm pre-fills the
 * form from it, and onClick writes the checked values back, either through fillLabel or by taking
 * a label already stored for the same area and stack. In single-measure mode the stack field is
 * hidden and ignored, and the single-measure screen opens instead. The mode is read from
 * arguments, so instances must come from newInstance.
 */
package pl.com.valtator.logcaliper.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.MeasurementRecord;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.limits.AppUtils;

public class MeasureParamsFragment extends android.support.v4.app.Fragment {

    @BindView(R.id.areaEt) EditText areaEt;
    @BindView(R.id.stackEt) EditText stackEt;
    @BindView(R.id.lengthEt) EditText lengthEt;
    @BindView(R.id.spinnerType) AppCompatSpinner spinnerType;
    @BindView(R.id.spinnerSortiment) AppCompatSpinner spinnerSortiment;
    @BindView(R.id.mathTable) RadioButton mathTable;
    @BindView(R.id.stackTv) TextView stackTv;
    @Inject MeasurementRecord params;
    @Inject DbHelper dbHelper;
    /**
     * Decides whether the stack field is shown and checked, and which screen follows a valid
     * submit.
     */
    private boolean singleMeasure;

    /**
     * The mode flag is stored in the arguments under "single_measure" and read back in onCreate.
     * It therefore survives fragment recreation.
     */
    public static MeasureParamsFragment newInstance(boolean single) {
        Bundle args = new Bundle();
        args.putBoolean("single_measure", single);
        MeasureParamsFragment fragment = new MeasureParamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for an instance built without newInstance, and this line
        // would then throw.
        singleMeasure = getArguments().getBoolean("single_measure");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_measure_params, container, false);
        // Injection runs before binding and before onViewCreated calls populateForm, which needs
        // params and dbHelper.
        LogApp.component.inject(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound by now, so populateForm can fill them.
        populateForm();
    }

    @OnClick(R.id.nextBtn)
    public void onClick() {
        // This general message is replaced only by the length-range message; every other failed
        // check shows it.
        String message = getString(R.string.check_data);
        String area = areaEt.getText().toString();
        String length = lengthEt.getText().toString();
        boolean allOk = !TextUtils.isEmpty(area) && !TextUtils.isEmpty(length);
        // In single mode the stack stays null, and that null goes to both the label lookup and
        // fillLabel.
        String stack = singleMeasure ? null : stackEt.getText().toString();

        // An empty or unreadable length becomes 0, which is rejected along with an explicit 0.
        float len;
        try {
            len = length.equalsIgnoreCase("") ? 0 : Float.parseFloat(length);
        } catch (NumberFormatException e) {
            len = 0;
        }
        // For example, "abc" and "" both give 0 and fail, "0.0" fails too, and "3.5" passes.
        allOk = allOk && len != 0;
        if (!singleMeasure)
            allOk = allOk && !TextUtils.isEmpty(stack);

        // the math table only covers lengths from 2 to 7
        if (mathTable.isChecked()) {
            // For example, 1.5 and 7.5 fail with the range message, while 2 and 7 pass. tableMode
            // is written to the shared record even if a later check fails.
            if (len < 2 || len > 7) {
                message = getString(R.string.length_out_of_reach);
                allOk = false;
            } else
                params.tableMode = true;
        } else
            params.tableMode = false;

        // Both spinners must hold at least one item, since getSelectedItem() returns null on an
        // empty adapter; an empty-string entry blocks the submit.
        String species = spinnerType.getSelectedItem().toString();
        String sort = spinnerSortiment.getSelectedItem().toString();
        if (species.isEmpty() || sort.isEmpty())
            allOk = false;

        if (allOk) {
            // An existing label for this area and stack is taken as it is, so the length and
            // spinner values just entered are not applied to it; only a new pair goes through
            // fillLabel.
            Label label = dbHelper.getLabelByAreaAndStackNr(area, stack);
            if (label == null)
                params.fillLabel(area, stack, len, species, sort);
            else
                params.label = label;
            // The next screen depends only on the mode, not on whether a stored label was found.
            if (singleMeasure)
                navigateTo(NewMeasureFragmentSingle.newInstance());
            else
                navigateTo(NewMeasureFragment.newInstance());
        } else {
            // On failure the user stays on the form, and tableMode is the only value that may have
            // changed in params.
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private void populateForm() {
        // Spinner items are loaded from the database helper each time the view is created.
        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<>(getContext(),
                        R.layout.custom_spinner_item,
                        dbHelper.getSpeciesArray());
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerType.setAdapter(dataAdapter);

        dataAdapter = new ArrayAdapter<>(getContext(),
                R.layout.custom_spinner_item,
                dbHelper.getSortymentsArray());
        dataAdapter
                .setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerSortiment.setAdapter(dataAdapter);

        // The form is pre-filled with whatever the shared record currently holds.
        areaEt.setText(params.getAreaCode());
        if (singleMeasure) {
            stackEt.setVisibility(View.GONE);
            stackTv.setVisibility(View.GONE);
        } else
            stackEt.setText(params.getStackNr());
        lengthEt.setText(params.getLengthText());

        // These calls must follow the setAdapter calls above, because the spinners have no items
        // to select before then.
        AppUtils.selectSpinnerItem(spinnerType, params.getSpecies());
        AppUtils.selectSpinnerItem(spinnerSortiment, params.getSortiment());
    }

    private void navigateTo(android.support.v4.app.Fragment frag) {
        // getFragmentManager is the manager that holds this fragment, so the next screen replaces
        // this form in the activity's container instead of being nested inside it.
        getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
    }
}

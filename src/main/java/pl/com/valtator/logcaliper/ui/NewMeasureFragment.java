/*
 * Collects log diameters, typed in or received over Bluetooth, turns each into a Log with a
 * thickness value, and saves them under the current record's label. onViewCreated opens a
 * Bluetooth connection whose listener feeds each received int to a MeasurementParser, which
 * reports values back through onValue. While automatic mode is on, each reported value becomes a
 * log. The device is taken from the shared MeasurementRecord or picked from a shown list, with the
 * pick arriving as a bus event. Logs stay in the in-memory list until Save writes them to the
 * database and switches to MeasureParamsFragment.
 */
package pl.com.valtator.logcaliper.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.palaima.smoothbluetooth.Device;
import io.palaima.smoothbluetooth.SmoothBluetooth;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.measurement.MeasurementListener;
import pl.com.valtator.logcaliper.measurement.MeasurementParser;
import pl.com.valtator.logcaliper.data.MeasurementRecord;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.events.DeviceHolder;
import pl.com.valtator.logcaliper.limits.AppUtils;
import pl.com.valtator.logcaliper.limits.ThicknessTable;

public class NewMeasureFragment extends Fragment implements MeasurementListener {

    /**
     * These injected fields are filled by LogApp.component.inject in onCreateView, so they are
     * null before that call.
     */
    @Inject
    Bus bus;
    @Inject
    RegistrationPrefs logLimits;
    @Inject
    MeasurementRecord record;
    @Inject
    DbHelper dbHelper;

    @BindView(R.id.devicesLay)
    ScrollView devicesLay;
    @BindView(R.id.waitLayout)
    FrameLayout waitLayout;
    @BindView(R.id.itemList)
    LinearLayout itemList;
    @BindView(R.id.lengthInfoTv)
    CustomFontTextView lengthInfoTv;
    @BindView(R.id.stackInfoTv)
    CustomFontTextView stackInfoTv;
    @BindView(R.id.areaInfoTv)
    CustomFontTextView areaInfoTv;
    @BindView(R.id.speciesInfoTv)
    CustomFontTextView speciesInfoTv;
    @BindView(R.id.sortimentInfoTv)
    CustomFontTextView sortimentInfoTv;
    @BindView(R.id.countInfoTv)
    CustomFontTextView countInfoTv;
    @BindView(R.id.diameterEt)
    CustomFontEditText diameterEt;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.registerInfo)
    RelativeLayout registerInfoLay;

    /**
     * Logs added on this screen. They stay in memory until Save writes them, and their count is
     * passed to the limit check in addLog.
     */
    List<Log> logs = new ArrayList<>();

    SmoothBluetooth bluetooth;

    private MeasurementParser parser;
    SmoothBluetooth.Listener bluetoothListener;

    /**
     * Starts on, so device readings are added as logs until the checkbox is first clicked.
     */
    private boolean autoMeasure = true;

    /**
     * The argument bundle is empty, because the fragment reads its data from the injected record.
     */
    public static NewMeasureFragment newInstance() {
        Bundle args = new Bundle();
        NewMeasureFragment fragment = new NewMeasureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before binding and before onViewCreated, which already uses record and
        // the bound views.
        LogApp.component.inject(this);
        View view = inflater.inflate(R.layout.fragment_new_measure, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        waitLayout.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboard(getActivity());

        // The parser calls back into this fragment through onValue, onChecksum and onInvalid.
        parser = new MeasurementParser(this, false);
        // The listener must exist before SmoothBluetooth is constructed, because the constructor
        // receives the current value of bluetoothListener.
        initListener();

        bluetooth = new SmoothBluetooth(getContext(), SmoothBluetooth.ConnectionTo.OTHER_DEVICE, SmoothBluetooth.Connection.INSECURE, bluetoothListener);
        bluetooth.tryConnection();

        initListener();

        lengthInfoTv.setText(getString(R.string.length_s, record.getLengthText()));
        stackInfoTv.setText(getString(R.string.stack_nr_prev, record.getStackNr()));
        areaInfoTv.setText(getString(R.string.area_code_s, record.getAreaCode()));
        speciesInfoTv.setText(getString(R.string.species_s, record.getSpecies()));
        sortimentInfoTv.setText(getString(R.string.sortiment_s, record.getSortiment()));

        // Shows the current log count, which addLog updates after each added log.
        countInfoTv.setText(getString(R.string.count_s, String.valueOf(logs.size())));
        waitLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events such as DeviceHolder are received only between onResume and onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before stop is called, so callbacks are no longer routed to this
        // fragment while it is being destroyed.
        bluetooth.setListener(null);
        bluetooth.stop();
        super.onDestroy();
    }

    /**
     * I receive response about bluetooth enable request
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 matches the request code in onBluetoothNotEnabled.
        // Connection is retried only when the user turned Bluetooth on.
        if ((requestCode == 101) && (resultCode == Activity.RESULT_OK)) {
            bluetooth.tryConnection();
        }

    }

    private void initListener() {
        bluetoothListener = new SmoothBluetooth.Listener() {

            @Override
            public void onBluetoothNotSupported() {

            }

            @Override
            public void onBluetoothNotEnabled() {
                // Asks the system to turn Bluetooth on. The answer comes back to onActivityResult
                // with request code 101.
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 101);
            }

            @Override
            public void onConnecting(Device device) {

            }

            @Override
            public void onConnected(Device device) {
                // Hides the wait overlay on a successful connection. onConnectionFailed hides it
                // too and also shows an error toast.
                hideWaitLayout();
            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onConnectionFailed(Device device) {
                hideWaitLayout();
                Toast.makeText(getContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDiscoveryStarted() {

            }

            @Override
            public void onDiscoveryFinished() {

            }

            @Override
            public void onNoDevicesFound() {
            }

            @Override
            public void onDevicesFound(final List<Device> deviceList, final SmoothBluetooth.ConnectionCallback connectionCallback) {
                // A device already stored in the record is connected to directly, without showing
                // the list. Otherwise every found device is listed as a BtItemView for the user to
                // pick.
                Device savedDevice = record.device;
                if (savedDevice != null) {
                    connectionCallback.connectTo(savedDevice);
                } else {
                    devicesLay.setVisibility(View.VISIBLE);

                    for (Device bluetoothDevice : deviceList) {
                        BtItemView btItem = new BtItemView(getContext());
                        btItem.setDevice(bluetoothDevice);
                        itemList.addView(btItem);
                    }
                }
            }

            @Override
            public void onDataReceived(int data) {
                // Raw ints from the device are passed to the parser one at a time, and parsed
                // values come back through onValue.
                parser.feed(data);
            }
        };
    }

    /**
     * Handles a device picked from the list. The device is stored in the record, the list is
     * hidden and emptied, and the connection is retried, so the next onDevicesFound connects
     * straight to the stored device.
     */
    @Subscribe
    public void onChooseDeviceReaction(DeviceHolder deviceHolder) {
        Device device = deviceHolder.getDevice();
        record.device = device;

        devicesLay.setVisibility(View.GONE);
        itemList.removeAllViews();
        showWaitLayout();

        bluetooth.tryConnection();
    }

    private void hideWaitLayout() {
        waitLayout.setVisibility(View.GONE);
    }

    private void showWaitLayout() {
        waitLayout.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onClickInfo() {
        // show is true only when the panel is GONE, so a gone panel is shown and any other is
        // hidden.
        boolean show = infoLayout.getVisibility() == View.GONE;
        ViewUtils.showView(infoLayout, show);
    }

    @OnClick({R.id.addBtn, R.id.saveBtn})
    public void onClickAction(View v) {
        switch (v.getId()) {
            case R.id.addBtn:
                String diameterStr = diameterEt.getText().toString();
                // Empty input and 0 both end in the check_data toast. In table mode only diameters
                // 10 to 60 are accepted here, so 65 shows length_not_available. Outside table mode
                // any nonzero value goes to addLog.
                if (!TextUtils.isEmpty(diameterStr)) {
                    int diameterInt = Integer.parseInt(diameterStr);
                    if (!TextUtils.isEmpty(diameterStr) && diameterInt != 0) {
                        if (record.tableMode) {
                            if (diameterInt >= 10 && diameterInt <= 60) {
                                addLog(diameterInt);
                            } else {
                                Toast.makeText(getContext(), R.string.length_not_available, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            addLog(diameterInt);
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.check_data, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.check_data, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.saveBtn:
                try {
                    // The label is stored before the logs so that its id can be set on each log.
                    // On SQLException an error toast is shown and the screen stays with its logs,
                    // so Save can be pressed again.
                    dbHelper.getLabelDao().createIfNotExists(record.label);
                    int labelID = record.label.getId();
                    for (Log log : logs) {
                        log.setLabelId(labelID);
                        dbHelper.getLogDao().createIfNotExists(log);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only after every log was written. The screen is then replaced by
                // MeasureParamsFragment created with false.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, MeasureParamsFragment.newInstance(false))
                        .commit();
                break;
        }
    }

    /**
     * Adds one log for the diameter, unless checkLimitExceed, given the registration state and the
     * current log count, returns true; in that case the registration panel is shown instead.
     * Thickness comes from ThicknessTable in table mode and from AppUtils.calculateVolume
     * otherwise. A SQLException from the limit check ends in an error toast, and nothing is added.
     */
    private void addLog(int diameterInt) {
        try {
            if (!dbHelper.checkLimitExceed(logLimits.isRegistered(), logs.size())) {
                Log log = new Log();
                log.setDiameter(diameterInt);
                if (record.tableMode) {
                    // row by label length, column by diameter
                    int lengthIndex = Math.round(record.label.getLength() * 10) - 20;
                    // Example: label length 2.5 gives round(25.0) - 20 = 5, and diameter 35 gives
                    // 25, so the value is values[5][25]. Length 2.0 with diameter 10 maps to
                    // values[0][0].
                    int diameterIndex = diameterInt - 10;
                    // Indices outside the table stop here with a toast, and no log is added. For
                    // example, label length 1.9 gives row -1.
                    if (lengthIndex < 0 || lengthIndex >= ThicknessTable.values.length
                            || diameterIndex < 0 || diameterIndex >= ThicknessTable.values[lengthIndex].length) {
                        Toast.makeText(getContext(), R.string.length_not_available, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    log.setThickness((float) ThicknessTable.values[lengthIndex][diameterIndex]);
                } else {
                    log.setThickness(AppUtils.calculateVolume(diameterInt, record.label.getLength()));
                }

                // The count label and toast are updated only after the log is in the list, so the
                // shown count matches logs.size().
                logs.add(log);
                countInfoTv.setText(getString(R.string.count_s, String.valueOf(logs.size())));
                Toast.makeText(getContext(), R.string.data_added, Toast.LENGTH_SHORT).show();
            } else
                registerInfoLay.setVisibility(View.VISIBLE);
        } catch (SQLException e) {
            Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.goToMeasureBtn)
    public void onClickMeasureBtn() {
        // Hides the device list and drops its items without choosing a device, so record.device is
        // left unchanged.
        devicesLay.setVisibility(View.GONE);
        itemList.removeAllViews();
    }

    @Override
    public void onValue(float v) {
        // The reading is truncated toward zero before it is shown, so 34.7 becomes 34. Values
        // added here skip the 10 to 60 check in onClickAction, but addLog's table bounds still
        // apply.
        int value = (int) v;
        diameterEt.setText(String.valueOf(value));
        if (autoMeasure)
            addLog(value);
    }

    @Override
    public void onChecksum(String s) {
    }

    @Override
    public void onInvalid() {

    }

    @OnClick(R.id.autoChbx)
    public void onClickChbx() {
        // Flips automatic adding. Since it starts on, the first click turns it off.
        if (autoMeasure)
            autoMeasure = false;
        else
            autoMeasure = true;
    }

    @OnClick(R.id.hideRegViewBtn)
    public void onClick() {
        // Hides the registration panel that addLog shows when the limit is reached.
        registerInfoLay.setVisibility(View.GONE);
    }
}

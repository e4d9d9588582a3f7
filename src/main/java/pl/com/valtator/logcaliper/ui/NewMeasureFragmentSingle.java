/*
 * Runs a one-at-a-time log measurement screen that joins a Bluetooth device and collects diameter
 * and stack-number pairs. Each byte the device sends goes to a MeasurementParser that holds this
 * fragment as its MeasurementListener, and onValue takes a reading as a float. An entry comes from
 * the add button or, in auto mode, straight from a reading; addLog checks the usage limit, works
 * out thickness from the table or a volume calculation, and keeps the log in memory. Save writes
 * the current label and all collected logs to the database and moves on to MeasureParamsFragment.
 * The injected MeasurementRecord carries the label, chosen device and table mode shared with other
 * screens.
 */
package pl.com.valtator.logcaliper.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.MeasurementRecord;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.SignedLog;
import pl.com.valtator.logcaliper.measurement.MeasurementListener;
import pl.com.valtator.logcaliper.measurement.MeasurementParser;
import pl.com.valtator.logcaliper.events.DeviceHolder;
import pl.com.valtator.logcaliper.limits.AppUtils;
import pl.com.valtator.logcaliper.limits.ThicknessTable;

public class NewMeasureFragmentSingle extends Fragment implements MeasurementListener {
    /**
     * Created in onViewCreated; nothing can feed it before the view exists.
     */
    private MeasurementParser parser;
    /**
     * When true, each reading is added at once; flipped by the checkbox click handler.
     */
    private boolean autoAdd = true;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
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
    @BindView(R.id.diameterEt)
    CustomFontEditText diameterEt;
    @BindView(R.id.stackTv)
    CustomFontTextView stackTv;
    @BindView(R.id.stackEt)
    CustomFontEditText stackEt;
    @BindView(R.id.countInfoTv)
    CustomFontTextView countInfoTv;
    @BindView(R.id.itemList)
    LinearLayout itemList;
    @BindView(R.id.waitLayout)
    FrameLayout waitLayout;
    @BindView(R.id.devicesLay)
    ScrollView devicesLay;

    @BindView(R.id.registerInfo)
    RelativeLayout registerInfoLay;

    /**
     * Injected fields are filled in onCreateView and are null until then.
     */
    @Inject
    DbHelper dbHelper;
    /**
     * Shared measurement state: label, table mode, length, area, species, sortiment and the
     * remembered Bluetooth device.
     */
    @Inject
    MeasurementRecord measureState;
    @Inject
    Bus bus;
    @Inject
    RegistrationPrefs settings;

    /**
     * Logs gathered on this screen and not yet stored; their count feeds both the on-screen
     * counter and the limit check.
     */
    public List<SignedLog> signedLogs = new ArrayList<>();
    /**
     * Stack numbers already used in this session; both add paths reject a repeat. Entries are
     * added together with signedLogs and are never removed here.
     */
    public Set<String> stackNumbers = new HashSet<>();

    SmoothBluetooth bluetooth;
    SmoothBluetooth.Listener bluetoothListener;
    boolean limitExceeded = false;

    public static NewMeasureFragmentSingle newInstance() {
        Bundle args = new Bundle();
        NewMeasureFragmentSingle fragment = new NewMeasureFragmentSingle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes before the view is set up because onViewCreated reads measureState at
        // once.
        LogApp.component.inject(this);
        View view = inflater.inflate(R.layout.fragment_new_measure, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.hideKeyboard(getActivity());
        // The parser is given this fragment as its listener.
        parser = new MeasurementParser(this, false);
        // The listener must exist before the SmoothBluetooth instance is built, because the
        // constructor receives it.
        createBluetoothListener();
        bluetooth = new SmoothBluetooth(getContext(), SmoothBluetooth.ConnectionTo.OTHER_DEVICE, SmoothBluetooth.Connection.INSECURE, bluetoothListener);
        // Starts connecting right away; the outcome comes back through the listener callbacks.
        bluetooth.tryConnection();

        createBluetoothListener();
        setupInfoViews();
    }

    /**
     * Fills the header from measureState, shows the stack-number entry, hides stackInfoTv and
     * starts the counter at the current log count.
     */
    private void setupInfoViews() {
        stackTv.setVisibility(View.VISIBLE);
        stackEt.setVisibility(View.VISIBLE);
        lengthInfoTv.setText(getString(R.string.length_s, measureState.getLengthText()));
        stackInfoTv.setVisibility(View.GONE);
        areaInfoTv.setText(getString(R.string.area_code_s, measureState.getAreaCode()));
        speciesInfoTv.setText(getString(R.string.species_s, measureState.getSpecies()));
        sortimentInfoTv.setText(getString(R.string.sortiment_s, measureState.getSortiment()));
        countInfoTv.setText(getString(R.string.count_s, String.valueOf(signedLogs.size())));
        // Enter is consumed by returning true, so it never reaches the field as input; every other
        // key returns false and is handled normally.
        stackEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.d("test hid", "nr: " + keyCode + "key_event: " + event.toString());
                // on Enter keep only the last 5 characters of the stack number
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Example: "0012345" has length 7, so substring(2) leaves "12345"; text under
                    // five characters stays as it is.
                    String stackText = stackEt.getText().toString();
                    int length = stackText.length();
                    if (length >= 5) {
                        String substring = stackText.substring(length - 5);
                        stackEt.setText(substring);
                    }
                    return true;
                }


                return false;
            }
        });
        // Focus starts in the stack field, so the first input goes there.
        stackEt.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus delivers device choices only while the fragment is resumed, and registration is
        // paired with the unregister in onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before stopping, so no late callback reaches views of a
        // destroyed fragment.
        bluetooth.setListener(null);
        bluetooth.stop();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used when asking the user to enable Bluetooth; a connection
        // is retried only if the user agreed.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                bluetooth.tryConnection();
            }
        }
    }

    private void createBluetoothListener() {
        bluetoothListener = new SmoothBluetooth.Listener() {
            @Override
            public void onBluetoothNotSupported() {
            }

            @Override
            public void onBluetoothNotEnabled() {
                Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBTIntent, 101);
            }

            @Override
            public void onConnecting(Device device) {
            }

            // Called when connected to another device
            @Override
            public void onConnected(Device device) {
                // Connected: the waiting overlay is removed.
                hideWaitLayout();
            }

            @Override
            public void onConnectionFailed(Device device) {
                hideWaitLayout();
                // A failed connection also clears the overlay, so the user is not left waiting.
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

            // Called when devices found
            @Override
            public void onDevicesFound(final List<Device> deviceList,
                                       final SmoothBluetooth.ConnectionCallback connectionCallback) {
                // A device stored in measureState, picked earlier, is connected to directly;
                // otherwise every found device is listed for the user to pick.
                Device dev = measureState.device;
                if (dev != null) {
                    connectionCallback.connectTo(dev);
                } else {
                    devicesLay.setVisibility(View.VISIBLE);
                    // An empty list leaves the device panel shown but without entries.
                    for (Device device : deviceList) {
                        BtItemView itemView = new BtItemView(getContext());
                        itemView.setDevice(device);
                        itemList.addView(itemView);
                    }
                }
            }

            @Override
            public void onDisconnected() {
            }

            // Called when data received
            @Override
            public void onDataReceived(int data) {
                // Every received value is handed to the parser.
                parser.feed(data);
            }

        };

    }

    @Subscribe
    public void onChooseDeviceReaction(DeviceHolder deviceHolder) {
        // Remembering the device lets the next onDevicesFound connect straight to it; the list is
        // cleared and the overlay shown before retrying.
        measureState.device = deviceHolder.getDevice();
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
        // Toggles the info panel: it is shown when currently GONE and hidden otherwise.
        ViewUtils.showView(infoLayout, infoLayout.getVisibility() == View.GONE);
    }

    @OnClick({R.id.saveBtn, R.id.addBtn})
    public void onClickAction(View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                try {
                    // The label is stored first, and its id is read afterwards so that every log
                    // is linked to it.
                    dbHelper.getLabelDao().createIfNotExists(measureState.label);
                    int labelId = measureState.label.getId();
                    for (SignedLog log : signedLogs) {
                        log.setLabelId(labelId);
                        dbHelper.getLogDaoSigned().createIfNotExists(log);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The measure parameters screen replaces this one only after every write
                // succeeded; on SQLException the method returns and the screen stays.
                getFragmentManager().beginTransaction().replace(R.id.container, MeasureParamsFragment.newInstance(true)).commit();
                break;
            case R.id.addBtn:
                // Checks in order: both fields filled, stack number not used yet, diameter at most
                // 3 characters, diameter not zero, and in table mode within 10 to 60. Example:
                // "045" passes the length check and parses to 45; "1000" is rejected.
                String diamStr = diameterEt.getText().toString();
                String stackStr = stackEt.getText().toString();
                if (TextUtils.isEmpty(diamStr) || TextUtils.isEmpty(stackStr)) {
                    Toast.makeText(getContext(), R.string.check_data, Toast.LENGTH_SHORT).show();
                } else {
                    if (stackNumbers.contains(stackStr)) {
                        Toast.makeText(getContext(), R.string.set_contain_value, Toast.LENGTH_SHORT).show();
                    } else {
                        if (diamStr.length() > 3) {
                            Toast.makeText(getContext(), R.string.wrong_diam_value, Toast.LENGTH_SHORT).show();
                        } else {
                            int diameter = Integer.parseInt(diamStr);
                            if (TextUtils.isEmpty(diamStr) || diameter == 0) {
                                Toast.makeText(getContext(), R.string.check_data, Toast.LENGTH_SHORT).show();
                            } else {
                                if (measureState.tableMode) {
                                    // Both ends are inclusive, so 10 and 60 are accepted.
                                    if (diameter >= 10 && diameter <= 60) {
                                        addLog(diameter, stackStr);
                                    } else {
                                        Toast.makeText(getContext(), R.string.length_not_available, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    addLog(diameter, stackStr);
                                }
                            }
                            // The stack field is cleared and refocused after every attempt that
                            // passed the length check, even when the diameter was then rejected.
                            stackEt.setText("");
                            stackEt.requestFocus();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Adds nothing and shows the registration panel when the limit check reports the limit reached
     * for the current count; otherwise it builds the log, stores it and updates the counter.
     */
    private void addLog(int diameter, String stackStr) {
        try {
            limitExceeded = dbHelper.checkLimitExceed(settings.isRegistered(), signedLogs.size());
            if (limitExceeded) {
                registerInfoLay.setVisibility(View.VISIBLE);
            } else {
                SignedLog logSigned = new SignedLog();
                logSigned.setDiameter(diameter);
                logSigned.setLogNr(stackStr);
                if (measureState.tableMode) {
                    // table rows start at length 2.0, columns at diameter 10
                    int lengthIndex = Math.round(measureState.label.getLength() * 10) - 20;
                    int diameterIndex = diameter - 10;
                    // A caliper reading outside the table shows a toast and adds nothing.
                    if (lengthIndex < 0 || lengthIndex >= ThicknessTable.values.length
                            || diameterIndex < 0 || diameterIndex >= ThicknessTable.values[lengthIndex].length) {
                        Toast.makeText(getContext(), R.string.length_not_available, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Example: length 2.5 and diameter 34 give lengthIndex 25 - 20 = 5 and diameterIndex 24,
                    // so values[5][24] is read.
                    logSigned.setThickness((float) ThicknessTable.values[lengthIndex][diameterIndex]);
                } else {
                    // Outside table mode the thickness comes from AppUtils.calculateVolume with
                    // the diameter and the label length.
                    logSigned.setThickness(AppUtils.calculateVolume(diameter, measureState.label.getLength()));
                }
                // Both collections grow together, so the duplicate check always covers every
                // stored log.
                signedLogs.add(logSigned);
                stackNumbers.add(stackStr);
                countInfoTv.setText(getString(R.string.count_s, String.valueOf(signedLogs.size())));
                Toast.makeText(getContext(), R.string.data_added, Toast.LENGTH_SHORT).show();
            }
        } catch (SQLException e) {
            // A failed limit check shows an error and adds no log.
            Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }

    }


    @OnClick
    public void onClickMeasureBtn() {
        // Closes the device list and empties it without connecting.
        devicesLay.setVisibility(View.GONE);
        itemList.removeAllViews();
    }


    @Override
    public void onValue(float value) {
        // The cast truncates toward zero: a reading of 34.8 becomes 34. The field is always
        // updated, so a manual add can still use the reading.
        int diamInt = (int) (value);
        diameterEt.setText(String.valueOf(diamInt));
        // if auto mode then add log automatically
        if (autoAdd) {
            // This path checks only for an empty or repeated stack number, not the diameter's
            // length, zero or the 10 to 60 range; in table mode only addLog's table-bounds check
            // stops an out-of-table diameter.
            String stackStr = stackEt.getText().toString();
            if (TextUtils.isEmpty(stackStr)) {
                Toast.makeText(getContext(), R.string.check_data, Toast.LENGTH_SHORT).show();
            } else {
                if (stackNumbers.contains(stackStr)) {
                    Toast.makeText(getContext(), R.string.set_contain_value, Toast.LENGTH_SHORT).show();
                } else {
                    addLog(diamInt, stackStr);
                    // The stack field is cleared even when addLog added nothing because the limit
                    // was reached.
                    stackEt.setText("");
                    stackEt.requestFocus();
                }
            }
        }
    }

    @OnClick
    public void onClickChbx() {
        // The flag flips on each click and never reads the checkbox's checked state, so the two
        // agree only while every change comes through clicks.
        if (autoAdd) {
            autoAdd = false;
        } else {
            autoAdd = true;
        }
    }

    @OnClick
    public void onClick() {
        // Hides the registration panel that addLog shows when the limit is reached.
        registerInfoLay.setVisibility(View.GONE);
    }

    /**
     * Invalid readings and checksum reports are ignored on this screen.
     */
    @Override
    public void onInvalid() {

    }

    @Override
    public void onChecksum(String num) {

    }


}

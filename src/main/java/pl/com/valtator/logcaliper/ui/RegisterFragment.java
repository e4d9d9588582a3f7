/*
 * Lets the user unlock the full version with a key that is checked against the Firebase Realtime
 * Database node device/<key>, and offers an email button for questions. onCreate injects
 * licenseManager and gets the auth and database instances. onViewCreated shows the full-version
 * layout when already registered and reads the device id if READ_PHONE_STATE is granted. The
 * register button chains anonymous sign-in, a single read of the key's value and, for an unclaimed
 * key, a write of the device id; waitLayout stays visible until a branch ends.
 */
package pl.com.valtator.logcaliper.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import javax.inject.Inject;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;

/**
 *
 * Register fragment to register device with a key from the online database
 */
public class RegisterFragment extends android.support.v4.app.Fragment {

    private FirebaseAuth auth;
    @Inject RegistrationPrefs licenseManager;
    @BindView(R.id.registerLay) LinearLayout registerLay;
    @BindView(R.id.fullVersionLay) RelativeLayout fullVersionLay;
    @BindView(R.id.keyEt) EditText keyEt;
    @BindView(R.id.waitLayout) RelativeLayout waitLayout;

    FirebaseDatabase database;
    /**
     * Stays null when READ_PHONE_STATE is not granted, and registerDevice then stops with a
     * failure toast before contacting the server.
     */
    private String deviceId;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogApp.component.inject(this);
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Already registered: hide the key entry form and show the full-version layout.
        if(licenseManager.isRegistered()) {
            registerLay.setVisibility(View.GONE);
            fullVersionLay.setVisibility(View.VISIBLE);
        }
        //set mobile id
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Read only after the permission check above, because getDeviceId needs
            // READ_PHONE_STATE.
            TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = mngr.getDeviceId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration state is loaded through licenseManager.load() on resume, and again in
        // onPause.
        licenseManager.load();
    }

    @Override
    public void onPause() {
        licenseManager.load();
        super.onPause();
    }

    @OnClick public void onClick(View v) {
        // Both buttons are wired to this method, so the view id picks the action; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.regBtn:
                registerDevice();
                break;
            case R.id.emailBtn:
                composeEmail();
                break;
        }
    }

    private void registerDevice() {
        if(deviceId == null) {
            Toast.makeText(getContext(), getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        // Every branch of the chain below hides this overlay again. The sign-in listener is tied
        // to the activity, so it is dropped if the activity stops first.
        waitLayout.setVisibility(View.VISIBLE);
        //sign in anonymously before accessing the database
        auth.signInAnonymously().addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
            @Override public void onComplete(Task<AuthResult> task) {
                // A failed anonymous sign-in ends the flow before any database access.
                if(!task.isSuccessful()) {
                    Toast.makeText(getContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                    waitLayout.setVisibility(View.GONE);
                    return;
                }
                //check if key exists and if valid
                final DatabaseReference myRef = database.getReference("device");
                // The key is read only after sign-in succeeds and is used, as typed, as the child
                // name under device.
                final String clauseKey = keyEt.getText().toString();
                // A single-value read fetches the current value once and then detaches, so later
                // changes to the node do not run this callback again.
                myRef.child(clauseKey).addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override public void onDataChange(DataSnapshot snapshot) {
                        //get value from the database, if value is string
                        Object value = snapshot.getValue();
                        // Only a String value is handled; a missing node gives null, and that or
                        // any other type leads to the error toast.
                        if(value instanceof String){
                            String strValue = (String)value;
                            //key already bound to this device, or "NONE" when not registered yet
                            if(strValue.equalsIgnoreCase(deviceId)) {
                                // The key already holds this device's id (matched
                                // case-insensitively), so the device is marked registered without
                                // writing anything.
                                licenseManager.markRegistered();//set status is OK
                                registerLay.setVisibility(View.GONE);
                                fullVersionLay.setVisibility(View.VISIBLE);
                                waitLayout.setVisibility(View.GONE);
                            } else if(strValue.equalsIgnoreCase("NONE")) {
                                //direct write to remote db
                                myRef.child(clauseKey).setValue(deviceId); //write device id into database.
                                // The key was unclaimed ("NONE"): the device id was just written
                                // under it, and the app marks itself registered without waiting
                                // for the write to finish.
                                licenseManager.markRegistered();//set status is OK
                                //switch layout ordering toggle visibility
                                registerLay.setVisibility(View.GONE);
                                fullVersionLay.setVisibility(View.VISIBLE);
                            }
                            // Reached by all string values; a key holding some other id only hides
                            // the overlay, with no message and no change to registration.
                            waitLayout.setVisibility(View.GONE);
                        } else {
                            //value missing or not a string
                            Toast.makeText(getContext(), getString(R.string.sth_went_wrong), Toast.LENGTH_SHORT).show();
                            waitLayout.setVisibility(View.GONE);
                        }
                    }
                    @Override public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Toast.makeText(getContext(), getString(R.string.sth_went_wrong), Toast.LENGTH_SHORT).show();
                        // A cancelled read, for example one that is denied, gets the same toast as
                        // a bad value.
                        waitLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    //function to send email
    private void composeEmail() {

        String askTitle = "LOG_CALIPER_QUESTION";

        // Any app that handles ACTION_SEND with type message/rfc822 can take this through the
        // chooser; recipient, subject and body come from the extras.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, askTitle);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.e_mail_body));
        try {
            // If no app can handle the intent, the ActivityNotFoundException is caught and a toast
            // is shown instead.
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), R.string.no_mail_apps, Toast.LENGTH_SHORT).show();
        }
    }

}

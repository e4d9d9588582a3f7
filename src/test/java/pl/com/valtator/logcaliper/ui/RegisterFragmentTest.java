/*
 * Robolectric tests of the registration screen, reached through MainActivity's navigation menu.
 * openRegister builds the activity, opens the screen, lets the main looper commit the fragment and
 * checks that it starts unregistered. assertUnregistered runs again after each failed attempt to
 * show that nothing was stored. One test grants the phone-state permission, sets a device id,
 * expects the key to be refused and then checks the mail button's chooser; the other grants no
 * permission and expects a different failure toast.
 */
package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.com.valtator.logcaliper.R;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    /**
     * Set by openRegister and read by assertUnregistered, so openRegister must run first in each
     * test.
     */
    private MainActivity activity;

    private RegisterFragment openRegister() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navView.getMenu().performIdentifierAction(R.id.nav_register, 0);
        // The menu action only schedules the fragment transaction; idling the main looper runs it
        // so findFragmentById finds the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        RegisterFragment register = (RegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertUnregistered(register);
        return register;
    }

    private void assertUnregistered(RegisterFragment register) {
        assertEquals(View.VISIBLE, register.registerLay.getVisibility());
        assertEquals(View.GONE, register.fullVersionLay.getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("register-dev", false));
        // Reloads the licence state first, so the check sees what the last attempt stored.
        register.licenseManager.load();
        assertFalse(register.licenseManager.isRegistered());
    }

    @Test
    public void keyGoesToTheLicenceServerWhichRefusesAndMailOpensChooser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("356938035643809");
        RegisterFragment register = openRegister();

        register.keyEt.setText("KEY-0001");
        register.getView().findViewById(R.id.regBtn).performClick();
        // The wait layout is still shown because the answer arrives only when the main looper
        // runs; idling delivers it, after which the refusal toast is expected and the wait layout
        // is hidden again.
        assertEquals(View.VISIBLE, register.waitLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.waitLayout.getVisibility());
        // A refused key must leave the preference and the licence state as they were.
        assertUnregistered(register);

        register.getView().findViewById(R.id.emailBtn).performClick();
        // ButterKnife's debounce flag is static: idle so it is re-enabled before the next test
        shadowOf(Looper.getMainLooper()).idle();
        // The mail button is expected to start a chooser wrapping an ACTION_SEND intent of type
        // message/rfc822, with one recipient and a fixed subject.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"info@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("LOG_CALIPER_QUESTION", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withoutPhoneStatePermissionThereIsNoDeviceIdAndRegisteringFails() {
        RegisterFragment register = openRegister();
        register.keyEt.setText("KEY-0001");
        register.getView().findViewById(R.id.regBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Operation failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.waitLayout.getVisibility());
        assertUnregistered(register);
    }
}

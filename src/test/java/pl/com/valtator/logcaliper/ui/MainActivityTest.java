/*
 * Starts MainActivity under Robolectric. It checks the start screen, that each drawer item puts
 * its own screen into the container, and the exit dialog shown on back.
 */
package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarDrawerAndStackParametersForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof LogApp);
        assertNotNull(LogApp.component);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.drawerLayout);
        assertNotNull(activity.navView);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof MeasureParamsFragment);
        MeasureParamsFragment form = (MeasureParamsFragment) shown;
        // In this mode the form shows the stack number field, and the type spinner already has
        // entries.
        assertEquals(View.VISIBLE, form.stackEt.getVisibility());
        assertTrue(form.spinnerType.getAdapter().getCount() > 0);
        // Start-up also asks for a permission, and the request carries code 121.
        assertEquals(121, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void eachDrawerItemShowsItsScreenInContainer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ids and screens are parallel arrays; both measuring items show MeasureParamsFragment,
        // since they differ in mode and not in class.
        int[] ids = {R.id.nav_data, R.id.nav_export, R.id.nav_register, R.id.nav_manage,
                R.id.nav_measure_one, R.id.nav_measure};
        Class<?>[] screens = {PreviewFragment.class, ExportAllFragment.class, RegisterFragment.class,
                SettingsFragment.class, MeasureParamsFragment.class, MeasureParamsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            // performIdentifierAction returns true when the item was handled, and idling lets the
            // fragment transaction finish before the lookup.
            assertTrue(activity.navView.getMenu().performIdentifierAction(ids[i], 0));
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(screens[i], shown.getClass());
        }
    }

    @Test
    public void backWithDrawerClosedAsksToExitAndYesFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // With the drawer closed, back opens a confirmation dialog instead of finishing.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The positive button finishes the activity once the looper has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests that drive the measuring flow as a user would: fill the parameters form, open
 * the stack or single-log screen, add diameters by hand or from a Bluetooth caliper, and save to
 * the app's database. The helpers share the activity built for each test and the main looper.
 * shown and click idle the looper so fragment transactions and posted callbacks run, and submit
 * fills the form and returns whichever fragment is then in the container. await polls for work
 * done on the Bluetooth reader thread. Each test sets whether the shadowed adapter is enabled
 * before it opens a measuring screen.
 */
package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Adapter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.limits.AppUtils;
import pl.com.valtator.logcaliper.limits.ThicknessTable;

/** Parameters form, stack measuring screen and the caliper on it, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StackMeasuringTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up
     * activity that shows the parameters form first.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Robolectric shadows the default adapter, so the tests set its enabled state and its paired
     * devices.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Fragment submit(String area, String stack, String length, boolean table) {
        MeasureParamsFragment form = (MeasureParamsFragment) shown();
        form.areaEt.setText(area);
        form.stackEt.setText(stack);
        form.lengthEt.setText(length);
        form.mathTable.setChecked(table);
        // These choices are fixed: index 2 of the species list and index 1 of the assortment list,
        // which the second test expects to show as Fir and Pulpwood.
        form.spinnerType.setSelection(2);
        form.spinnerSortiment.setSelection(1);
        form.getView().findViewById(R.id.nextBtn).performClick();
        // Gives the form itself when the input is refused, otherwise the measuring screen that
        // replaced it.
        return shown();
    }

    private void click(NewMeasureFragment screen, int id, String diameter) {
        // A null diameter leaves the field as it is, for clicks such as save and the auto
        // checkbox.
        if (diameter != null) screen.diameterEt.setText(diameter);
        screen.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(Callable<Boolean> done) throws Exception {
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so
        // callbacks posted from the Bluetooth thread run; the final assert fails if the condition
        // never became true.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private void assertItems(int arrayId, Adapter items) {
        String[] seed = activity.getResources().getStringArray(arrayId);
        // Each spinner must list the seed string array exactly, in size and in order.
        assertEquals(seed.length, items.getCount());
        for (int i = 0; i < seed.length; i++) assertEquals(seed[i], items.getItem(i));
    }

    @Test
    public void formFillsSpinnersFromSeedAndRefusesBadInputWithToast() {
        MeasureParamsFragment form = (MeasureParamsFragment) shown();
        assertItems(R.array.species_array, form.spinnerType.getAdapter());
        assertItems(R.array.sortiment_array, form.spinnerSortiment.getAdapter());

        String check = activity.getString(R.string.check_data);
        String table = activity.getString(R.string.length_out_of_reach);
        // Each row is area, stack, length and expected toast: an empty area, an empty or zero
        // length, an empty stack or a length of "." give check_data, while 1.9 and 7.5 m in table
        // mode give length_out_of_reach.
        String[][] cases = {{"", "S1", "4", check}, {"A1", "S1", "", check}, {"A1", "S1", "0", check},
                {"A1", "", "4", check}, {"A1", "S1", ".", check}, {"A1", "S1", "1.9", table}, {"A1", "S1", "7.5", table}};
        for (String[] c : cases) {
            int toasts = ShadowToast.shownToastCount();
            // c[3] == table compares references, which holds only for the rows built from the
            // table string, so table mode is on just for those two; each refusal must keep the
            // form and add exactly one toast.
            assertSame(form, submit(c[0], c[1], c[2], c[3] == table));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void formOpensStackOrSingleScreenWithLabelValues() {
        NewMeasureFragment stack = (NewMeasureFragment) submit("A1", "S1", "4", false);
        // A typed length of 4 is shown as 4.0 m.
        assertEquals("Length: 4.0 m", stack.lengthInfoTv.getText().toString());
        assertEquals("Species: Fir", stack.speciesInfoTv.getText().toString());
        assertEquals("Assortment: Pulpwood", stack.sortimentInfoTv.getText().toString());

        // On the single-log screen an empty stack number is accepted, unlike on the stack screen,
        // and the label holds it as null.
        activity.navView.getMenu().performIdentifierAction(R.id.nav_measure_one, 0);
        NewMeasureFragmentSingle single = (NewMeasureFragmentSingle) submit("B2", "", "2", true);
        assertEquals("Area: B2", single.areaInfoTv.getText().toString());
        assertEquals(null, single.measureState.label.getStackNr());
    }

    @Test
    public void typedDiametersAddLogsByFormulaSaveStoresThemAndLabelIsReused() throws Exception {
        // With the adapter enabled the screen starts no enable request, which the last test shows
        // it does when Bluetooth is off.
        shadowOf(adapter).setEnabled(true);
        NewMeasureFragment screen = (NewMeasureFragment) submit("A1", "S1", "4", false);
        // The empty and the zero diameter add nothing, so after 30 and 25 the count is 2; the zero
        // also gives the check_data toast.
        click(screen, R.id.addBtn, "30");
        click(screen, R.id.addBtn, "");
        click(screen, R.id.addBtn, "0");
        assertEquals(activity.getString(R.string.check_data), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.addBtn, "25");
        assertEquals("Count: 2", screen.countInfoTv.getText().toString());
        // Without table mode, a log's thickness must equal calculateVolume(diameter, length)
        // exactly, here (25, 4).
        assertEquals(AppUtils.calculateVolume(25, 4), screen.logs.get(1).getThickness(), 0f);

        // a database error on save keeps the screen and its logs, and says so
        screen.dbHelper.getWritableDatabase().execSQL("ALTER TABLE log RENAME TO log_off");
        click(screen, R.id.saveBtn, null);
        assertSame(screen, shown());
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        // Restoring the table name lets the same screen save, after which the form is shown again.
        screen.dbHelper.getWritableDatabase().execSQL("ALTER TABLE log_off RENAME TO log");
        click(screen, R.id.saveBtn, null);
        assertTrue(shown() instanceof MeasureParamsFragment);
        // The dbHelper of the screen that was left is still used to read back the one label and
        // its two logs.
        List<Label> labels = screen.dbHelper.getLabels();
        assertEquals(1, labels.size());
        assertEquals("S1", labels.get(0).getStackNr());
        List<Log> stored = screen.dbHelper.getLogs(labels.get(0).getId());
        assertEquals(2, stored.size());
        assertEquals(25f, stored.get(1).getDiameter(), 0f);

        // Submitting the same area and stack again reuses the saved label by id, and the screen
        // shows its stored length of 4.0 m rather than the newly typed 5.
        screen = (NewMeasureFragment) submit("A1", "S1", "5", false);
        assertEquals(labels.get(0).getId(), screen.record.label.getId());
        assertEquals("Length: 4.0 m", screen.lengthInfoTv.getText().toString());
    }

    @Test
    public void tableModeTakesThicknessTableFor10To60Only() {
        shadowOf(adapter).setEnabled(true);
        // In table mode with length 2.5 the test expects row 5 of ThicknessTable, with the column
        // at diameter minus 10: 10 takes column 0 and 60 takes column 50.
        NewMeasureFragment screen = (NewMeasureFragment) submit("A1", "S1", "2.5", true);
        // 9 and 61 lie outside 10 to 60 and are refused, the latest toast after 61 being
        // length_not_available, so logs 0 and 1 hold 10 and 60.
        click(screen, R.id.addBtn, "9");
        click(screen, R.id.addBtn, "61");
        assertEquals(activity.getString(R.string.length_not_available), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.addBtn, "10");
        click(screen, R.id.addBtn, "60");
        assertEquals((float) ThicknessTable.values[5][0], screen.logs.get(0).getThickness(), 0f);
        assertEquals((float) ThicknessTable.values[5][50], screen.logs.get(1).getThickness(), 0f);
    }

    @Test
    public void pastFreeLimitRegisterInfoShowsAndNothingIsAdded() {
        shadowOf(adapter).setEnabled(true);
        NewMeasureFragment screen = (NewMeasureFragment) submit("A1", "S1", "4", false);
        // before holds the log count just ahead of each click; the loop stops once the register
        // info shows, or after 30 clicks, so a missing limit cannot loop forever.
        int before = 0;
        while (screen.registerInfoLay.getVisibility() != View.VISIBLE && before < 30) {
            before = screen.logs.size();
            click(screen, R.id.addBtn, "30");
        }
        // Nineteen logs are added, and the next click shows the register info instead of adding a
        // twentieth, so the count stays 19.
        assertEquals(19, before);
        assertEquals(19, screen.logs.size());
    }

    @Test
    public void caliperAsksForBluetoothListsDevicesConnectsAndAddsFrames() throws Exception {
        // The adapter is disabled first, so opening the screen starts the system request to turn
        // Bluetooth on.
        shadowOf(adapter).setEnabled(false);
        final NewMeasureFragment screen = (NewMeasureFragment) submit("A1", "S1", "4", false);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // The support FragmentActivity puts the fragment's index in the upper 16 bits of the
        // request code, so only the low 16 bits hold the 101 the fragment asked for.
        assertEquals(101, request.requestCode & 0xffff);

        // A paired device named Caliper is set up and the adapter enabled before RESULT_OK is
        // delivered, so the screen finds one device to list when it handles the result.
        BluetoothDevice caliper = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(caliper).setName("Caliper");
        shadowOf(adapter).setBondedDevices(Collections.singleton(caliper));
        shadowOf(adapter).setEnabled(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.devicesLay.getVisibility());
        BtItemView item = (BtItemView) screen.itemList.getChildAt(0);
        assertEquals("Caliper", item.customBtItem.getText().toString());

        item.customBtItem.performClick();
        // Connecting runs on another thread, so the test waits for the wait layout to hide.
        await(() -> screen.waitLayout.getVisibility() == View.GONE);
        // Reads the socket from the private field named socket of screen.bluetooth by reflection.
        BluetoothSocket socket = ReflectionHelpers.getField(screen.bluetooth, "socket");
        assertTrue(socket.isConnected());

        // Bytes written to the shadow socket's input feeder are what the reader thread reads; this
        // frame is expected to put 23 in the diameter field and add one log whose thickness is
        // calculateVolume(23, 4).
        shadowOf(socket).getInputStreamFeeder().write(":023.4000000\r".getBytes());
        await(() -> screen.logs.size() == 1);
        assertEquals("23", screen.diameterEt.getText().toString());
        assertEquals(AppUtils.calculateVolume(23, 4), screen.logs.get(0).getThickness(), 0f);

        // After the auto checkbox is clicked, a frame only fills the diameter field: 31 appears,
        // but the log count stays 1.
        click(screen, R.id.autoChbx, null);
        shadowOf(socket).getInputStreamFeeder().write(":031.0000000\r".getBytes());
        await(() -> "31".equals(screen.diameterEt.getText().toString()));
        assertEquals(1, screen.logs.size());
    }
}

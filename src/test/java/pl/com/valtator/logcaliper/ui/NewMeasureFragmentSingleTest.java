/*
 * Walks through measuring single, numbered logs. The drawer's single-measure item opens the
 * parameters form without a stack field, and Next opens NewMeasureFragmentSingle for the area and
 * length entered there. Logs are added by number and diameter, and the toast text shows the
 * outcome of each add. Saving writes one label and its signed logs, while a database failure on
 * save leaves the screen as it was. The last part switches to table mode and passes a caliper
 * reading in directly.
 */
package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.data.db.SignedLog;
import pl.com.valtator.logcaliper.limits.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class NewMeasureFragmentSingleTest {

    private MainActivity activity;

    /**
     * Idles first so pending fragment transactions have run before the container is read.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the latest toast text, which carries the outcome of the add.
     */
    private String add(NewMeasureFragmentSingle single, String number, String diameter) {
        single.stackEt.setText(number);
        single.diameterEt.setText(diameter);
        click(single.getView(), R.id.addBtn);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void singleMeasuringTakesNumberedLogsRefusesBadOnesAndSavesThem() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navView.getMenu().performIdentifierAction(R.id.nav_measure_one, 0);
        MeasureParamsFragment form = (MeasureParamsFragment) shown();
        assertEquals(View.GONE, form.stackEt.getVisibility());
        form.areaEt.setText("A12");
        form.lengthEt.setText("2.5");
        click(form.getView(), R.id.nextBtn);
        NewMeasureFragmentSingle single = (NewMeasureFragmentSingle) shown();
        assertEquals(activity.getString(R.string.area_code_s, "A12"), single.areaInfoTv.getText().toString());

        // Enter keeps the last 5 characters of the log number; shorter text stays as it is
        single.stackEt.setText("PL0012345");
        assertTrue(single.stackEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals("12345", single.stackEt.getText().toString());
        single.stackEt.setText("7");
        single.stackEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("7", single.stackEt.getText().toString());

        // The second add reuses 12345, a blank number or diameter fails, and 1234 has four digits,
        // so only 12345 with 34 and 8 with 40 are kept, for a count of 2.
        assertEquals("Added", add(single, "12345", "34"));
        assertEquals("This log number is already used", add(single, "12345", "30"));
        assertEquals("Check the data", add(single, "", "30"));
        assertEquals("Check the data", add(single, "8", ""));
        assertEquals("A diameter has at most 3 digits", add(single, "8", "1234"));
        assertEquals("Added", add(single, "8", "40"));
        assertEquals(activity.getString(R.string.count_s, "2"), single.countInfoTv.getText().toString());

        // a database error on save keeps the screen and its logs, and says so
        single.dbHelper.getWritableDatabase().execSQL("ALTER TABLE log_signed RENAME TO log_off");
        click(single.getView(), R.id.saveBtn);
        assertSame(single, shown());
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        single.dbHelper.getWritableDatabase().execSQL("ALTER TABLE log_off RENAME TO log_signed");
        click(single.getView(), R.id.saveBtn);
        // A successful save returns to the parameters form.
        assertTrue(shown() instanceof MeasureParamsFragment);
        DbHelper db = single.dbHelper;
        List<Label> labels = db.getLabels();
        assertEquals(1, labels.size());
        Label label = labels.get(0);
        assertEquals("A12", label.getAreaCode());
        // A single set's label has no stack number.
        assertNull(label.getStackNr());
        List<SignedLog> logs = db.getLogsSigned(label.getId());
        assertEquals(2, logs.size());
        assertEquals("12345", logs.get(0).getLogNr());
        assertEquals(34f, logs.get(0).getDiameter(), 0f);
        // The stored volume comes from calculateVolume with the diameter and the 2.5 m length
        // entered on the form.
        assertEquals(AppUtils.calculateVolume(34, 2.5f), logs.get(0).getThickness(), 1e-6);
        assertEquals("8", logs.get(1).getLogNr());
        assertEquals(40f, logs.get(1).getDiameter(), 0f);

        // in table mode a caliper reading outside 10 to 60 is refused, not looked up
        form = (MeasureParamsFragment) shown();
        // Next is pressed again from the form shown after saving, now in table mode.
        form.mathTable.setChecked(true);
        click(form.getView(), R.id.nextBtn);
        single = (NewMeasureFragmentSingle) shown();
        single.stackEt.setText("9");
        // 5.2 lies below that range, so only the toast follows and the log list stays empty.
        single.onValue(5.2f);
        assertEquals(activity.getString(R.string.length_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(0, single.signedLogs.size());
    }
}

/*
 * Checks the stored-data screen: PreviewFragment lists stacks on its first tab and single sets on
 * its second, opens a stack's logs in PreviewStackActivity, and deletes a set after asking. Its
 * static helpers create labels and logs through the DAOs of DbHelper and obtain DbHelper by
 * injecting a bare PreviewFragment. ExportAllFragmentTest and PreviewStackActivityTest reuse these
 * helpers.
 */
package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.data.db.SignedLog;

@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {

    /**
     * Every label gets area A1, species Pine, assortment WC and length 4.5 m; a null stack number
     * makes it a single set.
     */
    static Label label(DbHelper db, String stackNr) throws Exception {
        Label label = new Label();
        label.setAreaCode("A1");
        label.setStackNr(stackNr);
        label.setSpecies("Pine");
        label.setSortiment("WC");
        label.setLength(4.5f);
        db.getLabelDao().create(label);
        return label;
    }

    /**
     * A null log number stores a plain Log through the log DAO, otherwise a SignedLog through the
     * signed DAO; thickness holds the given volume.
     */
    static void log(DbHelper db, Label label, String logNr, float diameter, float volume) throws Exception {
        SignedLog log = new SignedLog();
        log.setLogNr(logNr);
        Log plain = logNr == null ? new Log() : log;
        plain.setLabelId(label.getId());
        plain.setDiameter(diameter);
        plain.setThickness(volume);
        (logNr == null ? db.getLogDao() : db.getLogDaoSigned()).create(plain);
    }

    /**
     * Rows are written through the DbHelper that injection hands out, the same one the screens
     * get, so they show up on those screens.
     */
    static DbHelper dbHelper() {
        PreviewFragment screen = new PreviewFragment();
        LogApp.component.inject(screen);
        return screen.dbHelper;
    }

    /**
     * Reads one text view from the first bound row.
     */
    private static TextView row(PreviewFragment data, int viewId) {
        return data.recyclerView.getChildAt(0).findViewById(viewId);
    }

    @Test
    public void dataListsLabelsByTabShowsOneAndDeletesOneAfterAsking() throws Exception {
        DbHelper db = dbHelper();
        Label stack = label(db, "S7");
        log(db, stack, null, 30, 0.3f);
        Label single = label(db, null);
        log(db, single, "12", 25, 0.2f);
        log(db, single, "13", 26, 0.2f);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navView.getMenu().performIdentifierAction(R.id.nav_data, 0);
        shadowOf(Looper.getMainLooper()).idle();
        PreviewFragment data = (PreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // Only the stack label appears on the first tab.
        assertEquals(1, data.recyclerView.getAdapter().getItemCount());
        assertEquals("S7", row(data, R.id.stackInfoTv).getText().toString());
        assertEquals("A1", row(data, R.id.areaInfoTv).getText().toString());
        row(data, R.id.showBtn).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewStackActivity.class.getName(), shown.getComponent().getClassName());
        // Show starts PreviewStackActivity with the label's id under label_id.
        assertEquals(stack.getId(), shown.getIntExtra("label_id", -1));

        data.tabLay.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, data.recyclerView.getAdapter().getItemCount());
        // Single sets are captioned by their creation time in yyyy-MM-dd HH:mm:ss format.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(single.getCreatedAt()),
                row(data, R.id.stackInfoTv).getText().toString());
        row(data, R.id.deleteBtn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The label is still stored while the confirmation is open.
        assertNotNull(db.getLabelById(single.getId()));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Confirming removes the single label and its signed logs and empties the list, while the
        // stack and its log remain.
        assertNull(db.getLabelById(single.getId()));
        assertEquals(0, db.getLogsSigned(single.getId()).size());
        assertEquals(0, data.recyclerView.getAdapter().getItemCount());
        assertNotNull(db.getLabelById(stack.getId()));
        assertEquals(1, db.getLogs(stack.getId()).size());
    }
}

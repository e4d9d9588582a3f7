/*
 * Exercises CSV export from ExportAllFragment and the DbHelper and AppUtils calls beneath it,
 * using the label and log helpers of PreviewFragmentTest. fill stores two stacks and one single
 * set. The first test clicks each tab's generate button and waits for the result toast, then
 * checks the line count of the written file and the view intent that follows; it also covers a
 * failing name and an export that ends after the screen is left. The second test calls the label
 * lookups and exportCsv directly and compares whole lines.
 */
package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pl.com.valtator.logcaliper.ui.PreviewFragmentTest.*;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.limits.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ExportAllFragmentTest {
    private static final String OK = "File generated successfully";
    private Label single;

    /**
     * Each export file starts with a byte order mark and a quote; this strips the mark, drops all
     * quotes and splits the text into lines.
     */
    private static List<String> csv(File file) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(text.startsWith("\uFEFF\""));
        return Arrays.asList(text.substring(1).replace("\"", "").split("\n"));
    }

    private static File file(String name) {
        return new File(Environment.getExternalStorageDirectory(), "logcaliper_" + name + ".csv");
    }

    /**
     * The export finishes off the main thread, so this polls up to 200 times at 25 ms, about five
     * seconds, idling the main looper until a new toast appears.
     */
    private static String generate(View button) throws Exception {
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Stack S7 gets two plain logs, S8 gets one, and the single set gets two signed logs numbered
     * 12 and 13, five logs in all.
     */
    private DbHelper fill() throws Exception {
        DbHelper db = dbHelper();
        Label stack = label(db, "S7");
        log(db, stack, null, 30, 0.5f);
        log(db, stack, null, 24.5f, 0.25f);
        log(db, label(db, "S8"), null, 40, 1.0f);
        // created_at keeps whole seconds: the single set gets a second of its own
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) Thread.sleep(10);
        single = label(db, null);
        log(db, single, "12", 20, 0.25f);
        log(db, single, "13", 21, 0.125f);
        return db;
    }

    @Test
    public void exportWritesAllStackAndSingleFilesThenViewsThemAndReportsFailure() throws Exception {
        fill();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        activity.navView.getMenu().performIdentifierAction(R.id.nav_export, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ExportAllFragment export = (ExportAllFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        View root = export.getView();

        export.fileNameEt.setText("all");
        assertEquals(OK, generate(root.findViewById(R.id.generateFileBtn)));
        // Six lines: the header plus all five logs.
        assertEquals(6, csv(file("all")).size());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " text/csv " + Uri.fromFile(file("all")),
                view.getAction() + " " + view.getType() + " " + view.getData());

        // The second tab shows the stack controls; type position 1 picks S8, whose file holds the
        // header and its one log.
        export.tabLay.getTabAt(1).select();
        assertEquals(View.VISIBLE, export.stackLay.getVisibility());
        export.spinnerType.setSelection(1);
        assertEquals(OK, generate(root.findViewById(R.id.generateStackBtn)));
        assertEquals(2, csv(file("S8")).size());
        assertEquals(Uri.fromFile(file("S8")), shadowOf(activity).getNextStartedActivity().getData());

        // The third tab exports the single set under the date shown in its spinner: the header
        // plus two logs.
        export.tabLay.getTabAt(2).select();
        String date = (String) export.spinnerSingle.getSelectedItem();
        assertEquals(OK, generate(root.findViewById(R.id.generateSingleBtn)));
        assertEquals(3, csv(file(date)).size());
        assertEquals(Uri.fromFile(file(date)), shadowOf(activity).getNextStartedActivity().getData());

        export.tabLay.getTabAt(0).select();
        // A name that points into a folder that does not exist makes the export fail, with an
        // error toast and no view intent.
        export.fileNameEt.setText("no/such");
        assertEquals("An error occurred", generate(root.findViewById(R.id.generateFileBtn)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the result of an export that ends after the screen was left is dropped, not shown
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        export.fileNameEt.setText("left");
        root.findViewById(R.id.generateFileBtn).performClick();
        activity.navView.getMenu().performIdentifierAction(R.id.nav_measure, 0);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, csv(file("left")).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void labelLookupsAndExportCsvSelectAllOneStackOrOneSingleSet() throws Exception {
        DbHelper db = fill();
        // true lists the stack numbers in order; false lists the creation dates of single sets,
        // here just one.
        assertEquals(Arrays.asList("S7", "S8"), db.getLabelIdentifiers(true));
        List<String> dates = db.getLabelIdentifiers(false);
        assertEquals(1, dates.size());
        assertEquals(single.getId(), db.getLabelByDate(dates.get(0)).getId());
        // A well-formed date with no match gives null, while a date in another format throws
        // ParseException.
        assertNull(db.getLabelByDate("2001-01-01 00:00:00"));
        try {
            db.getLabelByDate("01.01.2001");
            fail("a date in another form is refused");
        } catch (ParseException expected) {
        }

        Context app = RuntimeEnvironment.getApplication();
        // Rows are numbered from 0, decimals use a comma, and single-set logs show their log
        // number in the stack column.
        List<String> all = csv(AppUtils.exportCsv("a", null, null, app, db));
        assertEquals(Arrays.asList(
                "No.;Area code;Stack no.;Species;Assortment;Length [m];Diameter [cm];Volume [m3]",
                "0;A1;S7;Pine;WC;4,5;30,0;0,5", "1;A1;S7;Pine;WC;4,5;24,5;0,25", "2;A1;S8;Pine;WC;4,5;40,0;1,0",
                "3;A1;12;Pine;WC;4,5;20,0;0,25", "4;A1;13;Pine;WC;4,5;21,0;0,125"), all);
        assertEquals(all.subList(0, 3), csv(AppUtils.exportCsv("s", "S7", null, app, db)));
        // Export by date keeps the header and numbers the single set's logs again from 0.
        assertEquals(Arrays.asList(all.get(0), "0;A1;12;Pine;WC;4,5;20,0;0,25", "1;A1;13;Pine;WC;4,5;21,0;0,125"),
                csv(AppUtils.exportCsv("d", null, dates.get(0), app, db)));
        // An unknown stack number yields no file.
        assertNull(AppUtils.exportCsv("x", "S9", null, app, db));
    }
}

/*
 * Opens PreviewStackActivity for a stack and for a single set. It checks the row texts, the total
 * volume, the summary dialog grouped by diameter class, and deleting a log after confirmation.
 */
package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pl.com.valtator.logcaliper.ui.PreviewFragmentTest.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;

@RunWith(RobolectricTestRunner.class)
public class PreviewStackActivityTest {

    /**
     * The screen finds its label through the label_id extra.
     */
    private static PreviewStackActivity open(Label label) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewStackActivity.class)
                .putExtra("label_id", label.getId());
        return Robolectric.buildActivity(PreviewStackActivity.class, intent).setup().get();
    }

    /**
     * Joins the six text views of the first row, each followed by '|'.
     */
    private static String firstRow(PreviewStackActivity screen) {
        View row = screen.recyclerView.getChildAt(0);
        String text = "";
        for (int id : new int[] {R.id.nrTv, R.id.diameterTv, R.id.thicknessTv, R.id.lengthTv, R.id.areaCodeTv, R.id.stackTv}) {
            text += ((TextView) row.findViewById(id)).getText() + "|";
        }
        return text;
    }

    /**
     * Depth-first search for the first TextView whose text starts with start; when none matches,
     * the result is the text reached last in the search.
     */
    private static String findText(View view, String start) {
        String found = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; !found.startsWith(start) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findText(((ViewGroup) view).getChildAt(i), start);
        }
        return found;
    }

    @Test
    public void previewListsLogsWithTotalSummarisesByClassAndDeletesAfterAsking() throws Exception {
        DbHelper db = dbHelper();
        Label stack = label(db, "S7");
        log(db, stack, null, 30, 0.5f);
        log(db, stack, null, 24, 0.25f);
        log(db, stack, null, 35, 0.125f);
        Label single = label(db, null);
        log(db, single, "12", 20, 0.25f);
        log(db, single, "13", 21, 0.25f);

        PreviewStackActivity screen = open(stack);
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("No. 0|Diameter: 30.0 cm|Volume: 0.5 m³|Length: 4.5 m|Area: A1|Stack: S7|", firstRow(screen));
        // The total is the sum of the volumes: 0.5 + 0.25 + 0.125 = 0.875.
        assertEquals("Total volume: 0.875 m³", screen.sumThickTv.getText().toString());

        screen.findViewById(R.id.dialogBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Summary of logs\n\nVolume by formula\n\n"
                + "Class I (14 to 22 cm)\nTotal: 0.0 m³\n\n"
                + "Class II (23 to 30 cm)\n24cm:   1 pcs => 0.25[m3]\n30cm:   1 pcs => 0.5[m3]\nTotal: 0.75 m³\n\n"
                + "Class III (31 cm and more)\n35cm:   1 pcs => 0.125[m3]\nTotal: 0.125 m³\n\n",
                findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Summary of logs"));

        PreviewStackActivity singleScreen = open(single);
        // A single set's row shows the log number where a stack row shows the stack.
        assertEquals("No. 0|Diameter: 20.0 cm|Volume: 0.25 m³|Length: 4.5 m|Area: A1|Log no.: 12|", firstRow(singleScreen));
        singleScreen.recyclerView.getChildAt(0).findViewById(R.id.deleteBtn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both logs stay stored until the dialog's Yes.
        assertEquals(2, db.getLogsSigned(single.getId()).size());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Confirming deletes one log, and the total drops to the remaining 0.25 m³.
        assertEquals(1, db.getLogsSigned(single.getId()).size());
        assertEquals(1, singleScreen.recyclerView.getAdapter().getItemCount());
        assertEquals("Total volume: 0.25 m³", singleScreen.sumThickTv.getText().toString());
    }
}

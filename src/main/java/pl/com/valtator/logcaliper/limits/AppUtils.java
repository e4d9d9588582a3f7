/*
 * Static helpers: picking a spinner entry by its text, closing the soft keyboard, computing a
 * log's volume from diameter and length, and exporting stored labels and logs to a
 * semicolon-separated CSV file on external storage. calculateVolume widens the diameter with
 * estimateBarkThickness before applying the cylinder formula.
 */
package pl.com.valtator.logcaliper.limits;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Label;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.data.db.SignedLog;

public class AppUtils {

    /**
     * Selects the first entry whose toString matches item, ignoring case. Null arguments or no
     * match leave the selection unchanged.
     */
    public static void selectSpinnerItem(Spinner itemSpinner, String item) {

        if (item == null || itemSpinner == null) {
            return;
        }
        // The adapter must be an ArrayAdapter, or this cast throws ClassCastException.
        ArrayAdapter adapter = (ArrayAdapter) itemSpinner.getAdapter();

        for (int i = 0; i < adapter.getCount(); ++i) {
            Object obj = adapter.getItem(i);
            if (obj != null && obj.toString().equalsIgnoreCase(item)) {
                itemSpinner.setSelection(i);
                return;
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new view is made so there is a view to read a window token from.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static float calculateVolume(float diam, float length) {
        float bark = estimateBarkThickness(length, diam);
        // π·d²·L/40000 gives m³ for d in cm and L in m. Example: d=30, L=4 gives bark≈0.846, then
        // 30+0.846·4/2≈31.69, and 31.69²·π·4/40000≈0.316.
        double pcsVolume = Math.pow(diam + bark * length / 2.0F, 2.0) * Math.PI * length / 40000.0;
        return (float) pcsVolume;
    }

    public static File exportCsv(String name, String stackNr, String date, Context context, DbHelper db) {

        File file = null;
        FileOutputStream os = null;

        try {

            //create a file on the sdcard to export the
            //database contents to
            file = new File(Environment.getExternalStorageDirectory() + "/logcaliper_" + name + ".csv");
            os = new FileOutputStream(file);
            // UTF-8 byte order mark
            os.write(0xef);
            os.write(0xbb);
            os.write(0xbf);
            CSVWriter csvWrite = new CSVWriter(new OutputStreamWriter(os), ';');

            String arrStr[] = {context.getString(R.string.nr), context.getString(R.string.area_code), context.getString(R.string.stack_nr),
                    context.getString(R.string.species), context.getString(R.string.sortiment), context.getString(R.string.length_m),
                    context.getString(R.string.diameter_cm), context.getString(R.string.thickness_m3)};
            csvWrite.writeNext(arrStr);
            // Row numbers start at 0 and keep counting across labels, so two labels with 3 and 2
            // logs give rows 0 to 4.
            int nr = 0;

            List<Label> labels = new ArrayList<>();
            // A stack number alone or a date alone selects one label. If both are null or both are
            // given, every label is exported.
            if (stackNr == null && date != null) {
                labels.add(db.getLabelByDate(date));
            } else if (stackNr != null && date == null) {
                labels.add(db.getLabelByStackNr(stackNr));
            } else {
                labels = db.getLabels();
            }

            // arrStr is the header array reused for each row, so every field set below overwrites
            // the previous row's value.
            for (Label label : labels) {
                arrStr[1] = label.getAreaCode();
                arrStr[3] = label.getSpecies();
                arrStr[4] = label.getSortiment();
                // Decimal points are written as commas; the semicolon separator keeps them from
                // splitting fields.
                arrStr[5] = String.valueOf(label.getLength()).replace('.', ',');
                // A label with no stack number puts each log's own number in column 2. A label
                // with a stack number repeats it on every row.
                if (label.getStackNr() == null) {
                    for (SignedLog item : (List<SignedLog>) db.getLogsSigned(label.getId())) {
                        arrStr[0] = String.valueOf(nr);
                        arrStr[2] = item.getLogNr();
                        arrStr[6] = String.valueOf(item.getDiameter()).replace('.', ',');
                        arrStr[7] = String.valueOf(item.getThickness()).replace('.', ',');
                        ++nr;
                        csvWrite.writeNext(arrStr);
                    }
                } else {
                    arrStr[2] = label.getStackNr();
                    for (Log item : (List<Log>) db.getLogs(label.getId())) {
                        arrStr[0] = String.valueOf(nr);
                        arrStr[6] = String.valueOf(item.getDiameter()).replace('.', ',');
                        arrStr[7] = String.valueOf(item.getThickness()).replace('.', ',');
                        ++nr;
                        csvWrite.writeNext(arrStr);
                    }
                }
            }
            csvWrite.close();

        } catch (Exception e) {
            // The stream is closed and the partly written file removed.
            try {
                if (os != null) os.close();
            } catch (IOException ignored) {
            }
            // A null label from either lookup fails on its first getter and also ends up here, so
            // the caller gets null and no file.
            file.delete();
            return null;
        }
        return file;
    }


    /**
     * Computes 0.1·(74·L⁻³ + 6.2 + (0.48/√L − 0.12)·(d − 22 + 0.3·L)), taking length first. L=0
     * makes its terms infinite, so the result is infinite or NaN.
     */
    private static float estimateBarkThickness(float length, float diam) {
        return (float) ((Math.pow(length, -3.0) * 74.0 + 6.2 + (0.48d / Math.sqrt(length) - 0.12d) * ((diam - 22.0f) + length * 0.3)) * 0.1);
    }
}

/*
 * Drives the two list screens reached from the settings menu, one for assortments and one for
 * species, starting from the main activity's drawer. Helpers open a screen by capturing the intent
 * SettingsFragment starts, add a name through the screen's dialog, and read the row texts of the
 * list. Each step idles the main looper so posted work and fragment transactions finish before the
 * assertions. The tests check the seeded rows, that an empty name is refused with a toast, that a
 * new name is appended, and that deleting a row changes both the list and the database.
 */
package pl.com.valtator.logcaliper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.com.valtator.logcaliper.R;
import pl.com.valtator.logcaliper.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures the list and lays it out into a 1000 by 5000 box so every row is bound as a child
     * view before the texts are read.
     */
    private static List<String> rows(RecyclerView list) {
        idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.itemTv)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the dialog so the caller can tell whether saving closed it or left it open.
     */
    private static DialogFragment add(FragmentActivity screen, String tag, String name) {
        screen.findViewById(R.id.addBtn).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.getView().findViewById(R.id.nameEt)).setText(name);
        dialog.getView().findViewById(R.id.saveBtn).performClick();
        idle();
        return dialog;
    }

    /**
     * The started activity is only recorded, not launched, so the intent is returned for the
     * caller to check and then build the screen from.
     */
    private static Intent open(int buttonId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_manage, 0);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        main.findViewById(buttonId).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void assortmentsListAddRefusingEmptyNameAndDelete() throws Exception {
        Intent intent = open(R.id.manageSortBtn);
        assertEquals(SortymentActivity.class.getName(), intent.getComponent().getClassName());
        SortymentActivity screen = Robolectric.buildActivity(SortymentActivity.class, intent).setup().get();
        // The list starts with the rows of the sortiment_array resource, five of them by the count
        // asserted below.
        assertEquals(Arrays.asList(screen.getResources().getStringArray(R.array.sortiment_array)), rows(screen.recyclerView));

        // Saving an empty name shows a toast, keeps the dialog open and stores nothing.
        DialogFragment dialog = add(screen, "sortymentDetailsDialog", "");
        assertEquals("Check the data", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(5, screen.dbHelper.getSortyments().size());
        ((EditText) dialog.getView().findViewById(R.id.nameEt)).setText("Chips");
        dialog.getView().findViewById(R.id.saveBtn).performClick();
        idle();
        assertFalse(dialog.isAdded());
        // the dialog's RefreshEvent on the bus refreshes the list while the screen stays resumed
        List<String> names = rows(screen.recyclerView);
        assertEquals(6, names.size());
        assertEquals("Chips", names.get(5));

        // Deleting the first row removes it from the database too, and the list keeps the same
        // order as getSortymentsArray.
        screen.recyclerView.getChildAt(0).findViewById(R.id.deleteBtn).performClick();
        names = rows(screen.recyclerView);
        assertEquals(Arrays.asList("Pulpwood", "Veneer logs", "Poles", "Firewood", "Chips"), names);
        assertEquals(names, Arrays.asList(screen.dbHelper.getSortymentsArray()));
    }

    @Test
    public void speciesListAddAndDelete() {
        Intent intent = open(R.id.manageSpeciesBtn);
        assertEquals(ManageSpeciesActivity.class.getName(), intent.getComponent().getClassName());
        ManageSpeciesActivity screen = Robolectric.buildActivity(ManageSpeciesActivity.class, intent).setup().get();
        assertEquals(Arrays.asList(screen.getResources().getStringArray(R.array.species_array)), rows(screen.recyclerView));

        // The species list starts with eight rows; a new name lands at index 8, and deleting it
        // brings the stored count back to 8.
        add(screen, "dialManagetag", "");
        assertEquals("Check the data", ShadowToast.getTextOfLatestToast());
        assertEquals(8, screen.dbHelper.getSpecies().size());
        assertFalse(add(screen, "dialManagetag", "Ash").isAdded());
        assertEquals("Ash", rows(screen.recyclerView).get(8));

        screen.recyclerView.getChildAt(8).findViewById(R.id.deleteBtn).performClick();
        assertFalse(rows(screen.recyclerView).contains("Ash"));
        assertEquals(8, screen.dbHelper.getSpecies().size());
    }
}

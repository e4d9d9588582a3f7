package pl.com.valtator.logcaliper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;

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
        assertEquals(View.VISIBLE, form.stackEt.getVisibility());
        assertTrue(form.spinnerType.getAdapter().getCount() > 0);
    }
}

/*
 * Supplies the app-wide objects: the app itself, an event bus, the database helper, a measurement
 * record, default shared preferences, and registration settings built on those preferences.
 */
package pl.com.valtator.logcaliper.di;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Singleton;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.data.MeasurementRecord;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;
import pl.com.valtator.logcaliper.data.db.DbHelper;

public class AppModule {
    public final LogApp app;

    public AppModule(LogApp app) {
        this.app = app;
    }

    @Singleton
    LogApp provideApp() {
        return app;
    }

    @Singleton
    com.squareup.otto.Bus provideApi() {
        // Builds a new bus on each call. The caching in the component reduces this to one bus per
        // component.
        return new com.byoutline.ottoeventcallback.PostFromAnyThreadBus();
    }

    @Singleton
    DbHelper provideDbHelper(LogApp app) {
        return new DbHelper(app);
    }

    @Singleton
    MeasurementRecord provideRepository() {
        return new MeasurementRecord();
    }

    @Singleton
    RegistrationPrefs provideSettings(SharedPreferences preferences) {
        return new RegistrationPrefs(preferences);
    }

    @Singleton
    SharedPreferences providePreferences(LogApp app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

}

/*
 * Application class that builds the app's one dependency component in onCreate and keeps it in a
 * static field.
 */
package pl.com.valtator.logcaliper;

import android.app.Application;
import android.os.StrictMode;

import pl.com.valtator.logcaliper.di.AppComponent;
import pl.com.valtator.logcaliper.di.AppModule;
import pl.com.valtator.logcaliper.di.DaggerAppComponent;

public class LogApp extends Application {

    /**
     * Null until onCreate has run.
     */
    public static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().setModule(new AppModule(this)).build();

        // An empty builder turns on no VM checks, so this replaces any earlier VM policy with one
        // that detects nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    }


}

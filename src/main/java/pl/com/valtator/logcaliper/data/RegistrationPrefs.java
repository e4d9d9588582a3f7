package pl.com.valtator.logcaliper.data;

import android.content.SharedPreferences;

/**
 * A utility class to keep track of whether this device is already registered,
 * stored as a flag in the shared preferences.
 *
 */
public class RegistrationPrefs {

    private boolean registered;

    private final SharedPreferences prefs;

    public RegistrationPrefs(SharedPreferences prefs) {

        this.registered = false;
        this.prefs = prefs;
    }

    /**
     * Load the needed shared prefs
     */
    public void load() {

        // Must be called before isRegistered, which reports false until then.
        registered = prefs.getBoolean("register-dev", false);
    }

    /**
     * Check if device already registered
     * @return true if registered
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Store the registered flag in the shared preferences
     */
    public void markRegistered() {

        // This only writes the preference, and apply does so asynchronously. isRegistered stays
        // unchanged until load runs again.
        prefs.edit().putBoolean("register-dev", true).apply();
    }
}

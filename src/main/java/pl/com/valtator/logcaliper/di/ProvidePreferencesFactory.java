/*
 * Factory that fetches the app's default shared preferences, taking the app from an upstream
 * provider and rejecting a null result.
 */
package pl.com.valtator.logcaliper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.LogApp;

public final class ProvidePreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;
    private final Provider<LogApp> appProvider;

    public ProvidePreferencesFactory(AppModule module, Provider<LogApp> appProvider) {
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    /**
     * get and provide give the same result; get is the entry point the Factory interface requires.
     */
    @Override public SharedPreferences get() {
        return provide();
    }

    public SharedPreferences provide() {
        // The app is resolved first, so any failure in the app provider shows up here, on get, not
        // at construction.
        return Preconditions.checkNotNull(module.providePreferences(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule module, Provider<LogApp> appProvider) {
        return new ProvidePreferencesFactory(module, appProvider);
    }
}

/*
 * Factory that builds registration settings from shared preferences obtained through another
 * provider, and rejects a null result.
 */
package pl.com.valtator.logcaliper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.RegistrationPrefs;

public final class ProvideSettingsFactory implements Factory<RegistrationPrefs> {
    private final AppModule module;
    /**
     * Held as a provider rather than a value, so the preferences are resolved only when settings
     * are first requested.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public ProvideSettingsFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override public RegistrationPrefs get() {
        return provide();
    }

    public RegistrationPrefs provide() {
        // Each call wraps the preferences in a new RegistrationPrefs. A null from the module
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSettings(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegistrationPrefs> create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        return new ProvideSettingsFactory(module, preferencesProvider);
    }
}

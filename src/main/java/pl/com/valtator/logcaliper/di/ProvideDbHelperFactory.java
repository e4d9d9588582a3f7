/*
 * Factory that builds a database helper from the app obtained through another provider, and
 * rejects a null result.
 */
package pl.com.valtator.logcaliper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class ProvideDbHelperFactory implements Factory<DbHelper> {
    private final AppModule module;
    private final Provider<LogApp> appProvider;

    public ProvideDbHelperFactory(AppModule module, Provider<LogApp> appProvider) {
        assert module != null;
        this.module = module;
        // Checked only with assertions enabled. Otherwise a null provider is stored and fails on
        // the first get.
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override public DbHelper get() {
        return provide();
    }

    public DbHelper provide() {
        // The app provider is queried and a new DbHelper made on every call, so sharing one helper
        // depends on the DoubleCheck wrapper in the component.
        return Preconditions.checkNotNull(module.provideDbHelper(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DbHelper> create(AppModule module, Provider<LogApp> appProvider) {
        return new ProvideDbHelperFactory(module, appProvider);
    }
}

/*
 * Factory that returns the module's LogApp on each get and rejects null.
 */
package pl.com.valtator.logcaliper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.valtator.logcaliper.LogApp;

public final class ProvideAppFactory implements Factory<LogApp> {
    private final AppModule module;

    public ProvideAppFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public LogApp get() {
        return provide();
    }

    public LogApp provide() {
        // The module hands back the app it was constructed with, so repeated calls return the same
        // object even without caching.
        return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogApp> create(AppModule module) {
        return new ProvideAppFactory(module);
    }
}

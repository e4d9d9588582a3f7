/*
 * Factory that asks the module for an event bus on each get and rejects a null result.
 */
package pl.com.valtator.logcaliper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiFactory implements Factory<com.squareup.otto.Bus> {
    private final AppModule module;

    public ProvideApiFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public com.squareup.otto.Bus get() {
        return provide();
    }

    public com.squareup.otto.Bus provide() {
        // Each call builds a fresh bus. A null from the module throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.squareup.otto.Bus> create(AppModule module) {
        return new ProvideApiFactory(module);
    }
}

/*
 * Factory that asks the module for a MeasurementRecord on each get and rejects null.
 */
package pl.com.valtator.logcaliper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.com.valtator.logcaliper.data.MeasurementRecord;

public final class ProvideRepositoryFactory implements Factory<MeasurementRecord> {
    private final AppModule module;

    public ProvideRepositoryFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public MeasurementRecord get() {
        return provide();
    }

    public MeasurementRecord provide() {
        // The module creates a new record on every call, so one shared record depends on the
        // DoubleCheck wrapper in the component.
        return Preconditions.checkNotNull(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MeasurementRecord> create(AppModule module) {
        return new ProvideRepositoryFactory(module);
    }
}

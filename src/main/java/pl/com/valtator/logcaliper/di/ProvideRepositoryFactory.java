package pl.com.valtator.logcaliper.di;

import pl.com.valtator.logcaliper.data.MeasurementRecord;

/**
 * provideRepository creates a new MeasurementRecord on each call. Any sharing depends on how
 * DaggerAppComponent wraps this factory.
 */
public final class ProvideRepositoryFactory implements a.a.b<MeasurementRecord> {
    private final AppModule module;

    public ProvideRepositoryFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public MeasurementRecord get() {
        return provide();
    }

    public MeasurementRecord provide() {
        return a.a.c.a(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b<MeasurementRecord> create(AppModule module) {
        return new ProvideRepositoryFactory(module);
    }
}

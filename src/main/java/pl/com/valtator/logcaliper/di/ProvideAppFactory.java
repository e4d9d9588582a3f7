package pl.com.valtator.logcaliper.di;

import pl.com.valtator.logcaliper.LogApp;

/**
 * Returns the LogApp held by AppModule, which is the instance handed to it in LogApp.onCreate.
 */
public final class ProvideAppFactory implements a.a.b<LogApp> {
    private final AppModule module;

    public ProvideAppFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public LogApp get() {
        return provide();
    }

    public LogApp provide() {
        return a.a.c.a(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b<LogApp> create(AppModule module) {
        return new ProvideAppFactory(module);
    }
}

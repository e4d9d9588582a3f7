package pl.com.valtator.logcaliper.di;

/**
 * Both get() and provide() call provideApi() on every call. No instance is kept in this class.
 */
public final class ProvideApiFactory implements a.a.b<com.d.a.b> {
    private final AppModule module;

    public ProvideApiFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public com.d.a.b get() {
        return provide();
    }

    public com.d.a.b provide() {
        return a.a.c.a(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b<com.d.a.b> create(AppModule module) {
        return new ProvideApiFactory(module);
    }
}

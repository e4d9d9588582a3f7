package pl.com.valtator.logcaliper.settings;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.db.DbHelper;

/**
 * Sets dbHelper and bus on a SortymentActivity. Each call runs get() on both providers again, so
 * whether instances are shared depends on the providers.
 */
public final class SortymentActivityInjector implements a.a_2<SortymentActivity> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<com.d.a.b> busProvider;

  public SortymentActivityInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.d.a.b> busProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider is stored and fails
    // at get() during injection.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static a.a_2<SortymentActivity> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.d.a.b> busProvider) {
    return new SortymentActivityInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void a(SortymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

package pl.com.valtator.logcaliper.settings;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class SpeciesAddDialogFragmentInjector implements a.a_2<SpeciesAddDialogFragment> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<com.d.a.b> busProvider;

  /**
   * Asserts run only when assertions are enabled. Otherwise a null provider is stored and throws
   * at get() the first time a fragment is injected.
   */
  public SpeciesAddDialogFragmentInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.d.a.b> busProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static a.a_2<SpeciesAddDialogFragment> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.d.a.b> busProvider) {
    return new SpeciesAddDialogFragmentInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void a(SpeciesAddDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

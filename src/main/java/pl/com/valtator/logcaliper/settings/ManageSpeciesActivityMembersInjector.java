package pl.com.valtator.logcaliper.settings;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class ManageSpeciesActivityMembersInjector
    implements a.a_2<ManageSpeciesActivity> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<com.d.a.b> busProvider;

  public ManageSpeciesActivityMembersInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.d.a.b> busProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and only
    // fails later at get().
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static a.a_2<ManageSpeciesActivity> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.d.a.b> busProvider) {
    return new ManageSpeciesActivityMembersInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void a(ManageSpeciesActivity instance) {
    // Checked before either provider is asked, so a null instance touches no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

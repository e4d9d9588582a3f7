/*
 * Sets the dbHelper and bus fields of a ManageSpeciesActivity from two providers supplied at
 * construction. Each injectMembers call asks both providers again, so whether instances are shared
 * depends on what the providers return.
 */
package pl.com.valtator.logcaliper.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class ManageSpeciesActivityMembersInjector
    implements MembersInjector<ManageSpeciesActivity> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<com.squareup.otto.Bus> busProvider;

  public ManageSpeciesActivityMembersInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // Java asserts are checked only when assertions are enabled. With them off, a null provider is
    // not caught here and fails later with a NullPointerException in injectMembers.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ManageSpeciesActivity> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new ManageSpeciesActivityMembersInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(ManageSpeciesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private and visible from this
    // package.
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

/*
 * Fills the dbHelper and bus fields of a SortymentActivity from two providers stored at
 * construction. Each injectMembers call asks both providers again, so the providers' own scoping
 * decides whether an activity receives a shared or a new instance. The static create method only
 * calls the constructor.
 */
package pl.com.valtator.logcaliper.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class SortymentActivityInjector implements MembersInjector<SortymentActivity> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<com.squareup.otto.Bus> busProvider;

  public SortymentActivityInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails only when injectMembers calls it.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SortymentActivity> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new SortymentActivityInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(SortymentActivity instance) {
    // The null check comes before either provider is asked, so no provider's get runs for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

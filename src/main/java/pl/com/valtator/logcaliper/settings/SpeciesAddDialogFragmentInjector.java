/*
 * Sets the dbHelper and bus fields of a SpeciesAddDialogFragment from two providers kept since
 * construction. Every injectMembers call goes back to the providers, so their scoping decides
 * whether a dialog gets a shared or a new object. create is a static shortcut for the constructor.
 */
package pl.com.valtator.logcaliper.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class SpeciesAddDialogFragmentInjector implements MembersInjector<SpeciesAddDialogFragment> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<com.squareup.otto.Bus> busProvider;

  public SpeciesAddDialogFragmentInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // With assertions disabled, a null provider passes here and only fails once injectMembers
    // calls get on it.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SpeciesAddDialogFragment> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new SpeciesAddDialogFragmentInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(SpeciesAddDialogFragment instance) {
    // The target is checked before any provider is called, so a null dialog never triggers a
    // provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

/*
 * Sets the dbHelper and bus fields of a SortimentAddDialogFragment from the providers given at
 * construction. Each injectMembers call reads both providers again, so a repeated injection
 * replaces the fields with whatever the providers return at that time.
 */
package pl.com.valtator.logcaliper.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class SortimentAddDialogFragmentMembersInjector
    implements MembersInjector<SortimentAddDialogFragment> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<com.squareup.otto.Bus> busProvider;

  public SortimentAddDialogFragmentMembersInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // Java asserts run only when assertions are enabled. With them off, a null provider is not
    // caught here and fails when injectMembers calls it.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SortimentAddDialogFragment> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new SortimentAddDialogFragmentMembersInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(SortimentAddDialogFragment instance) {
    // A null instance is rejected up front with a clear message, rather than failing with a bare
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

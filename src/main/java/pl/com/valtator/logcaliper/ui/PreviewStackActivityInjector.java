/*
 * Dagger members injector that gives a PreviewStackActivity its DbHelper and its Otto event bus.
 * Both providers are stored at construction, and each injectMembers call takes one value from each
 * of them.
 */
package pl.com.valtator.logcaliper.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class PreviewStackActivityInjector implements MembersInjector<PreviewStackActivity> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  public PreviewStackActivityInjector(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // The null checks are asserts, so they have effect only when assertions are enabled.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PreviewStackActivity> create(
      Provider<DbHelper> dbHelperProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new PreviewStackActivityInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(PreviewStackActivity instance) {
    // A null activity throws before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // dbHelper is assigned before bus, so if the DbHelper provider throws, bus stays unset.
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
  }
}

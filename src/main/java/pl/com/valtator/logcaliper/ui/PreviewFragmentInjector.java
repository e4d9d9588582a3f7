/*
 * Dagger members injector that sets PreviewFragment.dbHelper from a stored DbHelper provider
 * whenever injectMembers runs.
 */
package pl.com.valtator.logcaliper.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class PreviewFragmentInjector implements MembersInjector<PreviewFragment> {
  private final Provider<DbHelper> dbHelperProvider;

  public PreviewFragmentInjector(Provider<DbHelper> dbHelperProvider) {
    // Checked only with assertions enabled.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<PreviewFragment> create(Provider<DbHelper> dbHelperProvider) {
    return new PreviewFragmentInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {
    // A null fragment fails here rather than when the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
  }
}

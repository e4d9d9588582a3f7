/*
 * Fills the dbHelper field of an ExportAllFragment from a DbHelper provider. The constructor and
 * the static provide method build the same injector, and each injectMembers call reads the
 * provider once through get().
 */
package pl.com.valtator.logcaliper.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportAllFragmentMembersInjector implements MembersInjector<ExportAllFragment> {
  private final Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider;

  public ExportAllFragmentMembersInjector(
      Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider) {  
    // The assert runs only when assertions are enabled, so a null provider would otherwise show up
    // later as a NullPointerException inside injectMembers.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<ExportAllFragment> provide(
      Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider) {  
    return new ExportAllFragmentMembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(ExportAllFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
  }
}

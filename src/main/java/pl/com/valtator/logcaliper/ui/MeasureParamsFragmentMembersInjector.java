/*
 * Injects a MeasureParamsFragment with a MeasurementRecord, stored in params, and a DbHelper,
 * stored in dbHelper. Both providers are held from construction, and each injectMembers call reads
 * each of them once, in that order.
 */
package pl.com.valtator.logcaliper.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasureParamsFragmentMembersInjector implements MembersInjector<MeasureParamsFragment> {
  private final Provider<pl.com.valtator.logcaliper.data.MeasurementRecord> settingsProvider;

  private final Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider;

  public MeasureParamsFragmentMembersInjector(
      Provider<pl.com.valtator.logcaliper.data.MeasurementRecord> settingsProvider,
      Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider) {  
    // These asserts only run when assertions are enabled; without them a null provider fails
    // later, in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<MeasureParamsFragment> provide(
      Provider<pl.com.valtator.logcaliper.data.MeasurementRecord> settingsProvider,
      Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider) {  
    return new MeasureParamsFragmentMembersInjector(settingsProvider, dbHelperProvider);
  }

  @Override
  public void injectMembers(MeasureParamsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MeasurementRecord provider, named settingsProvider, fills the field called params.
    instance.params = settingsProvider.get();
    instance.dbHelper = dbHelperProvider.get();
  }
}

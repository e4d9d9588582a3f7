/*
 * Injects four dependencies into a NewMeasureFragmentSingle: a MeasurementRecord, a DbHelper, the
 * Otto Bus and RegistrationPrefs. The providers are fixed when the injector is built, through the
 * constructor or the static provide method. Each injectMembers call reads every provider once and
 * writes the four fields in a set order.
 */
package pl.com.valtator.logcaliper.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMeasureFragmentSingleMembersInjector implements MembersInjector<NewMeasureFragmentSingle> {
  private final Provider<pl.com.valtator.logcaliper.data.MeasurementRecord> settingsProvider;

  private final Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<pl.com.valtator.logcaliper.data.RegistrationPrefs> licenseManagerProvider;

  public NewMeasureFragmentSingleMembersInjector(
      Provider<pl.com.valtator.logcaliper.data.MeasurementRecord> settingsProvider,
      Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<pl.com.valtator.logcaliper.data.RegistrationPrefs> licenseManagerProvider) {  
    // Each null check is an assert, so it only runs when assertions are enabled; otherwise a null
    // provider surfaces as a NullPointerException during injection.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert licenseManagerProvider != null;
    this.licenseManagerProvider = licenseManagerProvider;
  }

  public static MembersInjector<NewMeasureFragmentSingle> provide(
      Provider<pl.com.valtator.logcaliper.data.MeasurementRecord> settingsProvider,
      Provider<pl.com.valtator.logcaliper.data.db.DbHelper> dbHelperProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<pl.com.valtator.logcaliper.data.RegistrationPrefs> licenseManagerProvider) {  
    return new NewMeasureFragmentSingleMembersInjector(settingsProvider, dbHelperProvider, busProvider, licenseManagerProvider);
  }

  @Override
  public void injectMembers(NewMeasureFragmentSingle instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider and field names differ: the MeasurementRecord goes into measureState.
    instance.measureState = settingsProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
    // The RegistrationPrefs value lands in the fragment's settings field, not in a field named
    // after the license manager.
    instance.settings = licenseManagerProvider.get();
  }
}

/*
 * Dagger members injector that fills four fields of a NewMeasureFragment: record, dbHelper, bus
 * and logLimits. The constructor, or the static create wrapper, stores one provider per field.
 * Each injectMembers call then asks every provider for a value and assigns it, so whether the
 * fragment shares instances with other classes depends on how those providers are scoped.
 */
package pl.com.valtator.logcaliper.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import pl.com.valtator.logcaliper.data.MeasurementRecord;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;
import pl.com.valtator.logcaliper.data.db.DbHelper;

public final class NewMeasureFragmentInjector implements MembersInjector<NewMeasureFragment> {
  private final Provider<MeasurementRecord> labelRepositoryProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<RegistrationPrefs> settingsProvider;

  public NewMeasureFragmentInjector(
      Provider<MeasurementRecord> labelRepositoryProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<RegistrationPrefs> settingsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert labelRepositoryProvider != null;
    this.labelRepositoryProvider = labelRepositoryProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NewMeasureFragment> create(
      Provider<MeasurementRecord> labelRepositoryProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<RegistrationPrefs> settingsProvider) {
    return new NewMeasureFragmentInjector(
        labelRepositoryProvider,
        dbHelperProvider,
        busProvider,
        settingsProvider);
  }

  @Override
  public void injectMembers(NewMeasureFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so a provider that throws leaves the fields after it
    // unassigned.
    instance.record = labelRepositoryProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    instance.bus = busProvider.get();
    instance.logLimits = settingsProvider.get();
  }
}

/*
 * Wires the module's factories into cached providers and hands those providers to per-class member
 * injectors, which the inject methods then run. A component is made through Builder, which
 * requires an AppModule. initialize creates every provider and injector once, up front. Each
 * module-backed provider is memoized, so all injected classes and both getters share one bus, one
 * database helper, one measurement record and one settings object per component. The objects
 * themselves are built lazily, on the first get or injection that needs them.
 */
package pl.com.valtator.logcaliper.di;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.data.MeasurementRecord;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;
import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.settings.ManageSpeciesActivityMembersInjector;
import pl.com.valtator.logcaliper.settings.SortimentAddDialogFragmentMembersInjector;
import pl.com.valtator.logcaliper.settings.SortymentActivityInjector;
import pl.com.valtator.logcaliper.settings.SpeciesAddDialogFragmentInjector;
import pl.com.valtator.logcaliper.settings.ManageSpeciesActivity;
import pl.com.valtator.logcaliper.settings.SortimentAddDialogFragment;
import pl.com.valtator.logcaliper.settings.SortymentActivity;
import pl.com.valtator.logcaliper.settings.SpeciesAddDialogFragment;
import pl.com.valtator.logcaliper.ui.ExportAllFragment;
import pl.com.valtator.logcaliper.ui.ExportAllFragmentMembersInjector;
import pl.com.valtator.logcaliper.ui.MainActivity;
import pl.com.valtator.logcaliper.ui.MainActivityMembersInjector;
import pl.com.valtator.logcaliper.ui.MeasureParamsFragment;
import pl.com.valtator.logcaliper.ui.MeasureParamsFragmentMembersInjector;
import pl.com.valtator.logcaliper.ui.NewMeasureFragment;
import pl.com.valtator.logcaliper.ui.NewMeasureFragmentInjector;
import pl.com.valtator.logcaliper.ui.NewMeasureFragmentSingle;
import pl.com.valtator.logcaliper.ui.NewMeasureFragmentSingleMembersInjector;
import pl.com.valtator.logcaliper.ui.PreviewFragment;
import pl.com.valtator.logcaliper.ui.PreviewFragmentInjector;
import pl.com.valtator.logcaliper.ui.PreviewStackActivity;
import pl.com.valtator.logcaliper.ui.PreviewStackActivityInjector;
import pl.com.valtator.logcaliper.ui.RegisterFragment;
import pl.com.valtator.logcaliper.ui.RegisterFragmentInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field here is assigned once in initialize and afterwards only read.
   */
  private Provider<MeasurementRecord> dataProvider;
  private Provider<LogApp> appProvider;
  private Provider<DbHelper> dbHelperProvider;
  private MembersInjector<MeasureParamsFragment> measureParamsFragmentMembersInjector;
  private Provider<com.squareup.otto.Bus> apiProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<RegistrationPrefs> settingsProvider;
  private MembersInjector<NewMeasureFragment> newMeasureFragmentInjector;
  private MembersInjector<PreviewFragment> previewFragmentInjector;
  private MembersInjector<ExportAllFragment> exportAllFragmentMembersInjector;
  private MembersInjector<PreviewStackActivity> previewStackActivityInjector;
  private MembersInjector<NewMeasureFragmentSingle> newMeasureFragmentSingleMembersInjector;
  private MembersInjector<RegisterFragment> registerFragmentInjector;
  private MembersInjector<MainActivity> mainActivityInjector;
  private MembersInjector<ManageSpeciesActivity> manageSpeciesActivityInjector;
  private MembersInjector<SortymentActivity> sortymentActivityInjector;
  private MembersInjector<SpeciesAddDialogFragment> speciesAddDialogFragmentInjector;
  private MembersInjector<SortimentAddDialogFragment> sortimentAddDialogFragmentInjector;

  private DaggerAppComponent(Builder builder) {
    // This is checked only when the VM runs with assertions enabled; build always passes a
    // Builder.
    assert builder != null;
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Every module-backed factory goes through DoubleCheck.provider. The injectors below receive those
    // results, not the bare factories.
    this.dataProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(builder.appModule));
    // appProvider must be assigned before the db-helper and preferences factories are created,
    // because they capture its current value. Created earlier, they would hold null and fail on
    // their first get.
    this.appProvider = DoubleCheck.provider(ProvideAppFactory.create(builder.appModule));
    this.dbHelperProvider =
        DoubleCheck.provider(ProvideDbHelperFactory.create(builder.appModule, appProvider));
    // Needs only the data and db-helper providers, so it can be built before the bus provider
    // exists.
    this.measureParamsFragmentMembersInjector =
        MeasureParamsFragmentMembersInjector.provide(dataProvider, dbHelperProvider);
    this.apiProvider = DoubleCheck.provider(ProvideApiFactory.create(builder.appModule));
    this.preferencesProvider =
        DoubleCheck.provider(ProvidePreferencesFactory.create(builder.appModule, appProvider));
    // Reads preferencesProvider, so it must follow that assignment.
    this.settingsProvider =
        DoubleCheck.provider(ProvideSettingsFactory.create(builder.appModule, preferencesProvider));
    // Uses all four shared providers, and each of them is assigned above. Any injector added here
    // must likewise come after the providers it takes.
    this.newMeasureFragmentInjector =
        NewMeasureFragmentInjector.create(
            dataProvider, dbHelperProvider, apiProvider, settingsProvider);
    // The preview and export injectors take only the database helper.
    this.previewFragmentInjector = PreviewFragmentInjector.create(dbHelperProvider);
    this.exportAllFragmentMembersInjector =
        ExportAllFragmentMembersInjector.provide(dbHelperProvider);
    this.previewStackActivityInjector =
        PreviewStackActivityInjector.create(dbHelperProvider, apiProvider);
    this.newMeasureFragmentSingleMembersInjector =
        NewMeasureFragmentSingleMembersInjector.provide(
            dataProvider, dbHelperProvider, apiProvider, settingsProvider);
    this.registerFragmentInjector = RegisterFragmentInjector.create(settingsProvider);
    this.mainActivityInjector = MainActivityMembersInjector.provide(settingsProvider);
    // The four settings-screen injectors share the same db-helper and bus providers.
    this.manageSpeciesActivityInjector =
        ManageSpeciesActivityMembersInjector.create(dbHelperProvider, apiProvider);
    this.sortymentActivityInjector =
        SortymentActivityInjector.create(dbHelperProvider, apiProvider);
    this.speciesAddDialogFragmentInjector =
        SpeciesAddDialogFragmentInjector.create(dbHelperProvider, apiProvider);
    this.sortimentAddDialogFragmentInjector =
        SortimentAddDialogFragmentMembersInjector.create(dbHelperProvider, apiProvider);
  }

  @Override
  public void inject(MeasureParamsFragment target) {
    // Delegates to the prepared injector. The objects it sets are the cached ones, shared with
    // every other target.
    measureParamsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NewMeasureFragment target) {
    newMeasureFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(PreviewFragment target) {
    previewFragmentInjector.injectMembers(target);
  }

  @Override
  public com.squareup.otto.Bus getApi() {
    // DoubleCheck keeps the result of the first get and returns it on every later call, so two
    // getApi calls give the same bus.
    return apiProvider.get();
  }

  @Override
  public LogApp getApp() {
    // Returns the LogApp that was given to the AppModule.
    return appProvider.get();
  }

  @Override
  public void inject(ExportAllFragment target) {
    exportAllFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PreviewStackActivity target) {
    previewStackActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(NewMeasureFragmentSingle target) {
    newMeasureFragmentSingleMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RegisterFragment target) {
    registerFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(MainActivity target) {
    mainActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(ManageSpeciesActivity target) {
    manageSpeciesActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(SortymentActivity target) {
    sortymentActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(SpeciesAddDialogFragment target) {
    speciesAddDialogFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SortimentAddDialogFragment target) {
    sortimentAddDialogFragmentInjector.injectMembers(target);
  }

  /**
   * Holds the module until build. Each build makes a separate component with its own cached
   * objects.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when setModule was never called. The message reads
     * "pl.com.valtator.logcaliper.di.AppModule must be set".
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule appModule) {
      // A null module fails here with NullPointerException, not later in build. Calling this again
      // replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

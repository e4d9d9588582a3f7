package pl.com.valtator.logcaliper.di;

import android.content.SharedPreferences;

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

/**
 * Wired from one AppModule. All providers and injectors are created once in the constructor and
 * are not reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MeasurementRecord> dataProvider;
  private Provider<LogApp> appProvider;
  private Provider<DbHelper> dbHelperProvider;
  private a.a_2<MeasureParamsFragment> measureParamsFragmentMembersInjector;
  private Provider<com.d.a.b> apiProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<RegistrationPrefs> settingsProvider;
  private a.a_2<NewMeasureFragment> newMeasureFragmentInjector;
  private a.a_2<PreviewFragment> previewFragmentInjector;
  private a.a_2<ExportAllFragment> exportAllFragmentMembersInjector;
  private a.a_2<PreviewStackActivity> previewStackActivityInjector;
  private a.a_2<NewMeasureFragmentSingle> newMeasureFragmentSingleMembersInjector;
  private a.a_2<RegisterFragment> registerFragmentInjector;
  private a.a_2<MainActivity> mainActivityInjector;
  private a.a_2<ManageSpeciesActivity> manageSpeciesActivityInjector;
  private a.a_2<SortymentActivity> sortymentActivityInjector;
  private a.a_2<SpeciesAddDialogFragment> speciesAddDialogFragmentInjector;
  private a.a_2<SortimentAddDialogFragment> sortimentAddDialogFragmentInjector;

  /**
   * Only Builder.build() calls this, and only after checking that appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider field is passed by its current value, so it must be assigned
   * before any factory or injector that takes it. Otherwise null would be captured for good.
   */
  private void initialize(final Builder builder) {
    // Every module-backed factory goes through a.a.a_2.a. The injectors below receive those
    // results, not the bare factories.
    this.dataProvider = a.a.a_2.a(ProvideRepositoryFactory.create(builder.appModule));
    this.appProvider = a.a.a_2.a(ProvideAppFactory.create(builder.appModule));
    // appProvider is assigned on the line above. Swapping these two lines would hand the factory a
    // null provider.
    this.dbHelperProvider =
        a.a.a_2.a(ProvideDbHelperFactory.create(builder.appModule, appProvider));
    // This injector needs only dataProvider and dbHelperProvider, so it can be built before
    // apiProvider exists.
    this.measureParamsFragmentMembersInjector =
        MeasureParamsFragmentMembersInjector.provide(dataProvider, dbHelperProvider);
    // apiProvider has to exist before newMeasureFragmentInjector and every later injector that
    // takes it.
    this.apiProvider = a.a.a_2.a(ProvideApiFactory.create(builder.appModule));
    this.preferencesProvider =
        a.a.a_2.a(ProvidePreferencesFactory.create(builder.appModule, appProvider));
    // This depends on preferencesProvider, which must be assigned first.
    this.settingsProvider =
        a.a.a_2.a(ProvideSettingsFactory.create(builder.appModule, preferencesProvider));
    // All four providers passed here are already set by this point.
    this.newMeasureFragmentInjector =
        NewMeasureFragmentInjector.create(
            dataProvider, dbHelperProvider, apiProvider, settingsProvider);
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
    this.manageSpeciesActivityInjector =
        ManageSpeciesActivityMembersInjector.create(dbHelperProvider, apiProvider);
    this.sortymentActivityInjector =
        SortymentActivityInjector.create(dbHelperProvider, apiProvider);
    this.speciesAddDialogFragmentInjector =
        SpeciesAddDialogFragmentInjector.create(dbHelperProvider, apiProvider);
    this.sortimentAddDialogFragmentInjector =
        SortimentAddDialogFragmentMembersInjector.create(dbHelperProvider, apiProvider);
  }

  /**
   * Each inject method forwards to the injector built for that type in initialize.
   */
  @Override
  public void inject(MeasureParamsFragment target) {
    measureParamsFragmentMembersInjector.a(target);
  }

  @Override
  public void inject(NewMeasureFragment target) {
    newMeasureFragmentInjector.a(target);
  }

  @Override
  public void inject(PreviewFragment target) {
    previewFragmentInjector.a(target);
  }

  @Override
  public com.d.a.b getApi() {
    return apiProvider.get();
  }

  @Override
  public LogApp getApp() {
    return appProvider.get();
  }

  @Override
  public void inject(ExportAllFragment target) {
    exportAllFragmentMembersInjector.a(target);
  }

  @Override
  public void inject(PreviewStackActivity target) {
    previewStackActivityInjector.a(target);
  }

  @Override
  public void inject(NewMeasureFragmentSingle target) {
    newMeasureFragmentSingleMembersInjector.a(target);
  }

  @Override
  public void inject(RegisterFragment target) {
    registerFragmentInjector.a(target);
  }

  @Override
  public void inject(MainActivity target) {
    mainActivityInjector.a(target);
  }

  @Override
  public void inject(ManageSpeciesActivity target) {
    manageSpeciesActivityInjector.a(target);
  }

  @Override
  public void inject(SortymentActivity target) {
    sortymentActivityInjector.a(target);
  }

  @Override
  public void inject(SpeciesAddDialogFragment target) {
    speciesAddDialogFragmentInjector.a(target);
  }

  @Override
  public void inject(SortimentAddDialogFragment target) {
    sortimentAddDialogFragmentInjector.a(target);
  }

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

    /**
     * It may be called repeatedly before build(), and the last module set is the one used.
     */
    public Builder setModule(AppModule appModule) {
      this.appModule = a.a.c.a(appModule);
      return this;
    }
  }
}

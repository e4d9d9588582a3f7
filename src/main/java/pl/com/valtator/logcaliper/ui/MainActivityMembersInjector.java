/*
 * Sets the dataLoader field of a MainActivity from a provider of RegistrationPrefs. The
 * constructor and the static provide method build the same injector, and injectMembers rejects a
 * null target with a NullPointerException.
 */
package pl.com.valtator.logcaliper.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<pl.com.valtator.logcaliper.data.RegistrationPrefs> licenseManagerProvider;

  public MainActivityMembersInjector(
      Provider<pl.com.valtator.logcaliper.data.RegistrationPrefs> licenseManagerProvider) {  
    assert licenseManagerProvider != null;
    this.licenseManagerProvider = licenseManagerProvider;
  }

  public static MembersInjector<MainActivity> provide(
      Provider<pl.com.valtator.logcaliper.data.RegistrationPrefs> licenseManagerProvider) {  
    return new MainActivityMembersInjector(licenseManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is named licenseManagerProvider but its value goes into dataLoader; get() is
    // called once per injection.
    instance.dataLoader = licenseManagerProvider.get();
  }
}

/*
 * Dagger members injector that takes a RegistrationPrefs value from its provider and stores it in
 * the fragment's licenseManager field.
 */
package pl.com.valtator.logcaliper.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import pl.com.valtator.logcaliper.data.RegistrationPrefs;

public final class RegisterFragmentInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegistrationPrefs> settingsProvider;

  public RegisterFragmentInjector(Provider<RegistrationPrefs> settingsProvider) {
    // Enforced only when assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegistrationPrefs> settingsProvider) {
    return new RegisterFragmentInjector(settingsProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A null fragment throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.licenseManager = settingsProvider.get();
  }
}

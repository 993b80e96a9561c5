/*
 * Builds password presenters: each get creates a new instance with the authenticator from its
 * provider, then passes it to the members injector to fill its field-injected dependencies before
 * returning it.
 */
package com.renbetor.sendme.view.settings.password;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordSettingsPresenter_Factory implements Factory<PasswordSettingsPresenter> {
  private final MembersInjector<PasswordSettingsPresenter> passwordSettingsPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;

  public PasswordSettingsPresenter_Factory(MembersInjector<PasswordSettingsPresenter> passwordSettingsPresenterMembersInjector, Provider<Authenticator> authenticatorProvider) {  
    this.passwordSettingsPresenterMembersInjector = passwordSettingsPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public PasswordSettingsPresenter get() {  
    // Construction comes before field injection, so profileWorker is still null inside the
    // presenter's constructor.
    return MembersInjectors.injectMembers(passwordSettingsPresenterMembersInjector, new PasswordSettingsPresenter(authenticatorProvider.get()));  }

  /**
   * Static entry point that wraps both dependencies in a new factory.
   */
  public static Factory<PasswordSettingsPresenter> create(MembersInjector<PasswordSettingsPresenter> passwordSettingsPresenterMembersInjector, Provider<Authenticator> authenticatorProvider) {  
      return new PasswordSettingsPresenter_Factory(passwordSettingsPresenterMembersInjector, authenticatorProvider);
  }
}

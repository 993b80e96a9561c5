/*
 * Fills the presenter's field-injected profile worker from a provider, either through
 * injectMembers, which rejects a null target, or through the static helper, which assigns it
 * directly.
 */
package com.renbetor.sendme.view.settings.password;

import com.renbetor.openapi.ProfileWorker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordSettingsPresenter_MembersInjector implements MembersInjector<PasswordSettingsPresenter> {
  private final Provider<ProfileWorker> profileWorkerProvider;

  public PasswordSettingsPresenter_MembersInjector(Provider<ProfileWorker> profileWorkerProvider) {  
    this.profileWorkerProvider = profileWorkerProvider;
  }

  public static MembersInjector<PasswordSettingsPresenter> create(Provider<ProfileWorker> profileWorkerProvider) {  
      return new PasswordSettingsPresenter_MembersInjector(profileWorkerProvider);
  }

  @Override
  public void injectMembers(PasswordSettingsPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is only set once this runs, so presenter methods that use it depend on injection
    // having happened first.
    instance.profileWorker = profileWorkerProvider.get();
  }

  public static void injectProfileWorker(PasswordSettingsPresenter instance, Provider<ProfileWorker> profileWorkerProvider) {  
    instance.profileWorker = profileWorkerProvider.get();
  }
}

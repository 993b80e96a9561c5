/*
 * Sets SettingsPresenter's three injected fields from their providers. injectMembers sets all
 * three at once; each static method sets one field on its own.
 */
package com.renbetor.sendme.view.settings;

import com.renbetor.openapi.ProfileWorker;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IEmailLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<IEmailLogic> emailLogicProvider;
  private final Provider<IAddressLogic> addressLogicProvider;
  private final Provider<ProfileWorker> profileWorkerProvider;

  public SettingsPresenter_MembersInjector(Provider<IEmailLogic> emailLogicProvider, Provider<IAddressLogic> addressLogicProvider, Provider<ProfileWorker> profileWorkerProvider) {  
    this.emailLogicProvider = emailLogicProvider;
    this.addressLogicProvider = addressLogicProvider;
    this.profileWorkerProvider = profileWorkerProvider;
  }

  public static MembersInjector<SettingsPresenter> create(Provider<IEmailLogic> emailLogicProvider, Provider<IAddressLogic> addressLogicProvider, Provider<ProfileWorker> profileWorkerProvider) {  
    return new SettingsPresenter_MembersInjector(emailLogicProvider, addressLogicProvider, profileWorkerProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {  
    // Fails early with a clear message instead of a plain null access on the first field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection; whether it returns a shared or a new instance
    // depends on how it was bound.
    instance.emailLogic = emailLogicProvider.get();
    instance.addressLogic = addressLogicProvider.get();
    instance.profileWorker = profileWorkerProvider.get();
  }

  /**
   * Unlike injectMembers, these static methods do not check for null; a null instance fails on the
   * field access.
   */
  public static void injectEmailLogic(SettingsPresenter instance, Provider<IEmailLogic> emailLogicProvider) {  
    instance.emailLogic = emailLogicProvider.get();
  }

  public static void injectAddressLogic(SettingsPresenter instance, Provider<IAddressLogic> addressLogicProvider) {  
    instance.addressLogic = addressLogicProvider.get();
  }

  public static void injectProfileWorker(SettingsPresenter instance, Provider<ProfileWorker> profileWorkerProvider) {  
    instance.profileWorker = profileWorkerProvider.get();
  }
}

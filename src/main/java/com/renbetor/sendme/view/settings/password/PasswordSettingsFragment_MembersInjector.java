/*
 * Fills the fragment's injected fields: the user logic field declared on the base fragment,
 * through the base fragment's injector, and then the presenter, taken from its provider. The
 * static helper sets only the presenter.
 */
package com.renbetor.sendme.view.settings.password;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordSettingsFragment_MembersInjector implements MembersInjector<PasswordSettingsFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<PasswordSettingsPresenter> presenterProvider;

  public PasswordSettingsFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<PasswordSettingsPresenter> presenterProvider) {  
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordSettingsFragment> create(Provider<IUserLogic> userLogicProvider, Provider<PasswordSettingsPresenter> presenterProvider) {  
      return new PasswordSettingsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PasswordSettingsFragment instance) {  
    // A null target fails fast with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own field.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, with no null check and no base-class fields.
   */
  public static void injectPresenter(PasswordSettingsFragment instance, Provider<PasswordSettingsPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

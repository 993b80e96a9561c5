/*
 * Builds a SettingsPresenter on each get() call: it takes the three constructor dependencies from
 * their providers, creates the presenter, and then fills its injected fields through the members
 * injector. Every call creates a new instance and calls each provider once.
 */
package com.renbetor.sendme.view.settings;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Fills the field-injected dependencies that the constructor does not take.
   */
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<IMasterpassLogic> masterpassLogicProvider;
  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public SettingsPresenter_Factory(MembersInjector<SettingsPresenter> settingsPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<IMasterpassLogic> masterpassLogicProvider, Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {  
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public SettingsPresenter get() {  
    // Construction comes first and field injection second, so the presenter's fields are set
    // before it is returned.
    return MembersInjectors.injectMembers(settingsPresenterMembersInjector, new SettingsPresenter(authenticatorProvider.get(), masterpassLogicProvider.get(), menuTemplatesLogicProvider.get()));
  }

  /**
   * Only wraps the constructor; create has no other logic.
   */
  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> settingsPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<IMasterpassLogic> masterpassLogicProvider, Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {  
    return new SettingsPresenter_Factory(settingsPresenterMembersInjector, authenticatorProvider, masterpassLogicProvider, menuTemplatesLogicProvider);
  }
}

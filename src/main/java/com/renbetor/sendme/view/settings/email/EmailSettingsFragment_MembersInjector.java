/*
 * Fills an EmailSettingsFragment's injected fields from two providers. The base fragment's user
 * logic is set first through BaseFragment_MembersInjector, then the presenter. The static factory
 * and the presenter helper let callers build or apply this without constructing it directly.
 */
package com.renbetor.sendme.view.settings.email;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSettingsFragment_MembersInjector implements MembersInjector<EmailSettingsFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IEmailSettingsPresenter> presenterProvider;

  public EmailSettingsFragment_MembersInjector(Provider<IUserLogic> userLogicProvider,
      Provider<IEmailSettingsPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailSettingsFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<IEmailSettingsPresenter> presenterProvider) {
    return new EmailSettingsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EmailSettingsFragment instance) {
    // Rejects null explicitly, so the failure names the cause instead of surfacing later inside a
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // get is called once per injection; whether the instance is shared depends on how the provider
    // is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class field untouched.
   */
  public static void injectPresenter(
      EmailSettingsFragment instance, Provider<IEmailSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Creates SupportChatPresenter instances for injection. get asks the Authenticator and IEmailLogic
 * providers for instances, calls the constructor with them, then runs the members injector on the
 * result and returns it. Nothing is held between calls, so each get makes a new presenter. create
 * is a plain wrapper around the constructor with the same three arguments.
 */
package com.renbetor.sendme.view.info;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IEmailLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupportChatPresenter_Factory implements Factory<SupportChatPresenter> {
  private final MembersInjector<SupportChatPresenter> supportChatPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<IEmailLogic> emailLogicProvider;

  public SupportChatPresenter_Factory(
      MembersInjector<SupportChatPresenter> supportChatPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IEmailLogic> emailLogicProvider) {
    this.supportChatPresenterMembersInjector = supportChatPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.emailLogicProvider = emailLogicProvider;
  }

  @Override
  public SupportChatPresenter get() {
    // The constructor sets emailLogic and passes the authenticator to the base presenter; the
    // members injector then adds any field injection on top. Those fields are not set yet while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        supportChatPresenterMembersInjector,
        new SupportChatPresenter(authenticatorProvider.get(), emailLogicProvider.get()));
  }

  public static Factory<SupportChatPresenter> create(
      MembersInjector<SupportChatPresenter> supportChatPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IEmailLogic> emailLogicProvider) {
    return new SupportChatPresenter_Factory(
        supportChatPresenterMembersInjector, authenticatorProvider, emailLogicProvider);
  }
}

/*
 * Builds AnonymousMainPresenter instances on demand. get pulls one value from each of four
 * providers and passes them to the constructor in this order: authenticator, payment direction
 * logic, masterpass logic, menu templates logic. It then runs the members injector on the new
 * object. The factory keeps no cache, so every get call creates a new presenter, and create is a
 * static shorthand for the constructor.
 */
package com.renbetor.sendme.view.main.anonymous;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnonymousMainPresenter_Factory implements Factory<AnonymousMainPresenter> {
  private final MembersInjector<AnonymousMainPresenter> anonymousMainPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<IMasterpassLogic> masterpassLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public AnonymousMainPresenter_Factory(
      MembersInjector<AnonymousMainPresenter> anonymousMainPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.anonymousMainPresenterMembersInjector = anonymousMainPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public AnonymousMainPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        anonymousMainPresenterMembersInjector,
        new AnonymousMainPresenter(
            authenticatorProvider.get(),
            paymentDirectionLogicProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()));
  }

  public static Factory<AnonymousMainPresenter> create(
      MembersInjector<AnonymousMainPresenter> anonymousMainPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new AnonymousMainPresenter_Factory(
        anonymousMainPresenterMembersInjector,
        authenticatorProvider,
        paymentDirectionLogicProvider,
        masterpassLogicProvider,
        menuTemplatesLogicProvider);
  }
}

/*
 * Builds AuthMainPresenter instances for the Dagger graph. get() takes one value from each of four
 * providers, passes them to the presenter's constructor, and then gives the new object to the
 * members injector so its injectable fields are set before it is returned. create is a static
 * shorthand for the constructor. Each get call asks every provider again, so whether presenters or
 * their dependencies are shared is decided by the providers passed in, not by this class.
 */
package com.renbetor.sendme.view.main.auth;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthMainPresenter_Factory implements Factory<AuthMainPresenter> {
  /**
   * Sets the presenter's injectable fields after construction; it runs last in get().
   */
  private final MembersInjector<AuthMainPresenter> authMainPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<IMasterpassLogic> masterpassLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  /**
   * Stores the providers unchanged; nothing is resolved until get() is called.
   */
  public AuthMainPresenter_Factory(
      MembersInjector<AuthMainPresenter> authMainPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.authMainPresenterMembersInjector = authMainPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public AuthMainPresenter get() {
    // Construction comes first and field injection second, so the constructor cannot use fields
    // the injector sets, because they are still unset while it runs. The provider values must
    // follow the constructor's parameter order: authenticator, payment direction logic, masterpass
    // logic, menu templates logic.
    return MembersInjectors.injectMembers(
        authMainPresenterMembersInjector,
        new AuthMainPresenter(
            authenticatorProvider.get(),
            paymentDirectionLogicProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()));
  }

  /**
   * Same as calling the constructor; it adds no caching, so each get() on the result still builds
   * a new presenter.
   */
  public static Factory<AuthMainPresenter> create(
      MembersInjector<AuthMainPresenter> authMainPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new AuthMainPresenter_Factory(
        authMainPresenterMembersInjector,
        authenticatorProvider,
        paymentDirectionLogicProvider,
        masterpassLogicProvider,
        menuTemplatesLogicProvider);
  }
}

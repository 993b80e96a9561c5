/*
 * Creates MyCardsActionsPresenter instances for dependency injection. Each call to get pulls a
 * value from every provider and passes them to the presenter's constructor in its parameter order.
 * It then runs the members injector on the new instance before returning it. create is a static
 * shortcut to the constructor.
 */
package com.renbetor.sendme.view.cards.mycards.details.actions;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCardsActionsPresenter_Factory implements Factory<MyCardsActionsPresenter> {
  /**
   * Applied to each presenter after construction to fill in any members that are injected.
   */
  private final MembersInjector<MyCardsActionsPresenter> myCardsActionsPresenterMembersInjector;

  /**
   * Providers are queried on every get, so whether a dependency is shared or fresh is decided by
   * its provider, not by this factory.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<IMasterpassLogic> masterpassLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public MyCardsActionsPresenter_Factory(
      MembersInjector<MyCardsActionsPresenter> myCardsActionsPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.myCardsActionsPresenterMembersInjector = myCardsActionsPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public MyCardsActionsPresenter get() {
    // The arguments follow the presenter constructor's order: authenticator, cards logic, payment
    // direction logic, then the masterpass and menu templates logic; swapping two providers of
    // compatible types would wire the wrong dependency.
    return MembersInjectors.injectMembers(
        myCardsActionsPresenterMembersInjector, new MyCardsActionsPresenter(authenticatorProvider.get(), cardsLogicProvider.get(), paymentDirectionLogicProvider.get(), masterpassLogicProvider.get(), menuTemplatesLogicProvider.get()));
  }

  /**
   * Equivalent to the constructor, but returns the instance typed as Factory.
   */
  public static Factory<MyCardsActionsPresenter> create(
      MembersInjector<MyCardsActionsPresenter> myCardsActionsPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new MyCardsActionsPresenter_Factory(
        myCardsActionsPresenterMembersInjector, authenticatorProvider, cardsLogicProvider, paymentDirectionLogicProvider, masterpassLogicProvider, menuTemplatesLogicProvider);
  }
}

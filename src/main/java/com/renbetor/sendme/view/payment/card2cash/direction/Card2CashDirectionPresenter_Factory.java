/*
 * Builds a Card2CashDirectionPresenter on each get() call. Seven dependencies are pulled from
 * their providers and passed to the constructor. The members injector then fills any injected
 * fields before the presenter is returned. Every get() makes a new presenter and calls each
 * provider again, so the StartPaymentRtDTO and logic objects it receives are shared only if their
 * providers are scoped that way.
 */
package com.renbetor.sendme.view.payment.card2cash.direction;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.InfoWorker;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2CashDirectionPresenter_Factory implements Factory<Card2CashDirectionPresenter> {
  /**
   * Runs after construction, so any field it sets is not yet available inside the presenter's
   * constructor.
   */
  private final MembersInjector<Card2CashDirectionPresenter> card2CashDirectionPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Named paymentBean but typed as StartPaymentRtDTO; its value becomes the second constructor
   * argument.
   */
  private final Provider<StartPaymentRtDTO> paymentBeanProvider;

  private final Provider<ICommissionLogic> commissionLogicProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<MenuWorker> menuWorkerProvider;

  private final Provider<InfoWorker> infoWorkerProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public Card2CashDirectionPresenter_Factory(
      MembersInjector<Card2CashDirectionPresenter> card2CashDirectionPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> paymentBeanProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<InfoWorker> infoWorkerProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.card2CashDirectionPresenterMembersInjector = card2CashDirectionPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentBeanProvider = paymentBeanProvider;
    this.commissionLogicProvider = commissionLogicProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.menuWorkerProvider = menuWorkerProvider;
    this.infoWorkerProvider = infoWorkerProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  @Override
  public Card2CashDirectionPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in field order. A
    // provider that throws stops construction before the injector runs.
    return MembersInjectors.injectMembers(
        card2CashDirectionPresenterMembersInjector,
        new Card2CashDirectionPresenter(
            authenticatorProvider.get(),
            paymentBeanProvider.get(),
            commissionLogicProvider.get(),
            cardsLogicProvider.get(),
            menuWorkerProvider.get(),
            infoWorkerProvider.get(),
            paymentDirectionLogicProvider.get()));
  }

  /**
   * Static entry point that only stores the providers without calling any of them; nothing is
   * built until get() is called.
   */
  public static Factory<Card2CashDirectionPresenter> create(
      MembersInjector<Card2CashDirectionPresenter> card2CashDirectionPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> paymentBeanProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<InfoWorker> infoWorkerProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new Card2CashDirectionPresenter_Factory(
        card2CashDirectionPresenterMembersInjector,
        authenticatorProvider,
        paymentBeanProvider,
        commissionLogicProvider,
        cardsLogicProvider,
        menuWorkerProvider,
        infoWorkerProvider,
        paymentDirectionLogicProvider);
  }
}

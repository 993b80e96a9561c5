/*
 * Dagger Factory that builds Card2CardAmountPresenter. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get() pulls a value from every provider, constructs the
 * presenter, and then passes it to the members injector.
 */
package com.renbetor.sendme.view.payment.card2card.amount;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2CardAmountPresenter_Factory implements Factory<Card2CardAmountPresenter> {
  /**
   * Applied only after construction, so member injection sees a presenter whose constructor has
   * already loaded card and BIN data.
   */
  private final MembersInjector<Card2CardAmountPresenter> card2CardAmountPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICommissionLogic> commissionLogicProvider;
  private final Provider<IPaymentLogic> paymentLogicProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public Card2CardAmountPresenter_Factory(
      MembersInjector<Card2CardAmountPresenter> card2CardAmountPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.card2CardAmountPresenterMembersInjector = card2CardAmountPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.commissionLogicProvider = commissionLogicProvider;
    this.paymentLogicProvider = paymentLogicProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  /**
   * Every call builds a new presenter, so its synchronous card and BIN lookups run again each
   * time. Arguments follow the presenter constructor's order, with paymentDirectionLogic last,
   * even though the superclass receives it before cardsLogic.
   */
  @Override
  public Card2CardAmountPresenter get() {
    return MembersInjectors.injectMembers(
        card2CardAmountPresenterMembersInjector,
        new Card2CardAmountPresenter(
            authenticatorProvider.get(),
            startPaymentRtDTOProvider.get(),
            commissionLogicProvider.get(),
            paymentLogicProvider.get(),
            cardsLogicProvider.get(),
            paymentDirectionLogicProvider.get()));
  }

  /**
   * Static entry point that only wraps the given providers; it is equivalent to calling the
   * constructor directly.
   */
  public static Factory<Card2CardAmountPresenter> create(
      MembersInjector<Card2CardAmountPresenter> card2CardAmountPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new Card2CardAmountPresenter_Factory(
        card2CardAmountPresenterMembersInjector,
        authenticatorProvider,
        startPaymentRtDTOProvider,
        commissionLogicProvider,
        paymentLogicProvider,
        cardsLogicProvider,
        paymentDirectionLogicProvider);
  }
}

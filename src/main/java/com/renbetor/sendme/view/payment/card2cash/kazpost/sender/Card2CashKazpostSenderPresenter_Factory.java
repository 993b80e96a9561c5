/*
 * Builds Card2CashKazpostSenderPresenter for Dagger. Each get() takes a value from each of the
 * three providers, passes them to the presenter's constructor, and then runs the members injector
 * on the new instance before returning it. The factory creates a new presenter on every get(); any
 * reuse is up to whatever holds the factory.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.sender;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2CashKazpostSenderPresenter_Factory implements Factory<Card2CashKazpostSenderPresenter> {
  /**
   * Applied after construction to fill any injected members that the constructor does not take.
   */
  private final MembersInjector<Card2CashKazpostSenderPresenter>
      card2CashKazpostSenderPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;

  public Card2CashKazpostSenderPresenter_Factory(
      MembersInjector<Card2CashKazpostSenderPresenter>
          card2CashKazpostSenderPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.card2CashKazpostSenderPresenterMembersInjector =
        card2CashKazpostSenderPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public Card2CashKazpostSenderPresenter get() {
    // Arguments follow the constructor's parameter order: authenticator, request, cards logic. The
    // constructor looks up the BIN info right away.
    return MembersInjectors.injectMembers(
        card2CashKazpostSenderPresenterMembersInjector,
        new Card2CashKazpostSenderPresenter(
            authenticatorProvider.get(),
            startPaymentRtDTOProvider.get(),
            cardsLogicProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<Card2CashKazpostSenderPresenter> create(
      MembersInjector<Card2CashKazpostSenderPresenter>
          card2CashKazpostSenderPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new Card2CashKazpostSenderPresenter_Factory(
        card2CashKazpostSenderPresenterMembersInjector,
        authenticatorProvider,
        startPaymentRtDTOProvider,
        cardsLogicProvider);
  }
}

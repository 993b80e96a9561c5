/*
 * Factory that creates a new Card2CashKazpostRecipientPresenter on each request. It passes the
 * constructor the current values of the Authenticator, StartPaymentRtDTO and ICardsLogic
 * providers, then runs the members injector on the result.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.recipient;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2CashKazpostRecipientPresenter_Factory implements Factory<Card2CashKazpostRecipientPresenter> {
  /**
   * Applied after construction, so member injection can rely on constructor-set state.
   */
  private final MembersInjector<Card2CashKazpostRecipientPresenter> card2CashKazpostRecipientPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;

  public Card2CashKazpostRecipientPresenter_Factory(
      MembersInjector<Card2CashKazpostRecipientPresenter> card2CashKazpostRecipientPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICardsLogic> cardsLogicProvider) {  
    this.card2CashKazpostRecipientPresenterMembersInjector = card2CashKazpostRecipientPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  /**
   * Nothing is cached here, and each get() requests all three dependencies again. Sharing of
   * StartPaymentRtDTO between screens therefore depends on that Provider's scope.
   */
  @Override
  public Card2CashKazpostRecipientPresenter get() {    return MembersInjectors.injectMembers(card2CashKazpostRecipientPresenterMembersInjector, new Card2CashKazpostRecipientPresenter(authenticatorProvider.get(), startPaymentRtDTOProvider.get(), cardsLogicProvider.get()));  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<Card2CashKazpostRecipientPresenter> create(MembersInjector<Card2CashKazpostRecipientPresenter> card2CashKazpostRecipientPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICardsLogic> cardsLogicProvider) {    return new Card2CashKazpostRecipientPresenter_Factory(card2CashKazpostRecipientPresenterMembersInjector, authenticatorProvider, startPaymentRtDTOProvider, cardsLogicProvider);  }
}

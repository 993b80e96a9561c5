/*
 * Fills the four injected fields of a Card2CardChooseSrcCardPresenter from their providers: the
 * payment request DTO, the cards logic, the bank resource logic and the payment direction logic.
 * injectMembers sets all four in one pass. Each static inject method sets one field from a
 * provider it is given. Every injection calls get() again, so whether two presenters share an
 * object depends on how that provider is scoped.
 */
package com.renbetor.sendme.view.payment.card2card.src.choose;

import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardChooseSrcCardPresenter_MembersInjector
    implements MembersInjector<Card2CardChooseSrcCardPresenter> {
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<IBankResLogic> bankResLogicProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public Card2CardChooseSrcCardPresenter_MembersInjector(
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  /**
   * Returns a new injector on each call; the providers are only stored here and are not called
   * until injectMembers runs.
   */
  public static MembersInjector<Card2CardChooseSrcCardPresenter> create(
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new Card2CardChooseSrcCardPresenter_MembersInjector(
        startPaymentRtDTOProvider,
        cardsLogicProvider,
        bankResLogicProvider,
        paymentDirectionLogicProvider);
  }

  @Override
  public void injectMembers(Card2CardChooseSrcCardPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one provider call each, so if a provider throws,
    // the fields after it stay unset.
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
    instance.cardsLogic = cardsLogicProvider.get();
    instance.bankResLogic = bankResLogicProvider.get();
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check, so a null instance fails on
   * the assignment itself.
   */
  public static void injectStartPaymentRtDTO(
      Card2CardChooseSrcCardPresenter instance,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
  }

  public static void injectCardsLogic(
      Card2CardChooseSrcCardPresenter instance, Provider<ICardsLogic> cardsLogicProvider) {
    instance.cardsLogic = cardsLogicProvider.get();
  }

  public static void injectBankResLogic(
      Card2CardChooseSrcCardPresenter instance, Provider<IBankResLogic> bankResLogicProvider) {
    instance.bankResLogic = bankResLogicProvider.get();
  }

  public static void injectPaymentDirectionLogic(
      Card2CardChooseSrcCardPresenter instance,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }
}

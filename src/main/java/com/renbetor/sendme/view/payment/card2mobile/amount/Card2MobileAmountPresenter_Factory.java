/*
 * Builds Card2MobileAmountPresenter instances for the dependency graph. It holds one provider per
 * constructor argument plus a members injector. Each get call pulls a value from every provider,
 * constructs the presenter in the constructor's argument order and then runs the members injector
 * on it before returning. create is the static entry point that wires a factory from the same set
 * of providers.
 */
package com.renbetor.sendme.view.payment.card2mobile.amount;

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

public final class Card2MobileAmountPresenter_Factory implements Factory<Card2MobileAmountPresenter> {
  /**
   * Applied to the fully constructed presenter to fill any field-injected members.
   */
  private final MembersInjector<Card2MobileAmountPresenter> card2MobileAmountPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICommissionLogic> commissionLogicProvider;
  private final Provider<IPaymentLogic> paymentLogicProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;

  public Card2MobileAmountPresenter_Factory(
      MembersInjector<Card2MobileAmountPresenter> card2MobileAmountPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.card2MobileAmountPresenterMembersInjector = card2MobileAmountPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.commissionLogicProvider = commissionLogicProvider;
    this.paymentLogicProvider = paymentLogicProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public Card2MobileAmountPresenter get() {
    // Arguments are passed by position, so the provider order must match the presenter
    // constructor: authenticator, direction logic, request, commission, payment, cards. The
    // constructor uses the cards logic to look up the source card, so that lookup happens inside
    // every get.
    return MembersInjectors.injectMembers(
        card2MobileAmountPresenterMembersInjector,
        new Card2MobileAmountPresenter(
            authenticatorProvider.get(),
            paymentDirectionLogicProvider.get(),
            startPaymentRtDTOProvider.get(),
            commissionLogicProvider.get(),
            paymentLogicProvider.get(),
            cardsLogicProvider.get()));
  }

  /**
   * Same as the public constructor; the providers are stored but not called, so nothing is
   * resolved until get.
   */
  public static Factory<Card2MobileAmountPresenter> create(
      MembersInjector<Card2MobileAmountPresenter> card2MobileAmountPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new Card2MobileAmountPresenter_Factory(
        card2MobileAmountPresenterMembersInjector,
        authenticatorProvider,
        paymentDirectionLogicProvider,
        startPaymentRtDTOProvider,
        commissionLogicProvider,
        paymentLogicProvider,
        cardsLogicProvider);
  }
}

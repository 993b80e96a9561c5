/*
 * Builds Card2LoginAmountPresenter instances for dependency injection. The constructor only stores
 * the members injector and six providers; nothing is resolved until get. get pulls one value from
 * each provider, passes them to the presenter constructor in its parameter order, then applies the
 * members injector to the new object before returning it. The presenter constructor performs card
 * and BIN lookups, so each get call repeats that work for a fresh instance.
 */
package com.renbetor.sendme.view.payment.card2login.amount;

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

public final class Card2LoginAmountPresenter_Factory implements Factory<Card2LoginAmountPresenter> {
  /**
   * Applies member injection to each presenter after it is constructed.
   */
  private final MembersInjector<Card2LoginAmountPresenter> card2LoginAmountPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICommissionLogic> commissionLogicProvider;
  private final Provider<IPaymentLogic> paymentLogicProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;

  public Card2LoginAmountPresenter_Factory(
      MembersInjector<Card2LoginAmountPresenter> card2LoginAmountPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.card2LoginAmountPresenterMembersInjector = card2LoginAmountPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.commissionLogicProvider = commissionLogicProvider;
    this.paymentLogicProvider = paymentLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public Card2LoginAmountPresenter get() {
    // The argument order must match the presenter constructor: authenticator, request, commission,
    // payment, direction, cards. Member injection runs after construction, so anything it sets is
    // not yet available inside the constructor.
    return MembersInjectors.injectMembers(card2LoginAmountPresenterMembersInjector, new Card2LoginAmountPresenter(authenticatorProvider.get(), startPaymentRtDTOProvider.get(), commissionLogicProvider.get(), paymentLogicProvider.get(), paymentDirectionLogicProvider.get(), cardsLogicProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it returns the factory typed as Factory.
   */
  public static Factory<Card2LoginAmountPresenter> create(
      MembersInjector<Card2LoginAmountPresenter> card2LoginAmountPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICommissionLogic> commissionLogicProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new Card2LoginAmountPresenter_Factory(card2LoginAmountPresenterMembersInjector, authenticatorProvider, startPaymentRtDTOProvider, commissionLogicProvider, paymentLogicProvider, paymentDirectionLogicProvider, cardsLogicProvider);
  }
}

/*
 * Builds Card2WalletAmountPresenter instances on demand. Each get() call pulls one value from
 * every provider and passes them to the presenter's constructor. It then runs the members injector
 * over the new instance before returning it. The constructor and create only store the providers
 * and the injector, so nothing is resolved before get().
 */
package com.renbetor.sendme.view.payment.card2wallet.amount;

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

public final class Card2WalletAmountPresenter_Factory implements Factory<Card2WalletAmountPresenter> {
  /**
   * Applied after construction, so any fields it sets are not yet available while the presenter's
   * constructor runs.
   */
  private final MembersInjector<Card2WalletAmountPresenter> card2WalletAmountPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  private final Provider<ICommissionLogic> commissionLogicProvider;

  private final Provider<IPaymentLogic> paymentLogicProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  /**
   * Stores the injector and the providers without calling any of them.
   */
  public Card2WalletAmountPresenter_Factory(MembersInjector<Card2WalletAmountPresenter> card2WalletAmountPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICommissionLogic> commissionLogicProvider, Provider<IPaymentLogic> paymentLogicProvider, Provider<ICardsLogic> cardsLogicProvider) {
    this.card2WalletAmountPresenterMembersInjector = card2WalletAmountPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.commissionLogicProvider = commissionLogicProvider;
    this.paymentLogicProvider = paymentLogicProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public Card2WalletAmountPresenter get() {
    // The constructor runs first, including its synchronous source-card lookup, and only then are
    // members injected. The arguments follow the presenter's own parameter order: authenticator,
    // direction logic, request, commission, payment, cards. That order differs from the one the
    // presenter passes on to its base class, so it must not be copied from the base constructor.
    return MembersInjectors.injectMembers(
        card2WalletAmountPresenterMembersInjector, 
        new Card2WalletAmountPresenter(
            authenticatorProvider.get(), 
            paymentDirectionLogicProvider.get(), 
            startPaymentRtDTOProvider.get(), 
            commissionLogicProvider.get(), 
            paymentLogicProvider.get(), 
            cardsLogicProvider.get()));
  }

  /**
   * Static entry point that behaves the same as calling the constructor directly.
   */
  public static Factory<Card2WalletAmountPresenter> create(MembersInjector<Card2WalletAmountPresenter> card2WalletAmountPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICommissionLogic> commissionLogicProvider, Provider<IPaymentLogic> paymentLogicProvider, Provider<ICardsLogic> cardsLogicProvider) {  
      return new Card2WalletAmountPresenter_Factory(card2WalletAmountPresenterMembersInjector, authenticatorProvider, paymentDirectionLogicProvider, startPaymentRtDTOProvider, commissionLogicProvider, paymentLogicProvider, cardsLogicProvider);
  }
}

/*
 * Builds Card2CashKazpostAmountPresenter instances for the dependency graph. Each get call takes
 * one value from every provider and passes them to the presenter constructor in its declared
 * order. It then runs the members injector over the new presenter before returning it. The static
 * create method only wraps the same seven arguments in a factory, so no presenter exists until get
 * is first called.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.amount;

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

public final class Card2CashKazpostAmountPresenter_Factory implements Factory<Card2CashKazpostAmountPresenter> {
  /**
   * Applied to each presenter after construction, so field injection always follows constructor
   * injection.
   */
  private final MembersInjector<Card2CashKazpostAmountPresenter> card2CashKazpostAmountPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICommissionLogic> commissionLogicProvider;
  private final Provider<IPaymentLogic> paymentLogicProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  /**
   * Keeps the providers without calling them, so dependencies are resolved on each get rather than
   * when the graph is wired.
   */
  public Card2CashKazpostAmountPresenter_Factory(MembersInjector<Card2CashKazpostAmountPresenter> card2CashKazpostAmountPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICommissionLogic> commissionLogicProvider, Provider<IPaymentLogic> paymentLogicProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {  
    this.card2CashKazpostAmountPresenterMembersInjector = card2CashKazpostAmountPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;  
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;  
    this.commissionLogicProvider = commissionLogicProvider;  
    this.paymentLogicProvider = paymentLogicProvider;  
    this.cardsLogicProvider = cardsLogicProvider;  
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  @Override
  public Card2CashKazpostAmountPresenter get() {  
    // Argument order follows the presenter constructor, with cardsLogic before
    // paymentDirectionLogic; the presenter itself swaps these two when it calls its superclass.
    // The providers are queried left to right, once per get.
    return MembersInjectors.injectMembers(card2CashKazpostAmountPresenterMembersInjector, new Card2CashKazpostAmountPresenter(authenticatorProvider.get(), startPaymentRtDTOProvider.get(), commissionLogicProvider.get(), paymentLogicProvider.get(), cardsLogicProvider.get(), paymentDirectionLogicProvider.get()));
  }

  public static Factory<Card2CashKazpostAmountPresenter> create(MembersInjector<Card2CashKazpostAmountPresenter> card2CashKazpostAmountPresenterMembersInjector, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICommissionLogic> commissionLogicProvider, Provider<IPaymentLogic> paymentLogicProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {  
      return new Card2CashKazpostAmountPresenter_Factory(card2CashKazpostAmountPresenterMembersInjector, authenticatorProvider, startPaymentRtDTOProvider, commissionLogicProvider, paymentLogicProvider, cardsLogicProvider, paymentDirectionLogicProvider);
  }
}

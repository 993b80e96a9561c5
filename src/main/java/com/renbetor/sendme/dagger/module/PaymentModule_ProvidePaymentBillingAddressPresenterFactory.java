/*
 * Builds the card-to-card billing-address presenter from an authenticator, a start-payment request
 * DTO and address logic. Each comes from its own provider and is passed to the payment module's
 * provider method. Until get runs, only the references are stored. Each get reads all three
 * providers once and rejects a null presenter with an exception.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.view.payment.card2card.billing.ICard2CardBillingAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentBillingAddressPresenterFactory implements Factory<ICard2CardBillingAddressPresenter> {
  private final PaymentModule module;
  private final Provider<Authenticator> authenticatorProvider;
  /**
   * The request DTO is fetched per get call, so the presenter sees whichever StartPaymentRtDTO
   * instance the graph supplies at that moment.
   */
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<IAddressLogic> addressLogicProvider;

  public PaymentModule_ProvidePaymentBillingAddressPresenterFactory(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<IAddressLogic> addressLogicProvider) {  
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.addressLogicProvider = addressLogicProvider;
  }

  @Override
  public ICard2CardBillingAddressPresenter get() {  
    // Inputs are read in the order authenticator, request DTO, address logic. A null presenter
    // raises NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providePaymentBillingAddressPresenter(authenticatorProvider.get(), startPaymentRtDTOProvider.get(), addressLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICard2CardBillingAddressPresenter> create(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<IAddressLogic> addressLogicProvider) {  
    return new PaymentModule_ProvidePaymentBillingAddressPresenterFactory(module, authenticatorProvider, startPaymentRtDTOProvider, addressLogicProvider);
  }

  /**
   * Direct module call with caller-supplied objects and no null check.
   */
  public static ICard2CardBillingAddressPresenter proxyProvidePaymentBillingAddressPresenter(PaymentModule instance, Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO, IAddressLogic addressLogic) {  
    return instance.providePaymentBillingAddressPresenter(authenticator, startPaymentRtDTO, addressLogic);
  }
}

/*
 * Builds Card2WalletListPresenter instances on demand. Each get() takes one value from each
 * provider, constructs the presenter, then runs the members injector over it. The constructor and
 * create only store the injector and providers.
 */
package com.renbetor.sendme.view.payment.card2wallet.choosewallet;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2WalletListPresenter_Factory implements Factory<Card2WalletListPresenter> {
  private final MembersInjector<Card2WalletListPresenter> card2WalletListPresenterMembersInjector;

  private final Provider<OpenApi> openApiProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  public Card2WalletListPresenter_Factory(MembersInjector<Card2WalletListPresenter> card2WalletListPresenterMembersInjector, Provider<OpenApi> openApiProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    this.card2WalletListPresenterMembersInjector = card2WalletListPresenterMembersInjector;
    this.openApiProvider = openApiProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
  }

  @Override
  public Card2WalletListPresenter get() {
    // The presenter is fully constructed, with the authenticator taken from OpenApi, before the
    // members injector runs.
    return MembersInjectors.injectMembers(
        card2WalletListPresenterMembersInjector, 
        new Card2WalletListPresenter(
            openApiProvider.get(), 
            paymentDirectionLogicProvider.get(), 
            startPaymentRtDTOProvider.get()));
  }

  public static Factory<Card2WalletListPresenter> create(MembersInjector<Card2WalletListPresenter> card2WalletListPresenterMembersInjector, Provider<OpenApi> openApiProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {  
      return new Card2WalletListPresenter_Factory(card2WalletListPresenterMembersInjector, openApiProvider, paymentDirectionLogicProvider, startPaymentRtDTOProvider);
  }
}

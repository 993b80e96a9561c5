/*
 * Builds Card2WalletAccountPresenter instances for Dagger. Each get call takes an OpenApi, a
 * PaymentDirectionLogic and a StartPaymentRtDTO from their providers and builds the presenter with
 * them. It then passes the presenter through the members injector for field injection. The
 * providers' scoping decides whether presenters share one request object, not this class.
 */
package com.renbetor.sendme.view.payment.card2wallet.account;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2WalletAccountPresenter_Factory implements Factory<Card2WalletAccountPresenter> {
  private final MembersInjector<Card2WalletAccountPresenter> card2WalletAccountPresenterMembersInjector;

  private final Provider<OpenApi> openApiProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  public Card2WalletAccountPresenter_Factory(
      MembersInjector<Card2WalletAccountPresenter> card2WalletAccountPresenterMembersInjector,
      Provider<OpenApi> openApiProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    this.card2WalletAccountPresenterMembersInjector = card2WalletAccountPresenterMembersInjector;
    this.openApiProvider = openApiProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
  }

  @Override
  public Card2WalletAccountPresenter get() {
    // Member injection runs on the presenter after it is fully built, and callers get the instance
    // that injectMembers returns.
    return MembersInjectors.injectMembers(
        card2WalletAccountPresenterMembersInjector,
        new Card2WalletAccountPresenter(
            openApiProvider.get(),
            paymentDirectionLogicProvider.get(),
            startPaymentRtDTOProvider.get()));
  }

  /**
   * A static creator that does the same as calling the constructor with the same four arguments.
   */
  public static Factory<Card2WalletAccountPresenter> create(
      MembersInjector<Card2WalletAccountPresenter> card2WalletAccountPresenterMembersInjector,
      Provider<OpenApi> openApiProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    return new Card2WalletAccountPresenter_Factory(
        card2WalletAccountPresenterMembersInjector, openApiProvider, paymentDirectionLogicProvider, startPaymentRtDTOProvider);
  }
}

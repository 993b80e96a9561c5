/*
 * Creates carousel card presenters by feeding PaymentModule.provideInvoiceCarouselCardPresenter
 * with six provided values: authenticator, cards logic, bank resources logic, the start-payment
 * request, the invoice and the payment direction. get() resolves all six on every call and rejects
 * a null result. The static create method offers the same wiring without an existing instance, and
 * the proxy makes the module call without providers or the null check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.invoice.carouselchoosecard.IInvoiceCarouselCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideInvoiceCarouselCardPresenterFactory implements Factory<IInvoiceCarouselCardPresenter> {
  private final PaymentModule module;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<IBankResLogic> bankResLogicProvider;
  /**
   * Provider order matches the module method's parameters, which get() relies on when it forwards
   * the six values by position.
   */
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<InvoiceDTO> invoiceDTOProvider;
  private final Provider<PaymentDirectionLogic.Direction> directionProvider;
  
  public PaymentModule_ProvideInvoiceCarouselCardPresenterFactory(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IBankResLogic> bankResLogicProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<InvoiceDTO> invoiceDTOProvider, Provider<PaymentDirectionLogic.Direction> directionProvider) {  
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.invoiceDTOProvider = invoiceDTOProvider;
    this.directionProvider = directionProvider;
  }

  /**
   * Each call resolves the six providers in order, then the module builds a new presenter. If the
   * request and invoice providers are scoped, successive presenters share those objects while each
   * gets its own presenter instance.
   */
  @Override
  public IInvoiceCarouselCardPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideInvoiceCarouselCardPresenter(authenticatorProvider.get(), cardsLogicProvider.get(), bankResLogicProvider.get(), startPaymentRtDTOProvider.get(), invoiceDTOProvider.get(), directionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with the arguments in the same order.
   */
  public static Factory<IInvoiceCarouselCardPresenter> create(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IBankResLogic> bankResLogicProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<InvoiceDTO> invoiceDTOProvider, Provider<PaymentDirectionLogic.Direction> directionProvider) {  
    return new PaymentModule_ProvideInvoiceCarouselCardPresenterFactory(module, authenticatorProvider, cardsLogicProvider, bankResLogicProvider, startPaymentRtDTOProvider, invoiceDTOProvider, directionProvider);
  }

  /**
   * Bypasses providers and the null check; the caller supplies every value directly, including the
   * direction.
   */
  public static IInvoiceCarouselCardPresenter proxyProvideInvoiceCarouselCardPresenter(PaymentModule instance, Authenticator authenticator, ICardsLogic cardsLogic, IBankResLogic bankResLogic, StartPaymentRtDTO request, InvoiceDTO invoice, PaymentDirectionLogic.Direction direction) {  
    return instance.provideInvoiceCarouselCardPresenter(authenticator, cardsLogic, bankResLogic, request, invoice, direction);
  }
}

/*
 * Builds the invoice-number presenter from four inputs: an authenticator, cards logic, invoice
 * logic and an invoice DTO. Each comes from its own provider and all are handed to the payment
 * module's provider method. The constructor only stores the providers, so nothing is fetched until
 * get runs. Every get call reads each provider once, in field order, and a null presenter is
 * turned into an exception.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.view.invoice.create.number.IInvoiceNumberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideInvoiceNumberPresenterFactory implements Factory<IInvoiceNumberPresenter> {
  private final PaymentModule module;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<IInvoiceLogic> invoiceLogicProvider;
  /**
   * The invoice reaches the presenter through a provider like the other inputs, so whatever
   * InvoiceDTO binding the graph holds is fetched again on each get.
   */
  private final Provider<InvoiceDTO> invoiceProvider;

  public PaymentModule_ProvideInvoiceNumberPresenterFactory(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IInvoiceLogic> invoiceLogicProvider, Provider<InvoiceDTO> invoiceProvider) {  
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.invoiceLogicProvider = invoiceLogicProvider;
    this.invoiceProvider = invoiceProvider;
  }

  @Override
  public IInvoiceNumberPresenter get() {  
    // Argument order must match the module method: authenticator, cards logic, invoice logic,
    // invoice. A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInvoiceNumberPresenter(authenticatorProvider.get(), cardsLogicProvider.get(), invoiceLogicProvider.get(), invoiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInvoiceNumberPresenter> create(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IInvoiceLogic> invoiceLogicProvider, Provider<InvoiceDTO> invoiceProvider) {  
    return new PaymentModule_ProvideInvoiceNumberPresenterFactory(module, authenticatorProvider, cardsLogicProvider, invoiceLogicProvider, invoiceProvider);
  }

  /**
   * Calls the module directly with ready objects and performs no null check.
   */
  public static IInvoiceNumberPresenter proxyProvideInvoiceNumberPresenter(PaymentModule instance, Authenticator authenticator, ICardsLogic cardsLogic, IInvoiceLogic invoiceLogic, InvoiceDTO invoice) {  
    return instance.provideInvoiceNumberPresenter(authenticator, cardsLogic, invoiceLogic, invoice);
  }
}

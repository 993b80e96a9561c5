/*
 * Adapts BusinessModule.provideIInvoiceLogic to Dagger's Factory. get pulls an InvoiceWorker from
 * its provider and returns the new InvoiceLogic the module wraps around it, and a null result
 * raises a NullPointerException with the message below. The static proxy calls the module
 * directly, without that check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.InvoiceWorker;
import com.renbetor.sendme.business.IInvoiceLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideIInvoiceLogicFactory implements Factory<IInvoiceLogic> {
  private final BusinessModule module;

  private final Provider<InvoiceWorker> invoiceWorkerProvider;

  public BusinessModule_ProvideIInvoiceLogicFactory(
      BusinessModule module, Provider<InvoiceWorker> invoiceWorkerProvider) {
    this.module = module;
    this.invoiceWorkerProvider = invoiceWorkerProvider;
  }

  @Override
  public IInvoiceLogic get() {
    // Nothing is cached, so two calls to get yield two distinct InvoiceLogic objects.
    return Preconditions.checkNotNull(
        module.provideIInvoiceLogic(invoiceWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInvoiceLogic> create(
      BusinessModule module, Provider<InvoiceWorker> invoiceWorkerProvider) {
    return new BusinessModule_ProvideIInvoiceLogicFactory(module, invoiceWorkerProvider);
  }

  /** Proxies {@link BusinessModule#provideIInvoiceLogic(InvoiceWorker)}. */
  public static IInvoiceLogic proxyProvideIInvoiceLogic(
      BusinessModule instance, InvoiceWorker invoiceWorker) {
    return instance.provideIInvoiceLogic(invoiceWorker);
  }
}

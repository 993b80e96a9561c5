/*
 * Supplies an invoices presenter from an authenticator and invoice logic. Each get() reads both
 * providers, asks PresenterModule.provideInvoicesPresenter to build the presenter and refuses a
 * null result. The create method returns a factory over the module and the two providers, and the
 * proxy method reaches the module directly with values already in hand.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.view.invoice.list.IInvoicesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideInvoicesPresenterFactory
    implements Factory<IInvoicesPresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IInvoiceLogic> invoiceLogicProvider;

  public PresenterModule_ProvideInvoicesPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IInvoiceLogic> invoiceLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.invoiceLogicProvider = invoiceLogicProvider;
  }

  @Override
  public IInvoicesPresenter get() {
    // The authenticator is obtained before the invoice logic. If the module returns null,
    // checkNotNull throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideInvoicesPresenter(authenticatorProvider.get(), invoiceLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInvoicesPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IInvoiceLogic> invoiceLogicProvider) {
    return new PresenterModule_ProvideInvoicesPresenterFactory(
        module, authenticatorProvider, invoiceLogicProvider);
  }

  /** Proxies {@link PresenterModule#provideInvoicesPresenter(Authenticator, IInvoiceLogic)}. */
  public static IInvoicesPresenter proxyProvideInvoicesPresenter(
      PresenterModule instance, Authenticator authenticator, IInvoiceLogic invoiceLogic) {
    // The module's return value is passed back as is, with no null check.
    return instance.provideInvoicesPresenter(authenticator, invoiceLogic);
  }
}

/*
 * Produces invoice amount presenters by resolving an authenticator, invoice logic and menu worker
 * from their providers and handing them to PaymentModule.provideInvoiceAmountPresenter. Nothing is
 * resolved at construction; each get() fetches the three dependencies anew and builds a fresh
 * presenter.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.view.invoice.create.amount.IInvoiceAmountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideInvoiceAmountPresenterFactory implements Factory<IInvoiceAmountPresenter> {
  private final PaymentModule module;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<IInvoiceLogic> invoiceLogicProvider;
  private final Provider<MenuWorker> menuWorkerProvider;
  
  public PaymentModule_ProvideInvoiceAmountPresenterFactory(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<IInvoiceLogic> invoiceLogicProvider, Provider<MenuWorker> menuWorkerProvider) {  
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.invoiceLogicProvider = invoiceLogicProvider;
    this.menuWorkerProvider = menuWorkerProvider;
  }

  /**
   * The three providers are queried in parameter order before the module method runs; a null
   * result throws NullPointerException instead of being returned.
   */
  @Override
  public IInvoiceAmountPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideInvoiceAmountPresenter(authenticatorProvider.get(), invoiceLogicProvider.get(), menuWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with the arguments in the same order.
   */
  public static Factory<IInvoiceAmountPresenter> create(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<IInvoiceLogic> invoiceLogicProvider, Provider<MenuWorker> menuWorkerProvider) {  
    return new PaymentModule_ProvideInvoiceAmountPresenterFactory(module, authenticatorProvider, invoiceLogicProvider, menuWorkerProvider);
  }

  /**
   * Direct route to the module method for a caller that already has the dependencies, without the
   * null check.
   */
  public static IInvoiceAmountPresenter proxyProvideInvoiceAmountPresenter(PaymentModule instance, Authenticator authenticator, IInvoiceLogic invoiceLogic, MenuWorker menuWorker) {  
    return instance.provideInvoiceAmountPresenter(authenticator, invoiceLogic, menuWorker);
  }
}

/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers first sets the base
 * fragment's user logic, then takes a presenter from its provider. Each injectMembers or
 * injectPresenter call invokes Provider.get, so whether the fragment gets a shared presenter or a
 * new one depends on the binding's scope. A null instance is rejected before any field is written.
 */
package com.renbetor.sendme.view.invoice.create.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceAmountFragment_MembersInjector implements MembersInjector<InvoiceAmountFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<IInvoiceAmountPresenter> presenterProvider;

  public InvoiceAmountFragment_MembersInjector(Provider<IUserLogic> userLogicProvider,
      Provider<IInvoiceAmountPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceAmountFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<IInvoiceAmountPresenter> presenterProvider) {
    return new InvoiceAmountFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceAmountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class field alone.
   */
  public static void injectPresenter(
      InvoiceAmountFragment instance, Provider<IInvoiceAmountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

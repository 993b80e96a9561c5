/*
 * Fills the fragment's injected fields from providers: first the base user logic through the base
 * fragment injector, then the presenter.
 */
package com.renbetor.sendme.view.invoice.create.number;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceNumberFragment_MembersInjector implements MembersInjector<InvoiceNumberFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IInvoiceNumberPresenter> presenterProvider;

  public InvoiceNumberFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<IInvoiceNumberPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceNumberFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<IInvoiceNumberPresenter> presenterProvider) {
    return new InvoiceNumberFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceNumberFragment instance) {
    // A null target fails fast with NullPointerException rather than being partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Takes a value from the provider on each call; whether that is a new presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InvoiceNumberFragment instance, Provider<IInvoiceNumberPresenter> presenterProvider) {
    // Sets only the presenter, without the null check or the base user logic.
    instance.presenter = presenterProvider.get();
  }
}

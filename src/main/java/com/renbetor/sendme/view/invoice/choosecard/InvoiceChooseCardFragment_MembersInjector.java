/*
 * Injects an InvoiceChooseCardFragment. The presenter is typed by the IInvoiceChooseCardPresenter
 * interface, so whichever binding of that interface the provider returns is what the fragment
 * receives. Both providers are asked again on every injectMembers call. This class has no static
 * single-field setter; injectMembers is its only way in.
 */
package com.renbetor.sendme.view.invoice.choosecard;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the user logic from the base fragment, then the presenter.
 */
public final class InvoiceChooseCardFragment_MembersInjector implements MembersInjector<InvoiceChooseCardFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<IInvoiceChooseCardPresenter> presenterProvider;

  public InvoiceChooseCardFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<IInvoiceChooseCardPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceChooseCardFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<IInvoiceChooseCardPresenter> presenterProvider) {
    return new InvoiceChooseCardFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceChooseCardFragment instance) {
    // A null target throws before any provider is asked, so nothing is set partly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // The provider decides which implementation arrives; the fragment sees only the interface.
    instance.presenter = presenterProvider.get();
  }
}

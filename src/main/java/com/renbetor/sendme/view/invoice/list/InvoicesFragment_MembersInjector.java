/*
 * Fills the two injected fields of InvoicesFragment from providers given at construction: the user
 * logic field declared on BaseFragment and the presenter. injectMembers rejects a null fragment,
 * delegates the base field to BaseFragment_MembersInjector, then sets presenter; create is a
 * static factory over the same constructor.
 */
package com.renbetor.sendme.view.invoice.list;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicesFragment_MembersInjector implements MembersInjector<InvoicesFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<IInvoicesPresenter> presenterProvider;

  public InvoicesFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<IInvoicesPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoicesFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<IInvoicesPresenter> presenterProvider) {
    return new InvoicesFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoicesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Each call asks the provider again, so whether fragments share one presenter depends on that
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InvoicesFragment instance, Provider<IInvoicesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills a PaymentBillFragment's user logic and PaymentBillPresenter from providers, asking them
 * anew on each call. injectMembers is the full path. The static injectPresenter sets only the
 * presenter and has no null check, so a null instance fails on the field write instead of with the
 * message above.
 */
package com.renbetor.sendme.view.payment.base.bill;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentBillFragment_MembersInjector implements MembersInjector<PaymentBillFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<PaymentBillPresenter> presenterProvider;

  public PaymentBillFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<PaymentBillPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentBillFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<PaymentBillPresenter> presenterProvider) {
    return new PaymentBillFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentBillFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class field first, then the presenter; a provider that throws here leaves the presenter
    // unset.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PaymentBillFragment instance, Provider<PaymentBillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

package com.renbetor.sendme.view.payment.base.result.v2;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a PaymentResultFragment's injected fields. injectMembers first lets the base fragment
 * injector set the user logic, then assigns a presenter taken from its provider.
 */
public final class PaymentResultFragment_MembersInjector implements MembersInjector<PaymentResultFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<PaymentResultPresenter> presenterProvider;

  public PaymentResultFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<PaymentResultPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentResultFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<PaymentResultPresenter> presenterProvider) {
    return new PaymentResultFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentResultFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // The provider is read again on each injection, so whether the same presenter comes back
    // depends on its scoping.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, skipping both the null check and the base user-logic injection.
   */
  public static void injectPresenter(PaymentResultFragment instance,
      Provider<PaymentResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

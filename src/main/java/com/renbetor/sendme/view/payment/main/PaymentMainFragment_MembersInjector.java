/*
 * Fills the dependencies of the payment main fragment from providers: the user logic handled by
 * the base fragment injector, and the presenter. The fragment's component calls injectMembers
 * during onCreate, and each call takes a fresh value from each provider.
 */
package com.renbetor.sendme.view.payment.main;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMainFragment_MembersInjector implements MembersInjector<PaymentMainFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IPaymentMainPresenter> presenterProvider;

  public PaymentMainFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<IPaymentMainPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentMainFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<IPaymentMainPresenter> presenterProvider) {
    return new PaymentMainFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentMainFragment instance) {
    // Fails early on a null fragment instead of failing later on a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then this fragment's own presenter.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the base class fields untouched.
   */
  public static void injectPresenter(
      PaymentMainFragment instance, Provider<IPaymentMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

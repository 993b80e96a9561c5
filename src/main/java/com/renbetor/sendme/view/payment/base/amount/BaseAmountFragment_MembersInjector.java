/*
 * Dagger members injector for BaseAmountFragment. It has no injection of its own: it holds an
 * IUserLogic provider and hands it to BaseFragment_MembersInjector.injectUserLogic.
 */
package com.renbetor.sendme.view.payment.base.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAmountFragment_MembersInjector
    implements MembersInjector<BaseAmountFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseAmountFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseAmountFragment> create(
      Provider<IUserLogic> userLogicProvider) {
    return new BaseAmountFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BaseAmountFragment instance) {
    // A null target is refused with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base fragment injector, so the user logic is the only member set here.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
  }
}

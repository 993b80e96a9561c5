/*
 * Fills the injected members of the billing address fragment, which here are only those declared
 * on its base fragment. The stored user logic provider is handed to the base fragment's injector;
 * create is a static factory for the same object.
 */
package com.renbetor.sendme.view.settings.billingaddress;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingAddressCachedFragment_MembersInjector implements MembersInjector<BillingAddressCachedFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BillingAddressCachedFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BillingAddressCachedFragment> create(
      Provider<IUserLogic> userLogicProvider) {
    return new BillingAddressCachedFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BillingAddressCachedFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
  }
}

/*
 * Dagger members injector that fills an activity's injected fields from providers: injectMembers
 * delegates user logic to the base activity's injector, then sets authenticator from its provider.
 */
package com.renbetor.sendme.view.payment;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * The providers are held rather than resolved, so each injectMembers call asks them for values
   * at injection time.
   */
  public PaymentActivity_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<Authenticator> authenticatorProvider) {  
    this.userLogicProvider = userLogicProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<PaymentActivity> create(Provider<IUserLogic> userLogicProvider, Provider<Authenticator> authenticatorProvider) {  
      return new PaymentActivity_MembersInjector(userLogicProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {  
    // A null target fails fast with an explicit message instead of failing later at a field
    // access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own, following the class hierarchy.
    BaseActivity_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.authenticator = authenticatorProvider.get();
  }

  /**
   * Sets only the authenticator, for callers that inject that single field.
   */
  public static void injectAuthenticator(PaymentActivity instance, Provider<Authenticator> authenticatorProvider) {  
    instance.authenticator = authenticatorProvider.get();
  }
}

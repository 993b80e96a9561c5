/*
 * Produces the payment logic object by fetching an OpenApi from its provider and passing it to the
 * payment module. The result is checked for null on every get call.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.payment.IPaymentLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentLogicFactory implements Factory<IPaymentLogic> {
  private final PaymentModule module;
  private final Provider<OpenApi> openApiProvider;

  public PaymentModule_ProvidePaymentLogicFactory(PaymentModule module, Provider<OpenApi> openApiProvider) {  
    this.module = module;
    this.openApiProvider = openApiProvider;
  }

  @Override
  public IPaymentLogic get() {  
    // The OpenApi is read anew for each call. A null payment logic throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.providePaymentLogic(openApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPaymentLogic> create(PaymentModule module, Provider<OpenApi> openApiProvider) {  
    return new PaymentModule_ProvidePaymentLogicFactory(module, openApiProvider);
  }

  /**
   * Calls the module method directly with an OpenApi the caller already holds, skipping the null
   * check.
   */
  public static IPaymentLogic proxyProvidePaymentLogic(PaymentModule instance, OpenApi openApi) {  
    return instance.providePaymentLogic(openApi);
  }
}

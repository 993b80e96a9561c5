/*
 * Supplies the payment direction value returned by the payment module's providerDirection method.
 * A null result is turned into an exception.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProviderDirectionFactory implements Factory<PaymentDirectionLogic.Direction> {
  private final PaymentModule module;

  public PaymentModule_ProviderDirectionFactory(PaymentModule module) {  
    this.module = module;
  }

  @Override
  public PaymentDirectionLogic.Direction get() {  
    // The module is asked on every get, so any change in what it returns shows up in later calls.
    // A null value throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providerDirection(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentDirectionLogic.Direction> create(PaymentModule module) {  
    return new PaymentModule_ProviderDirectionFactory(module);
  }

  /**
   * Direct module call without the null check.
   */
  public static PaymentDirectionLogic.Direction proxyProviderDirection(PaymentModule instance) {  
    return instance.providerDirection();
  }
}

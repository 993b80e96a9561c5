/*
 * Supplies the start-payment request DTO that the payment module returns. It has no inputs and
 * rejects a null result.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideStartPaymentRtDTOFactory implements Factory<StartPaymentRtDTO> {
  private final PaymentModule module;

  public PaymentModule_ProvideStartPaymentRtDTOFactory(PaymentModule module) {  
    this.module = module;
  }

  @Override
  public StartPaymentRtDTO get() {  
    // Each call asks the module again. A null DTO throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideStartPaymentRtDTO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartPaymentRtDTO> create(PaymentModule module) {  
    return new PaymentModule_ProvideStartPaymentRtDTOFactory(module);
  }

  /**
   * Direct module call without the null check.
   */
  public static StartPaymentRtDTO proxyProvideStartPaymentRtDTO(PaymentModule instance) {  
    return instance.provideStartPaymentRtDTO();
  }
}

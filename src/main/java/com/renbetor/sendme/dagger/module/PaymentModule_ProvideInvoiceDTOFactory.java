/*
 * Supplies the invoice DTO that the payment module returns, with no inputs of its own, and refuses
 * a null result.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideInvoiceDTOFactory implements Factory<InvoiceDTO> {
  private final PaymentModule module;

  public PaymentModule_ProvideInvoiceDTOFactory(PaymentModule module) {  
    this.module = module;
  }

  @Override
  public InvoiceDTO get() {  
    // Each call goes back to the module method. A null return throws NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideInvoiceDTO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDTO> create(PaymentModule module) {  
    return new PaymentModule_ProvideInvoiceDTOFactory(module);
  }

  /**
   * Direct module call without the null check.
   */
  public static InvoiceDTO proxyProvideInvoiceDTO(PaymentModule instance) {  
    return instance.provideInvoiceDTO();
  }
}

/*
 * Builds PaymentDirectionLogic for Dagger. get() pulls a MenuWorker and an InfoWorker from the
 * stored providers and constructs a new instance on every call, create() wraps the providers, and
 * newPaymentDirectionLogic builds one from ready dependencies. Whether repeated calls share
 * workers depends on how the providers are scoped.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.InfoWorker;
import com.renbetor.openapi.MenuWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDirectionLogic_Factory implements Factory<PaymentDirectionLogic> {
  private final Provider<MenuWorker> menuWorkerProvider;
  private final Provider<InfoWorker> infoWorkerProvider;

  public PaymentDirectionLogic_Factory(
      Provider<MenuWorker> menuWorkerProvider, Provider<InfoWorker> infoWorkerProvider) {  
    this.menuWorkerProvider = menuWorkerProvider;
    this.infoWorkerProvider = infoWorkerProvider;
  }

  @Override
  public PaymentDirectionLogic get() {    
    // The providers are queried on each call, not when the factory is constructed.
    return new PaymentDirectionLogic(menuWorkerProvider.get(), infoWorkerProvider.get());
  }

  public static Factory<PaymentDirectionLogic> create(
      Provider<MenuWorker> menuWorkerProvider, Provider<InfoWorker> infoWorkerProvider) {  
    return new PaymentDirectionLogic_Factory(menuWorkerProvider, infoWorkerProvider);
  }

  /** Proxies {@link PaymentDirectionLogic#PaymentDirectionLogic(MenuWorker, InfoWorker)}. */
  public static PaymentDirectionLogic newPaymentDirectionLogic(
      MenuWorker menuWorker, InfoWorker infoWorker) {  
    return new PaymentDirectionLogic(menuWorker, infoWorker);
  }
}

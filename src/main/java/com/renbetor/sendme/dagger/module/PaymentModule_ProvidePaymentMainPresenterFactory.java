/*
 * Supplies the main payment presenter under its interface type. It fetches a concrete
 * PaymentMainPresenter from its provider and lets the payment module method return the interface
 * view of it. A null result from the module throws an exception on every get.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.view.payment.main.IPaymentMainPresenter;
import com.renbetor.sendme.view.payment.main.PaymentMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentMainPresenterFactory implements Factory<IPaymentMainPresenter> {
  private final PaymentModule module;
  /**
   * The provider yields the concrete presenter class, so the graph must be able to build
   * PaymentMainPresenter itself for this factory to work.
   */
  private final Provider<PaymentMainPresenter> presenterProvider;

  public PaymentModule_ProvidePaymentMainPresenterFactory(PaymentModule module, Provider<PaymentMainPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPaymentMainPresenter get() {  
    // A new provider read happens on each call. A null return from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePaymentMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPaymentMainPresenter> create(PaymentModule module, Provider<PaymentMainPresenter> presenterProvider) {  
    return new PaymentModule_ProvidePaymentMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Direct module call with a presenter the caller already has, and no null check.
   */
  public static IPaymentMainPresenter proxyProvidePaymentMainPresenter(PaymentModule instance, PaymentMainPresenter presenter) {  
    return instance.providePaymentMainPresenter(presenter);
  }
}

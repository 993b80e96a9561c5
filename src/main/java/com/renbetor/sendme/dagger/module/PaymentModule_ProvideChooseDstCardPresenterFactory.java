/*
 * Supplies ICard2CardChooseDstCardPresenter instances: it pulls a Card2CardChooseDstCardPresenter
 * from its provider on each request and passes it through
 * PaymentModule.provideChooseDstCardPresenter. A null result is rejected rather than returned.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.dst.choose.ICard2CardChooseDstCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideChooseDstCardPresenterFactory implements Factory<ICard2CardChooseDstCardPresenter> {
  private final PaymentModule module;
  private final Provider<Card2CardChooseDstCardPresenter> presenterProvider;
  
  public PaymentModule_ProvideChooseDstCardPresenterFactory(PaymentModule module, Provider<Card2CardChooseDstCardPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call asks the provider afresh, so whether presenters are shared depends on that
   * provider's binding; a null from the module throws NullPointerException with the message below.
   */
  @Override
  public ICard2CardChooseDstCardPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideChooseDstCardPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same arguments.
   */
  public static Factory<ICard2CardChooseDstCardPresenter> create(PaymentModule module, Provider<Card2CardChooseDstCardPresenter> presenterProvider) {  
    return new PaymentModule_ProvideChooseDstCardPresenterFactory(module, presenterProvider);
  }

  /**
   * Returns the input presenter as {@link ICard2CardChooseDstCardPresenter}.
   */
  public static ICard2CardChooseDstCardPresenter proxyProvideChooseDstCardPresenter(PaymentModule instance, Card2CardChooseDstCardPresenter presenter) {  
    return instance.provideChooseDstCardPresenter(presenter);
  }
}

/*
 * Supplies ICard2CardChooseSrcCardPresenter instances: it pulls a Card2CardChooseSrcCardPresenter
 * from its provider on each request and passes it through
 * PaymentModule.provideChooseSrcCardPresenter. A null result is rejected rather than returned.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardPresenter;
import com.renbetor.sendme.view.payment.card2card.src.choose.ICard2CardChooseSrcCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideChooseSrcCardPresenterFactory implements Factory<ICard2CardChooseSrcCardPresenter> {
  private final PaymentModule module;
  private final Provider<Card2CardChooseSrcCardPresenter> presenterProvider;
  
  public PaymentModule_ProvideChooseSrcCardPresenterFactory(PaymentModule module, Provider<Card2CardChooseSrcCardPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call asks the provider afresh, so whether presenters are shared depends on that
   * provider's binding; a null from the module throws NullPointerException with the message below.
   */
  @Override
  public ICard2CardChooseSrcCardPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideChooseSrcCardPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same arguments.
   */
  public static Factory<ICard2CardChooseSrcCardPresenter> create(PaymentModule module, Provider<Card2CardChooseSrcCardPresenter> presenterProvider) {  
    return new PaymentModule_ProvideChooseSrcCardPresenterFactory(module, presenterProvider);
  }

  /**
   * Returns the input presenter as {@link ICard2CardChooseSrcCardPresenter}.
   */
  public static ICard2CardChooseSrcCardPresenter proxyProvideChooseSrcCardPresenter(PaymentModule instance, Card2CardChooseSrcCardPresenter presenter) {  
    return instance.provideChooseSrcCardPresenter(presenter);
  }
}

/*
 * Builds an invoice card-choice presenter when asked. It pulls an authenticator, a cards-logic
 * object and a bank-resource logic object from their providers and passes them to the payment
 * module's provider method. The constructor only stores the module and the providers, so nothing
 * is fetched until get runs. Each get call asks every provider again, so the presenter and its
 * inputs are only as shared or as fresh as those providers and the module method make them.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.invoice.choosecard.IInvoiceChooseCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideInvoiceChooseCardPresenterFactory implements Factory<IInvoiceChooseCardPresenter> {
  private final PaymentModule module;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<IBankResLogic> bankResLogicProvider;

  public PaymentModule_ProvideInvoiceChooseCardPresenterFactory(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IBankResLogic> bankResLogicProvider) {  
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
  }

  @Override
  public IInvoiceChooseCardPresenter get() {  
    // The providers are read left to right as arguments. If the module method returns null, a
    // NullPointerException with the message below is thrown instead of the null reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideInvoiceChooseCardPresenter(authenticatorProvider.get(), cardsLogicProvider.get(), bankResLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInvoiceChooseCardPresenter> create(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<IBankResLogic> bankResLogicProvider) {  
    return new PaymentModule_ProvideInvoiceChooseCardPresenterFactory(module, authenticatorProvider, cardsLogicProvider, bankResLogicProvider);
  }

  /**
   * Calls the module method directly with objects the caller already has, skipping the providers
   * and the null check.
   */
  public static IInvoiceChooseCardPresenter proxyProvideInvoiceChooseCardPresenter(PaymentModule instance, Authenticator authenticator, ICardsLogic cardsLogic, IBankResLogic bankResLogic) {  
    return instance.provideInvoiceChooseCardPresenter(authenticator, cardsLogic, bankResLogic);
  }
}

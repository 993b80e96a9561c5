package com.renbetor.sendme.view.payment.base.result.v2;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies PaymentResultPresenter instances. Each get() reads the authenticator, payment logic,
 * template logic and cards logic providers once, constructs the presenter from those four values,
 * and passes it through the members injector before returning it. Nothing is cached here, so every
 * call returns a new presenter. create only wraps the constructor.
 */
public final class PaymentResultPresenter_Factory implements Factory<PaymentResultPresenter> {
  /**
   * Runs after the constructor, so anything it injects is set on the finished presenter.
   */
  private final MembersInjector<PaymentResultPresenter> paymentResultPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IPaymentLogic> paymentLogicProvider;

  private final Provider<ITemplateLogic> templateLogicProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  public PaymentResultPresenter_Factory(
      MembersInjector<PaymentResultPresenter> paymentResultPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ITemplateLogic> templateLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.paymentResultPresenterMembersInjector = paymentResultPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentLogicProvider = paymentLogicProvider;
    this.templateLogicProvider = templateLogicProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public PaymentResultPresenter get() {
    // injectMembers returns the same instance it was given, which lets construction and injection
    // form one expression.
    return MembersInjectors.injectMembers(
        paymentResultPresenterMembersInjector,
        new PaymentResultPresenter(
            authenticatorProvider.get(),
            paymentLogicProvider.get(),
            templateLogicProvider.get(),
            cardsLogicProvider.get()));
  }

  /**
   * Reads no provider; it only stores them for later get() calls.
   */
  public static Factory<PaymentResultPresenter> create(
      MembersInjector<PaymentResultPresenter> paymentResultPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ITemplateLogic> templateLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new PaymentResultPresenter_Factory(
        paymentResultPresenterMembersInjector,
        authenticatorProvider,
        paymentLogicProvider,
        templateLogicProvider,
        cardsLogicProvider);
  }
}

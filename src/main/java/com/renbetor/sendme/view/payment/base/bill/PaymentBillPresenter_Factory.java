/*
 * Supplies PaymentBillPresenter instances. get pulls an Authenticator, an IPaymentLogic and an
 * ITemplateLogic from their providers, passes them in that order to the constructor, and runs the
 * members injector on the new object before returning it. No instance is held, so each get creates
 * a new presenter. Sharing one presenter would have to come from the providers that call get.
 */
package com.renbetor.sendme.view.payment.base.bill;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentBillPresenter_Factory implements Factory<PaymentBillPresenter> {
  private final MembersInjector<PaymentBillPresenter> paymentBillPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<IPaymentLogic> paymentLogicProvider;
  private final Provider<ITemplateLogic> templateLogicProvider;

  public PaymentBillPresenter_Factory(
      MembersInjector<PaymentBillPresenter> paymentBillPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ITemplateLogic> templateLogicProvider) {
    this.paymentBillPresenterMembersInjector = paymentBillPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentLogicProvider = paymentLogicProvider;
    this.templateLogicProvider = templateLogicProvider;
  }

  @Override
  public PaymentBillPresenter get() {
    // The argument order must match the PaymentBillPresenter constructor: authenticator, payment
    // logic, template logic. Field injection happens after construction, so injected fields are
    // not yet visible inside the constructor.
    return MembersInjectors.injectMembers(
        paymentBillPresenterMembersInjector,
        new PaymentBillPresenter(
            authenticatorProvider.get(),
            paymentLogicProvider.get(),
            templateLogicProvider.get()));
  }

  /**
   * create only forwards to the constructor with the same four arguments in the same order.
   */
  public static Factory<PaymentBillPresenter> create(
      MembersInjector<PaymentBillPresenter> paymentBillPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<ITemplateLogic> templateLogicProvider) {
    return new PaymentBillPresenter_Factory(
        paymentBillPresenterMembersInjector,
        authenticatorProvider,
        paymentLogicProvider,
        templateLogicProvider);
  }
}

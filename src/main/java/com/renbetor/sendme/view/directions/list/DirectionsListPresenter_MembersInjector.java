/*
 * Fills the injected paymentDirectionLogic field of a presenter that already exists. injectMembers
 * does this for a full injection pass and rejects null. The static method sets the same field on a
 * given instance without the null check. Each call asks the provider for a value.
 */
package com.renbetor.sendme.view.directions.list;

import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionsListPresenter_MembersInjector
    implements MembersInjector<DirectionsListPresenter> {
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public DirectionsListPresenter_MembersInjector(
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  public static MembersInjector<DirectionsListPresenter> create(
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new DirectionsListPresenter_MembersInjector(paymentDirectionLogicProvider);
  }

  @Override
  public void injectMembers(DirectionsListPresenter instance) {
    // Fails with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }

  public static void injectPaymentDirectionLogic(
      DirectionsListPresenter instance,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }
}

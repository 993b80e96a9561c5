/*
 * Sets two fields on an AuthMainPresenter after it is built: payment direction logic and template
 * logic, each taken from its provider. injectMembers sets both fields in one call. The static
 * inject methods set one field each for callers that inject fields one at a time.
 */
package com.renbetor.sendme.view.main.auth;

import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthMainPresenter_MembersInjector implements MembersInjector<AuthMainPresenter> {
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<ITemplateLogic> templateLogicProvider;

  public AuthMainPresenter_MembersInjector(
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<ITemplateLogic> templateLogicProvider) {
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.templateLogicProvider = templateLogicProvider;
  }

  public static MembersInjector<AuthMainPresenter> create(
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<ITemplateLogic> templateLogicProvider) {
    return new AuthMainPresenter_MembersInjector(
        paymentDirectionLogicProvider, templateLogicProvider);
  }

  @Override
  public void injectMembers(AuthMainPresenter instance) {
    // Fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This payment direction logic comes from its own provider call, separate from the one passed
    // to the presenter's constructor, so the two are the same object only if the provider returns
    // a shared instance.
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
    instance.templateLogic = templateLogicProvider.get();
  }

  /**
   * Sets only this field and skips the null check that injectMembers does.
   */
  public static void injectPaymentDirectionLogic(
      AuthMainPresenter instance, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }

  public static void injectTemplateLogic(
      AuthMainPresenter instance, Provider<ITemplateLogic> templateLogicProvider) {
    instance.templateLogic = templateLogicProvider.get();
  }
}

package com.renbetor.sendme.view.payment.base.redirect;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a BaseRedirectPresenter on demand. get() draws one value from each of the four
 * constructor providers, constructs the presenter, then runs the members injector on it and
 * returns that same instance. The providers are read on every call, so each get() yields a new
 * presenter; whether its dependencies are shared depends on how those providers are scoped. create
 * is a static shortcut for the constructor.
 */
public final class BaseRedirectPresenter_Factory implements Factory<BaseRedirectPresenter> {
  /**
   * Applied after construction, so any field or method injection sees a fully constructed
   * presenter.
   */
  private final MembersInjector<BaseRedirectPresenter> baseRedirectPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IPaymentLogic> paymentLogicProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  public BaseRedirectPresenter_Factory(
      MembersInjector<BaseRedirectPresenter> baseRedirectPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    this.baseRedirectPresenterMembersInjector = baseRedirectPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentLogicProvider = paymentLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
  }

  @Override
  public BaseRedirectPresenter get() {
    // Provider order must match the constructor's parameter order: authenticator, payment logic,
    // direction logic, then the start-payment request.
    return MembersInjectors.injectMembers(
        baseRedirectPresenterMembersInjector,
        new BaseRedirectPresenter(
            authenticatorProvider.get(),
            paymentLogicProvider.get(),
            paymentDirectionLogicProvider.get(),
            startPaymentRtDTOProvider.get()));
  }

  /**
   * Same as calling the constructor: it only stores the given providers and reads none of them.
   */
  public static Factory<BaseRedirectPresenter> create(
      MembersInjector<BaseRedirectPresenter> baseRedirectPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IPaymentLogic> paymentLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    return new BaseRedirectPresenter_Factory(
        baseRedirectPresenterMembersInjector,
        authenticatorProvider,
        paymentLogicProvider,
        paymentDirectionLogicProvider,
        startPaymentRtDTOProvider);
  }
}

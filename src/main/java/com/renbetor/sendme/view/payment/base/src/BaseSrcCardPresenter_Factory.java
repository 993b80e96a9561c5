/*
 * Builds BaseSrcCardPresenter instances for dependency injection. get() takes a value from each of
 * the eight providers, passes them to the presenter's constructor in its parameter order, and then
 * runs the members injector on the new object before returning it. Every get() call constructs a
 * new presenter; whether the values it receives are shared depends on the providers. create is a
 * static shorthand for the constructor.
 */
package com.renbetor.sendme.view.payment.base.src;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseSrcCardPresenter_Factory implements Factory<BaseSrcCardPresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns the same instance it was
   * given.
   */
  private final MembersInjector<BaseSrcCardPresenter> baseSrcCardPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
  private final Provider<PaymentDirectionLogic.Direction> directionProvider;
  private final Provider<IBankResLogic> bankResLogicProvider;
  private final Provider<IMasterpassLogic> masterpassLogicProvider;
  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  /**
   * Only stores the injector and providers; no provider is called until get().
   */
  public BaseSrcCardPresenter_Factory(
      MembersInjector<BaseSrcCardPresenter> baseSrcCardPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<PaymentDirectionLogic.Direction> directionProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.baseSrcCardPresenterMembersInjector = baseSrcCardPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.directionProvider = directionProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public BaseSrcCardPresenter get() {
    // The presenter's constructor calls getDst() on the request at once, so the request provider
    // must yield a non-null StartPaymentRtDTO. The arguments must stay in the constructor's order,
    // with Direction in fifth place.
    return MembersInjectors.injectMembers(
        baseSrcCardPresenterMembersInjector,
        new BaseSrcCardPresenter(
            authenticatorProvider.get(),
            startPaymentRtDTOProvider.get(),
            cardsLogicProvider.get(),
            paymentDirectionLogicProvider.get(),
            directionProvider.get(),
            bankResLogicProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers depend only on
   * get().
   */
  public static Factory<BaseSrcCardPresenter> create(
      MembersInjector<BaseSrcCardPresenter> baseSrcCardPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<PaymentDirectionLogic.Direction> directionProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new BaseSrcCardPresenter_Factory(
        baseSrcCardPresenterMembersInjector,
        authenticatorProvider,
        startPaymentRtDTOProvider,
        cardsLogicProvider,
        paymentDirectionLogicProvider,
        directionProvider,
        bankResLogicProvider,
        masterpassLogicProvider,
        menuTemplatesLogicProvider);
  }
}

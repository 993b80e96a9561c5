/*
 * Builds Card2MobileNumberPresenter instances for the dependency graph. It keeps one provider per
 * constructor argument plus a members injector. Each get call pulls a value from every provider,
 * constructs the presenter, and runs the members injector on it before returning. create is the
 * static entry point that wires a factory from the same providers.
 */
package com.renbetor.sendme.view.payment.card2mobile.number;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2MobileNumberPresenter_Factory implements Factory<Card2MobileNumberPresenter> {
  private final MembersInjector<Card2MobileNumberPresenter> card2MobileNumberPresenterMembersInjector;
  private final Provider<OpenApi> openApiProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<MenuWorker> menuWorkerProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  public Card2MobileNumberPresenter_Factory(
      MembersInjector<Card2MobileNumberPresenter> card2MobileNumberPresenterMembersInjector,
      Provider<OpenApi> openApiProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    this.card2MobileNumberPresenterMembersInjector = card2MobileNumberPresenterMembersInjector;
    this.openApiProvider = openApiProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.menuWorkerProvider = menuWorkerProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
  }

  @Override
  public Card2MobileNumberPresenter get() {
    // Each get builds a new presenter from values the providers return and applies the members
    // injector before returning it.
    return MembersInjectors.injectMembers(
        card2MobileNumberPresenterMembersInjector,
        new Card2MobileNumberPresenter(
            openApiProvider.get(),
            cardsLogicProvider.get(),
            menuWorkerProvider.get(),
            startPaymentRtDTOProvider.get()));
  }

  /**
   * Only stores the providers; none is called until get.
   */
  public static Factory<Card2MobileNumberPresenter> create(
      MembersInjector<Card2MobileNumberPresenter> card2MobileNumberPresenterMembersInjector,
      Provider<OpenApi> openApiProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    return new Card2MobileNumberPresenter_Factory(
        card2MobileNumberPresenterMembersInjector,
        openApiProvider,
        cardsLogicProvider,
        menuWorkerProvider,
        startPaymentRtDTOProvider);
  }
}

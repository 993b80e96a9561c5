/*
 * Dagger factory that builds Card2CardCountriesPresenter. Each get() takes one value from each of
 * the five providers, in constructor parameter order, builds the presenter, and then passes it
 * through the members injector. create is a static helper that wraps the same injector and
 * providers in a new factory. Each get() calls every provider again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2CardCountriesPresenter_Factory implements Factory<Card2CardCountriesPresenter> {
  /**
   * Applied to each new presenter after construction, for any members of the presenter or its
   * supertypes that are injected outside the constructor.
   */
  private final MembersInjector<Card2CardCountriesPresenter> card2CardCountriesPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
  private final Provider<PaymentDirectionLogic.Direction> directionProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;

  public Card2CardCountriesPresenter_Factory(
      MembersInjector<Card2CardCountriesPresenter> card2CardCountriesPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<PaymentDirectionLogic.Direction> directionProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.card2CardCountriesPresenterMembersInjector = card2CardCountriesPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.directionProvider = directionProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public Card2CardCountriesPresenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        card2CardCountriesPresenterMembersInjector,
        new Card2CardCountriesPresenter(
            authenticatorProvider.get(),
            paymentDirectionLogicProvider.get(),
            directionProvider.get(),
            startPaymentRtDTOProvider.get(),
            cardsLogicProvider.get()));
  }

  /**
   * Static entry point that builds a factory holding all six dependencies.
   */
  public static Factory<Card2CardCountriesPresenter> create(
      MembersInjector<Card2CardCountriesPresenter> card2CardCountriesPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<PaymentDirectionLogic.Direction> directionProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new Card2CardCountriesPresenter_Factory(
        card2CardCountriesPresenterMembersInjector,
        authenticatorProvider,
        paymentDirectionLogicProvider,
        directionProvider,
        startPaymentRtDTOProvider,
        cardsLogicProvider);
  }
}

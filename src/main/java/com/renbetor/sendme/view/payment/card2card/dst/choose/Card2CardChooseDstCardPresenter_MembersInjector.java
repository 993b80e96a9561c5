/*
 * Sets the six injected fields of a Card2CardChooseDstCardPresenter from their providers: the
 * payment request being built, the card, bank-resource, payment-direction and address logic, and
 * the user's shared preferences. create and the constructor only store the providers, so nothing
 * is fetched until injectMembers runs. It calls get() on each provider once, in the order listed
 * here, and assigns each result. The static inject methods do the same for a single field each.
 */
package com.renbetor.sendme.view.payment.card2card.dst.choose;

import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardChooseDstCardPresenter_MembersInjector
    implements MembersInjector<Card2CardChooseDstCardPresenter> {
  /**
   * Whether each get() returns one shared request or a new one depends on how this provider is
   * bound, not on this class.
   */
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<IBankResLogic> bankResLogicProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<IAddressLogic> addressLogicProvider;

  private final Provider<UserSharedPrefs> userPrefsProvider;

  /**
   * Holding Provider objects instead of values defers every lookup to injection time.
   */
  public Card2CardChooseDstCardPresenter_MembersInjector(
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IAddressLogic> addressLogicProvider,
      Provider<UserSharedPrefs> userPrefsProvider) {
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.addressLogicProvider = addressLogicProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Returns a new injector over the given providers without checking them, so a null provider
   * fails only when injectMembers calls it.
   */
  public static MembersInjector<Card2CardChooseDstCardPresenter> create(
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IAddressLogic> addressLogicProvider,
      Provider<UserSharedPrefs> userPrefsProvider) {
    return new Card2CardChooseDstCardPresenter_MembersInjector(
        startPaymentRtDTOProvider,
        cardsLogicProvider,
        bankResLogicProvider,
        paymentDirectionLogicProvider,
        addressLogicProvider,
        userPrefsProvider);
  }

  @Override
  public void injectMembers(Card2CardChooseDstCardPresenter instance) {
    // Injecting into null is refused before any provider is called, so no dependency is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment replaces what the field held before, so a second injection overwrites all
    // six fields with fresh provider results.
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
    instance.cardsLogic = cardsLogicProvider.get();
    instance.bankResLogic = bankResLogicProvider.get();
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
    instance.addressLogic = addressLogicProvider.get();
    instance.userPrefs = userPrefsProvider.get();
  }

  /**
   * These single-field setters skip the null check in injectMembers, so a null instance fails with
   * a NullPointerException on the assignment, after the provider has been called.
   */
  public static void injectStartPaymentRtDTO(
      Card2CardChooseDstCardPresenter instance,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
  }

  public static void injectCardsLogic(
      Card2CardChooseDstCardPresenter instance, Provider<ICardsLogic> cardsLogicProvider) {
    instance.cardsLogic = cardsLogicProvider.get();
  }

  public static void injectBankResLogic(
      Card2CardChooseDstCardPresenter instance, Provider<IBankResLogic> bankResLogicProvider) {
    instance.bankResLogic = bankResLogicProvider.get();
  }

  public static void injectPaymentDirectionLogic(
      Card2CardChooseDstCardPresenter instance,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }

  public static void injectAddressLogic(
      Card2CardChooseDstCardPresenter instance, Provider<IAddressLogic> addressLogicProvider) {
    instance.addressLogic = addressLogicProvider.get();
  }

  public static void injectUserPrefs(
      Card2CardChooseDstCardPresenter instance, Provider<UserSharedPrefs> userPrefsProvider) {
    instance.userPrefs = userPrefsProvider.get();
  }
}

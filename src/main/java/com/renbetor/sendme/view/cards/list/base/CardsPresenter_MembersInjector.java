/*
 * Sets the two injected CardsPresenter fields, cardsLogic and bankResLogic, from providers.
 * injectMembers fills both after a null check, while each static method sets a single field
 * without one. Every call fetches the value from the provider again.
 */
package com.renbetor.sendme.view.cards.list.base;

import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsPresenter_MembersInjector
    implements MembersInjector<CardsPresenter> {
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<IBankResLogic> bankResLogicProvider;

  public CardsPresenter_MembersInjector(
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider) {
    this.cardsLogicProvider = cardsLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
  }

  public static MembersInjector<CardsPresenter> create(
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider) {
    return new CardsPresenter_MembersInjector(cardsLogicProvider, bankResLogicProvider);
  }

  @Override
  public void injectMembers(CardsPresenter instance) {
    // Rejects a null instance before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cardsLogic = cardsLogicProvider.get();
    instance.bankResLogic = bankResLogicProvider.get();
  }

  public static void injectCardsLogic(
      CardsPresenter instance, Provider<ICardsLogic> cardsLogicProvider) {
    instance.cardsLogic = cardsLogicProvider.get();
  }

  public static void injectBankResLogic(
      CardsPresenter instance, Provider<IBankResLogic> bankResLogicProvider) {
    instance.bankResLogic = bankResLogicProvider.get();
  }
}

/*
 * Supplies CardsLogic instances to the dependency graph. get() creates a CardsLogic with its empty
 * constructor, then has the stored members injector fill its injected fields. Each call returns a
 * separate instance.
 */
package com.renbetor.sendme.business;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardsLogic_Factory implements Factory<CardsLogic> {
  private final MembersInjector<CardsLogic> cardsLogicMembersInjector;

  public CardsLogic_Factory(MembersInjector<CardsLogic> cardsLogicMembersInjector) {
    this.cardsLogicMembersInjector = cardsLogicMembersInjector;
  }

  @Override
  public CardsLogic get() {
    return MembersInjectors.injectMembers(cardsLogicMembersInjector, new CardsLogic());
  }

  public static Factory<CardsLogic> create(MembersInjector<CardsLogic> cardsLogicMembersInjector) {
    return new CardsLogic_Factory(cardsLogicMembersInjector);
  }
}

/*
 * Builds a CardsPresenter. The constructor receives the authenticator, the Masterpass logic and
 * the menu templates logic from their providers. The members injector then fills cardsLogic and
 * bankResLogic on the new object. Those two fields are therefore still unset while the constructor
 * runs. Each get call constructs a new instance.
 */
package com.renbetor.sendme.view.cards.list.base;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardsPresenter_Factory implements Factory<CardsPresenter> {
  private final MembersInjector<CardsPresenter> cardsPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<IMasterpassLogic> masterpassLogicProvider;
  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public CardsPresenter_Factory(
      MembersInjector<CardsPresenter> cardsPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.cardsPresenterMembersInjector = cardsPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public CardsPresenter get() {
    // The injector runs on the just-built presenter, and that same presenter is returned with its
    // fields set.
    return MembersInjectors.injectMembers(
        cardsPresenterMembersInjector,
        new CardsPresenter(
            authenticatorProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor.
   */
  public static Factory<CardsPresenter> create(
      MembersInjector<CardsPresenter> cardsPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new CardsPresenter_Factory(
        cardsPresenterMembersInjector,
        authenticatorProvider,
        masterpassLogicProvider,
        menuTemplatesLogicProvider);
  }
}

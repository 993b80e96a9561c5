/*
 * Fills a CardsFragment's injected fields from providers. The base fragment's user logic is set
 * first, then the presenter. Each injectMembers call asks the providers again, so whether a
 * fragment gets a shared or a new presenter depends on what the presenter provider returns.
 * injectPresenter sets only the presenter field and does no null check.
 */
package com.renbetor.sendme.view.cards.list.base;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsFragment_MembersInjector
    implements MembersInjector<CardsFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<ICardsPresenter> presenterProvider;

  public CardsFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardsPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardsPresenter> presenterProvider) {
    return new CardsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    // Rejects a null instance before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, through the base fragment's own injector.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CardsFragment instance, Provider<ICardsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

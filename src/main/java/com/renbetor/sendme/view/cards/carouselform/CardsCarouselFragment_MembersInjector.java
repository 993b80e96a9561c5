/*
 * Injects a CardsCarouselFragment: the base fragment's userLogic through the shared base helper,
 * then the fragment's own presenter. Each injectMembers call asks both providers for values.
 */
package com.renbetor.sendme.view.cards.carouselform;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsCarouselFragment_MembersInjector implements MembersInjector<CardsCarouselFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardsCarouselPresenter> presenterProvider;

  public CardsCarouselFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<ICardsCarouselPresenter> presenterProvider) {  
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsCarouselFragment> create(Provider<IUserLogic> userLogicProvider, Provider<ICardsCarouselPresenter> presenterProvider) {  
      return new CardsCarouselFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardsCarouselFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's field is set first, so the fragment gets the same userLogic handling as
    // other BaseFragment types.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry point that sets only the presenter, for callers injecting that one field.
   */
  public static void injectPresenter(CardsCarouselFragment instance, Provider<ICardsCarouselPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

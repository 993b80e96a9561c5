/*
 * Fills the fragment's injected fields from Dagger providers. The base class's user logic goes
 * through BaseFragment_MembersInjector, and the presenter field is written directly, which needs
 * it to be visible to this class rather than private. injectMembers rejects a null instance and
 * gets a fresh value from each provider on every call. injectPresenter sets only the presenter.
 */
package com.renbetor.sendme.view.cards.form;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPanFormFragment_MembersInjector implements MembersInjector<CardPanFormFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardPanFormPresenter> presenterProvider;

  public CardPanFormFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardPanFormPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardPanFormFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardPanFormPresenter> presenterProvider) {
    return new CardPanFormFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardPanFormFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // The presenter comes from the provider on each injection, so a provider that is not scoped
    // gives each fragment its own instance.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CardPanFormFragment instance,
      Provider<ICardPanFormPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

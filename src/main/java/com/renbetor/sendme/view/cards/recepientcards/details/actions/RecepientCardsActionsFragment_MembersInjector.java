/*
 * Injects the actions fragment's dependencies from two providers. injectMembers first sets the
 * user logic declared on the base fragment and then the fragment's own presenter field.
 * injectPresenter sets only the presenter, reading its provider once per call. create is a static
 * factory that takes the same two providers as the constructor.
 */
package com.renbetor.sendme.view.cards.recepientcards.details.actions;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecepientCardsActionsFragment_MembersInjector implements MembersInjector<RecepientCardsActionsFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IRecepientCardsActionsPresenter> presenterProvider;

  public RecepientCardsActionsFragment_MembersInjector(Provider<IUserLogic> userLogicProvider,
      Provider<IRecepientCardsActionsPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecepientCardsActionsFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<IRecepientCardsActionsPresenter> presenterProvider) {
    return new RecepientCardsActionsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecepientCardsActionsFragment instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own field.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RecepientCardsActionsFragment instance,
      Provider<IRecepientCardsActionsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

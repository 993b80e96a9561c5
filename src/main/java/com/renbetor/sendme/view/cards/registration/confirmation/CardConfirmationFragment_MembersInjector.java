/*
 * Dagger members injector for CardConfirmationFragment. injectMembers rejects null, fills the
 * inherited user-logic field through BaseFragment_MembersInjector, then sets the presenter from
 * its provider. The static injectPresenter sets only the presenter field, for a caller that
 * injects this class's fields separately from the base class's. Both paths call get on the
 * provider for each injection, so whether fragments share a presenter depends on how that provider
 * is scoped.
 */
package com.renbetor.sendme.view.cards.registration.confirmation;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardConfirmationFragment_MembersInjector implements MembersInjector<CardConfirmationFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardConfirmationPresenter> presenterProvider;

  public CardConfirmationFragment_MembersInjector(Provider<IUserLogic> userLogicProvider,
      Provider<ICardConfirmationPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardConfirmationFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardConfirmationPresenter> presenterProvider) {
    return new CardConfirmationFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardConfirmationFragment instance) {
    // Checked before either provider is used, so a null instance leaves no side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // The presenter is set after the base-class fields, matching superclass-first injection order.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes the package-visible presenter field directly; this is why that field is not private.
   */
  public static void injectPresenter(CardConfirmationFragment instance,
      Provider<ICardConfirmationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the dependencies of a Card2CashKazpostRecipientFragment from two Providers. userLogic is
 * set through BaseFragment_MembersInjector, then the presenter field is assigned directly from its
 * own Provider.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.recipient;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CashKazpostRecipientFragment_MembersInjector implements MembersInjector<Card2CashKazpostRecipientFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<Card2CashKazpostRecipientPresenter> presenterProvider;

  public Card2CashKazpostRecipientFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<Card2CashKazpostRecipientPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CashKazpostRecipientFragment> create(Provider<IUserLogic> userLogicProvider, Provider<Card2CashKazpostRecipientPresenter> presenterProvider) {
    return new Card2CashKazpostRecipientFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CashKazpostRecipientFragment instance) {
    // A null instance fails immediately with a NullPointerException instead of failing later at a
    // field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Each injection calls get() again, so whether fragments share a presenter depends only on the
    // Provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves userLogic untouched. The Provider is queried once per call.
   */
  public static void injectPresenter(Card2CashKazpostRecipientFragment instance, Provider<Card2CashKazpostRecipientPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

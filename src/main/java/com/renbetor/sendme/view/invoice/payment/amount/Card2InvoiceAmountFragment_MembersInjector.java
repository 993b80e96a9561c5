/*
 * Fills a Card2InvoiceAmountFragment's injected fields from Providers read at injection time: the
 * user logic through the base fragment's injector and the presenter directly.
 */
package com.renbetor.sendme.view.invoice.payment.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2InvoiceAmountFragment_MembersInjector
    implements MembersInjector<Card2InvoiceAmountFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2InvoiceAmountPresenter> presenterProvider;

  public Card2InvoiceAmountFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<Card2InvoiceAmountPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2InvoiceAmountFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<Card2InvoiceAmountPresenter> presenterProvider) {
    return new Card2InvoiceAmountFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException before touching either provider; base-class
   * fields are set first, then the presenter.
   */
  @Override
  public void injectMembers(Card2InvoiceAmountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base class's user logic untouched.
   */
  public static void injectPresenter(
      Card2InvoiceAmountFragment instance, Provider<Card2InvoiceAmountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

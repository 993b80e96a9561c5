/*
 * Fills the injected fields of CommissionMainFragment from two providers: the user logic field
 * declared on BaseFragment and this fragment's presenter. injectMembers hands the base-class field
 * to BaseFragment_MembersInjector first and then sets the presenter, making a fresh provider get()
 * call for every instance it injects.
 */
package com.renbetor.sendme.view.commission;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissionMainFragment_MembersInjector
    implements MembersInjector<CommissionMainFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICommissionMainPresenter> presenterProvider;

  public CommissionMainFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICommissionMainPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<CommissionMainFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICommissionMainPresenter> presenterProvider) {
    return new CommissionMainFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommissionMainFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the base-class user logic field untouched.
   */
  public static void injectPresenter(
      CommissionMainFragment instance,
      Provider<ICommissionMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

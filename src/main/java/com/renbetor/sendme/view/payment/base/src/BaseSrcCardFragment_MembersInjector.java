/*
 * Fills a BaseSrcCardFragment's injectable fields from three Dagger providers. injectMembers first
 * hands the user-logic provider to BaseFragment_MembersInjector for the inherited field. It then
 * takes one value from each of the two remaining providers and assigns it straight to the
 * fragment. The static inject methods set a single field alone, for injectors that fill fields one
 * at a time.
 */
package com.renbetor.sendme.view.payment.base.src;

import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSrcCardFragment_MembersInjector implements MembersInjector<BaseSrcCardFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  private final Provider<BaseSrcCardPresenter> presenterProvider;

  public BaseSrcCardFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<BaseSrcCardPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseSrcCardFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<StartPaymentRtDTO> startPaymentRtDTOProvider,
      Provider<BaseSrcCardPresenter> presenterProvider) {
    return new BaseSrcCardFragment_MembersInjector(
        userLogicProvider, startPaymentRtDTOProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseSrcCardFragment instance) {
    // The null check runs before any provider is touched, so a null target never triggers a get()
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first, and the base injector receives the provider itself rather
    // than a value.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field assignment
   * with a NullPointerException.
   */
  public static void injectStartPaymentRtDTO(
      BaseSrcCardFragment instance, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
  }

  public static void injectPresenter(
      BaseSrcCardFragment instance, Provider<BaseSrcCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

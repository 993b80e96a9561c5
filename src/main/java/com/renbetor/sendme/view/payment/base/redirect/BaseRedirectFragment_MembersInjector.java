/*
 * Fills a BaseRedirectFragment's injected fields from three providers: the user logic through the
 * base fragment's injector, then analytics and the presenter directly. The providers are only
 * stored at construction, and each is asked for a value once per injectMembers call. The static
 * inject methods each set a single field from a provider, the same form in which this injector
 * reuses BaseFragment_MembersInjector.injectUserLogic.
 */
package com.renbetor.sendme.view.payment.base.redirect;

import com.renbetor.sendme.analytics.Analytics;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRedirectFragment_MembersInjector implements MembersInjector<BaseRedirectFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BaseRedirectPresenter> presenterProvider;

  public BaseRedirectFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseRedirectPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseRedirectFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BaseRedirectPresenter> presenterProvider) {
    return new BaseRedirectFragment_MembersInjector(
        userLogicProvider, analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseRedirectFragment instance) {
    // A null fragment fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled first, through its own injector, so base members are set
    // before those declared on BaseRedirectFragment.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.analytics = analyticsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(
      BaseRedirectFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(
      BaseRedirectFragment instance, Provider<BaseRedirectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

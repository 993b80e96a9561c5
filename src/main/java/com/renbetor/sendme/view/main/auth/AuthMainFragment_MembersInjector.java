/*
 * Fills the three injectable fields of AuthMainFragment: userLogic from the base fragment through
 * BaseFragment_MembersInjector, then favoritesAdapter, then presenter. Each injectMembers call
 * draws a value from every provider, so whether the adapter or presenter is shared depends on the
 * providers' scopes. The static inject methods each set a single field for callers that inject
 * fields one at a time.
 */
package com.renbetor.sendme.view.main.auth;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;
import com.renbetor.sendme.view.main.adapter.MainFavoritesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthMainFragment_MembersInjector implements MembersInjector<AuthMainFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<MainFavoritesAdapter> favoritesAdapterProvider;

  private final Provider<AuthMainPresenter> presenterProvider;

  public AuthMainFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<MainFavoritesAdapter> favoritesAdapterProvider,
      Provider<AuthMainPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.favoritesAdapterProvider = favoritesAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthMainFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<MainFavoritesAdapter> favoritesAdapterProvider,
      Provider<AuthMainPresenter> presenterProvider) {
    return new AuthMainFragment_MembersInjector(
        userLogicProvider, favoritesAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthMainFragment instance) {
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before the subclass fields, giving superclass-first order.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.favoritesAdapter = favoritesAdapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectFavoritesAdapter(
      AuthMainFragment instance, Provider<MainFavoritesAdapter> favoritesAdapterProvider) {
    instance.favoritesAdapter = favoritesAdapterProvider.get();
  }

  public static void injectPresenter(
      AuthMainFragment instance, Provider<AuthMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

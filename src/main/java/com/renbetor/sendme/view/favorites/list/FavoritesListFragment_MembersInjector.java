/*
 * Fills the fragment's injected fields from three providers. The user logic is set through the
 * base fragment's injector, then the presenter and adapter are each fetched from their providers
 * and assigned directly. create builds an injector from the same three providers, and each static
 * inject method sets a single field.
 */
package com.renbetor.sendme.view.favorites.list;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;
import com.renbetor.sendme.view.favorites.adapter.FavoritesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesListFragment_MembersInjector
    implements MembersInjector<FavoritesListFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<FavoritesListPresenter> presenterProvider;

  private final Provider<FavoritesAdapter> adapterProvider;

  public FavoritesListFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<FavoritesListPresenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FavoritesListFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<FavoritesListPresenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider) {
    return new FavoritesListFragment_MembersInjector(
        userLogicProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FavoritesListFragment instance) {
    // Null is rejected before any field is touched, so no partial injection can happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled first, then the presenter and adapter of this class.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Each get() returns whatever the provider supplies, shared or new, and the fragment keeps
    // that object for its lifetime.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      FavoritesListFragment instance, Provider<FavoritesListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      FavoritesListFragment instance, Provider<FavoritesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Builds a FavoritesListPresenter for dependency injection by calling the constructor with an
 * Authenticator from its provider and then running the members injector on the new object. Because
 * of that order, the injected fields are set only after the constructor returns.
 */
package com.renbetor.sendme.view.favorites.list;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesListPresenter_Factory implements Factory<FavoritesListPresenter> {
  private final MembersInjector<FavoritesListPresenter> favoritesListPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;

  public FavoritesListPresenter_Factory(
      MembersInjector<FavoritesListPresenter> favoritesListPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    this.favoritesListPresenterMembersInjector = favoritesListPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public FavoritesListPresenter get() {
    // Each call creates a new presenter and asks the provider for an Authenticator again.
    return MembersInjectors.injectMembers(
        favoritesListPresenterMembersInjector, new FavoritesListPresenter(authenticatorProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<FavoritesListPresenter> create(
      MembersInjector<FavoritesListPresenter> favoritesListPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    return new FavoritesListPresenter_Factory(
        favoritesListPresenterMembersInjector, authenticatorProvider);
  }
}

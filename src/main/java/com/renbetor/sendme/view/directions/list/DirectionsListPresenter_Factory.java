/*
 * Creates DirectionsListPresenter instances for injection. get builds one with an authenticator
 * taken from its provider, then runs the members injector to fill the presenter's injected field
 * before returning it. Each call to get makes a new presenter.
 */
package com.renbetor.sendme.view.directions.list;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DirectionsListPresenter_Factory implements Factory<DirectionsListPresenter> {
  private final MembersInjector<DirectionsListPresenter> directionsListPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  public DirectionsListPresenter_Factory(
      MembersInjector<DirectionsListPresenter> directionsListPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    this.directionsListPresenterMembersInjector = directionsListPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public DirectionsListPresenter get() {
    // The object returned is the one the members injector filled. Nothing is cached here.
    return MembersInjectors.injectMembers(
        directionsListPresenterMembersInjector,
        new DirectionsListPresenter(authenticatorProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returned as the Factory interface.
   */
  public static Factory<DirectionsListPresenter> create(
      MembersInjector<DirectionsListPresenter> directionsListPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    return new DirectionsListPresenter_Factory(
        directionsListPresenterMembersInjector, authenticatorProvider);
  }
}

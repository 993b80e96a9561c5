/*
 * Dagger factory for RatingPresenter. Each get call builds a new presenter from fresh
 * authenticator and prefs values taken from the providers. It then runs the members injector over
 * that instance before returning it, so any field injection comes after the constructor.
 */
package com.renbetor.sendme.view.rating;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RatingPresenter_Factory implements Factory<RatingPresenter> {
  private final MembersInjector<RatingPresenter> ratingPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserSharedPrefs> prefsProvider;

  public RatingPresenter_Factory(
      MembersInjector<RatingPresenter> ratingPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<UserSharedPrefs> prefsProvider) {
    this.ratingPresenterMembersInjector = ratingPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RatingPresenter get() {
    // The constructor arguments are resolved first and member injection second; the injected
    // instance is what get returns.
    return MembersInjectors.injectMembers(
        ratingPresenterMembersInjector,
        new RatingPresenter(authenticatorProvider.get(), prefsProvider.get()));
  }

  public static Factory<RatingPresenter> create(
      MembersInjector<RatingPresenter> ratingPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<UserSharedPrefs> prefsProvider) {
    return new RatingPresenter_Factory(
        ratingPresenterMembersInjector, authenticatorProvider, prefsProvider);
  }
}

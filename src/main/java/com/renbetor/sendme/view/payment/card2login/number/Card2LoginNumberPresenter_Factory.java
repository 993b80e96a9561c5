/*
 * Builds number presenters for Dagger: each get() creates a new presenter with an authenticator
 * from its provider and then runs the members injector on it, so constructor injection happens
 * before field injection of the payment request.
 */
package com.renbetor.sendme.view.payment.card2login.number;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2LoginNumberPresenter_Factory implements Factory<Card2LoginNumberPresenter> {
  private final MembersInjector<Card2LoginNumberPresenter> card2LoginNumberPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  public Card2LoginNumberPresenter_Factory(MembersInjector<Card2LoginNumberPresenter> card2LoginNumberPresenterMembersInjector, Provider<Authenticator> authenticatorProvider) {
    this.card2LoginNumberPresenterMembersInjector = card2LoginNumberPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public Card2LoginNumberPresenter get() {
    // The presenter's startPaymentRtDTO field is still null right after construction and is only
    // filled by this injectMembers call, so the constructor cannot rely on it.
    return MembersInjectors.injectMembers(card2LoginNumberPresenterMembersInjector, new Card2LoginNumberPresenter(authenticatorProvider.get()));
  }

  public static Factory<Card2LoginNumberPresenter> create(MembersInjector<Card2LoginNumberPresenter> card2LoginNumberPresenterMembersInjector, Provider<Authenticator> authenticatorProvider) {
    return new Card2LoginNumberPresenter_Factory(card2LoginNumberPresenterMembersInjector, authenticatorProvider);
  }
}

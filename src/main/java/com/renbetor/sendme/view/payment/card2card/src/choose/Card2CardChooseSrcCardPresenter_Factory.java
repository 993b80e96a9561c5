/*
 * Builds a Card2CardChooseSrcCardPresenter on each get() call. It first constructs the presenter
 * with an Authenticator pulled from authenticatorProvider. It then hands the presenter to the
 * members injector, so its injected fields are filled before it is returned. The static create
 * method builds the same factory from the same two dependencies.
 */
package com.renbetor.sendme.view.payment.card2card.src.choose;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2CardChooseSrcCardPresenter_Factory implements Factory<Card2CardChooseSrcCardPresenter> {
  private final MembersInjector<Card2CardChooseSrcCardPresenter> card2CardChooseSrcCardPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  public Card2CardChooseSrcCardPresenter_Factory(
      MembersInjector<Card2CardChooseSrcCardPresenter> card2CardChooseSrcCardPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    this.card2CardChooseSrcCardPresenterMembersInjector = card2CardChooseSrcCardPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public Card2CardChooseSrcCardPresenter get() {
    // Constructor injection runs before field injection, so the presenter's constructor cannot
    // rely on any field the injector sets.
    return MembersInjectors.injectMembers(
        card2CardChooseSrcCardPresenterMembersInjector,
        new Card2CardChooseSrcCardPresenter(authenticatorProvider.get()));
  }

  public static Factory<Card2CardChooseSrcCardPresenter> create(
      MembersInjector<Card2CardChooseSrcCardPresenter> card2CardChooseSrcCardPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    return new Card2CardChooseSrcCardPresenter_Factory(
        card2CardChooseSrcCardPresenterMembersInjector, authenticatorProvider);
  }
}

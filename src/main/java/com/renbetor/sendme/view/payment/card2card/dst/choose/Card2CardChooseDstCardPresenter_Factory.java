/*
 * Builds presenters for injection. get constructs one with an Authenticator from the provider,
 * then runs the members injector to fill its @Inject fields, so the presenter is fully injected
 * before it is returned. create wraps the injector and provider in a new factory.
 */
package com.renbetor.sendme.view.payment.card2card.dst.choose;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2CardChooseDstCardPresenter_Factory implements Factory<Card2CardChooseDstCardPresenter> {
  private final MembersInjector<Card2CardChooseDstCardPresenter> card2CardChooseDstCardPresenterMembersInjector;

  /**
   * Asked once per get call, and each get builds a new presenter.
   */
  private final Provider<Authenticator> authenticatorProvider;

  public Card2CardChooseDstCardPresenter_Factory(
      MembersInjector<Card2CardChooseDstCardPresenter> card2CardChooseDstCardPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    this.card2CardChooseDstCardPresenterMembersInjector = card2CardChooseDstCardPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public Card2CardChooseDstCardPresenter get() {
    // Field injection follows the constructor, so the injected logic fields are still null inside
    // the constructor and are filled only before get returns.
    return MembersInjectors.injectMembers(
        card2CardChooseDstCardPresenterMembersInjector,
        new Card2CardChooseDstCardPresenter(authenticatorProvider.get()));
  }

  public static Factory<Card2CardChooseDstCardPresenter> create(
      MembersInjector<Card2CardChooseDstCardPresenter> card2CardChooseDstCardPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    return new Card2CardChooseDstCardPresenter_Factory(card2CardChooseDstCardPresenterMembersInjector, authenticatorProvider);
  }
}

/*
 * Builds providers presenters for injection: each get call constructs a new presenter from the
 * current OpenApi and MenuWorker providers, then runs the members injector over it.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Card2MobileProvidersPresenter_Factory implements Factory<Card2MobileProvidersPresenter> {
  /**
   * Run after construction on every new presenter.
   */
  private final MembersInjector<Card2MobileProvidersPresenter> card2MobileProvidersPresenterMembersInjector;

  private final Provider<OpenApi> openApiProvider;

  private final Provider<MenuWorker> menuWorkerProvider;

  public Card2MobileProvidersPresenter_Factory(
      MembersInjector<Card2MobileProvidersPresenter> card2MobileProvidersPresenterMembersInjector,
      Provider<OpenApi> openApiProvider,
      Provider<MenuWorker> menuWorkerProvider) {
    this.card2MobileProvidersPresenterMembersInjector = card2MobileProvidersPresenterMembersInjector;
    this.openApiProvider = openApiProvider;
    this.menuWorkerProvider = menuWorkerProvider;
  }

  @Override
  public Card2MobileProvidersPresenter get() {
    // Constructor arguments come first and member injection runs on the finished object, so
    // injected fields are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        card2MobileProvidersPresenterMembersInjector,
        new Card2MobileProvidersPresenter(openApiProvider.get(), menuWorkerProvider.get()));
  }

  /**
   * Static entry that only wraps the constructor, taking the same three dependencies in the same
   * order.
   */
  public static Factory<Card2MobileProvidersPresenter> create(
      MembersInjector<Card2MobileProvidersPresenter> card2MobileProvidersPresenterMembersInjector,
      Provider<OpenApi> openApiProvider,
      Provider<MenuWorker> menuWorkerProvider) {
    return new Card2MobileProvidersPresenter_Factory(
        card2MobileProvidersPresenterMembersInjector, openApiProvider, menuWorkerProvider);
  }
}

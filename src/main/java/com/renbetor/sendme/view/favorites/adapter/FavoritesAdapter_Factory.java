/*
 * Builds FavoritesAdapter objects for dependency injection. Its get method first constructs an
 * adapter from the context, menu worker and direction logic taken from their providers, then hands
 * that adapter to the members injector to fill any injected members. The static create method only
 * wraps the four arguments into a factory.
 */
package com.renbetor.sendme.view.favorites.adapter;

import android.content.Context;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesAdapter_Factory implements Factory<FavoritesAdapter> {
  private final MembersInjector<FavoritesAdapter> favoritesAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MenuWorker> menuWorkerProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public FavoritesAdapter_Factory(
      MembersInjector<FavoritesAdapter> favoritesAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.favoritesAdapterMembersInjector = favoritesAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.menuWorkerProvider = menuWorkerProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  @Override
  public FavoritesAdapter get() {
    return MembersInjectors.injectMembers(
        favoritesAdapterMembersInjector,
        new FavoritesAdapter(
            contextProvider.get(), menuWorkerProvider.get(), paymentDirectionLogicProvider.get()));
  }

  public static Factory<FavoritesAdapter> create(
      MembersInjector<FavoritesAdapter> favoritesAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new FavoritesAdapter_Factory(
        favoritesAdapterMembersInjector,
        contextProvider,
        menuWorkerProvider,
        paymentDirectionLogicProvider);
  }
}

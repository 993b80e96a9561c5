/*
 * Creates MainFavoritesAdapter objects for Dagger. It stores a members injector and three
 * providers, one each for the context, menu worker and direction logic. Each get() builds a new
 * adapter from fresh provider values and then applies field injection. create() only forwards its
 * arguments to the constructor.
 */
package com.renbetor.sendme.view.main.adapter;

import android.content.Context;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainFavoritesAdapter_Factory implements Factory<MainFavoritesAdapter> {
  private final MembersInjector<MainFavoritesAdapter> mainFavoritesAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MenuWorker> menuWorkerProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public MainFavoritesAdapter_Factory(
      MembersInjector<MainFavoritesAdapter> mainFavoritesAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.mainFavoritesAdapterMembersInjector = mainFavoritesAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.menuWorkerProvider = menuWorkerProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  @Override
  public MainFavoritesAdapter get() {
    // The provider values are passed in the order the adapter constructor expects. Field injection
    // runs after construction, so the constructor cannot depend on injected fields.
    return MembersInjectors.injectMembers(
        mainFavoritesAdapterMembersInjector,
        new MainFavoritesAdapter(
            contextProvider.get(), menuWorkerProvider.get(), paymentDirectionLogicProvider.get()));
  }

  public static Factory<MainFavoritesAdapter> create(
      MembersInjector<MainFavoritesAdapter> mainFavoritesAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new MainFavoritesAdapter_Factory(
        mainFavoritesAdapterMembersInjector,
        contextProvider,
        menuWorkerProvider,
        paymentDirectionLogicProvider);
  }
}

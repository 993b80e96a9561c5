/*
 * Sets the two injected fields of a CardsLogic from providers. injectMembers rejects a null
 * instance, then asks each provider for a value on every call. Each static inject method sets one
 * field and skips the null check.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.CardsWorker;
import com.renbetor.openapi.data.cards.ICardDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsLogic_MembersInjector implements MembersInjector<CardsLogic> {
  private final Provider<ICardDataSource> cardDataSourceProvider;

  private final Provider<CardsWorker> apiWorkerProvider;

  public CardsLogic_MembersInjector(
      Provider<ICardDataSource> cardDataSourceProvider, Provider<CardsWorker> apiWorkerProvider) {
    this.cardDataSourceProvider = cardDataSourceProvider;
    this.apiWorkerProvider = apiWorkerProvider;
  }

  public static MembersInjector<CardsLogic> create(
      Provider<ICardDataSource> cardDataSourceProvider, Provider<CardsWorker> apiWorkerProvider) {
    return new CardsLogic_MembersInjector(cardDataSourceProvider, apiWorkerProvider);
  }

  @Override
  public void injectMembers(CardsLogic instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before any CardsLogic method that uses the data source or the worker
    // is called.
    instance.cardDataSource = cardDataSourceProvider.get();
    instance.apiWorker = apiWorkerProvider.get();
  }

  public static void injectCardDataSource(
      CardsLogic instance, Provider<ICardDataSource> cardDataSourceProvider) {
    instance.cardDataSource = cardDataSourceProvider.get();
  }

  public static void injectApiWorker(CardsLogic instance, Provider<CardsWorker> apiWorkerProvider) {
    instance.apiWorker = apiWorkerProvider.get();
  }
}

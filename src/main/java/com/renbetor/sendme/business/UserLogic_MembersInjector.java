/*
 * Sets the five field-injected dependencies of a UserLogic (authenticator, card data source,
 * payments worker, profile worker and the set of data caches), each read from its own Provider.
 * UserLogic_Factory builds the object with its email logic and then calls injectMembers, which
 * fills all five fields in one pass. The email logic is not handled here because it comes through
 * the constructor. The static methods each assign one field from a provider the caller passes in,
 * without the null check that injectMembers makes.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.PaymentsWorker;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.data.IDataCache;
import com.renbetor.openapi.data.cards.ICardDataSource;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class UserLogic_MembersInjector implements MembersInjector<UserLogic> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardDataSource> cardDataSourceProvider;

  private final Provider<PaymentsWorker> paymentsWorkerProvider;

  private final Provider<ProfileWorker> profileWorkerProvider;

  /**
   * The whole set of caches is provided at once, and UserLogic.logout later walks it to clear each
   * cache.
   */
  private final Provider<Set<IDataCache>> dataCachesProvider;

  public UserLogic_MembersInjector(
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardDataSource> cardDataSourceProvider,
      Provider<PaymentsWorker> paymentsWorkerProvider,
      Provider<ProfileWorker> profileWorkerProvider,
      Provider<Set<IDataCache>> dataCachesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.cardDataSourceProvider = cardDataSourceProvider;
    this.paymentsWorkerProvider = paymentsWorkerProvider;
    this.profileWorkerProvider = profileWorkerProvider;
    this.dataCachesProvider = dataCachesProvider;
  }

  public static MembersInjector<UserLogic> create(
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardDataSource> cardDataSourceProvider,
      Provider<PaymentsWorker> paymentsWorkerProvider,
      Provider<ProfileWorker> profileWorkerProvider,
      Provider<Set<IDataCache>> dataCachesProvider) {
    return new UserLogic_MembersInjector(
        authenticatorProvider,
        cardDataSourceProvider,
        paymentsWorkerProvider,
        profileWorkerProvider,
        dataCachesProvider);
  }

  @Override
  public void injectMembers(UserLogic instance) {
    // A null instance is refused with a descriptive NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called on every injection, so its scoping decides whether separate
    // UserLogic objects share the same dependency.
    instance.authenticator = authenticatorProvider.get();
    instance.cardDataSource = cardDataSourceProvider.get();
    instance.paymentsWorker = paymentsWorkerProvider.get();
    instance.profileWorker = profileWorkerProvider.get();
    // All five fields are set before injectMembers returns; UserLogic methods such as logout and
    // doOnLogin depend on them being non-null.
    instance.dataCaches = dataCachesProvider.get();
  }

  public static void injectAuthenticator(
      UserLogic instance, Provider<Authenticator> authenticatorProvider) {
    instance.authenticator = authenticatorProvider.get();
  }

  public static void injectCardDataSource(
      UserLogic instance, Provider<ICardDataSource> cardDataSourceProvider) {
    instance.cardDataSource = cardDataSourceProvider.get();
  }

  public static void injectPaymentsWorker(
      UserLogic instance, Provider<PaymentsWorker> paymentsWorkerProvider) {
    instance.paymentsWorker = paymentsWorkerProvider.get();
  }

  public static void injectProfileWorker(
      UserLogic instance, Provider<ProfileWorker> profileWorkerProvider) {
    instance.profileWorker = profileWorkerProvider.get();
  }

  public static void injectDataCaches(
      UserLogic instance, Provider<Set<IDataCache>> dataCachesProvider) {
    instance.dataCaches = dataCachesProvider.get();
  }
}

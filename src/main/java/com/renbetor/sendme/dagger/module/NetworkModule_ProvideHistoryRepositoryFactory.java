/*
 * Supplies HistoryRepository objects by taking an OpenApi and a CardsWorker from two providers and
 * passing both to NetworkModule.provideHistoryRepository. It is the only factory here with two
 * dependencies, and nothing is cached between calls.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.CardsWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.data.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideHistoryRepositoryFactory
        implements Factory<HistoryRepository> {
    private final NetworkModule module;
    private final Provider<OpenApi> openApiProvider;
    /**
     * Second dependency, resolved after the OpenApi on each get() call.
     */
    private final Provider<CardsWorker> cardsWorkerProvider;

    public NetworkModule_ProvideHistoryRepositoryFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider, Provider<CardsWorker> cardsWorkerProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
        this.cardsWorkerProvider = cardsWorkerProvider;
    }

    @Override
    public HistoryRepository get() {
        // Java evaluates arguments left to right, so openApiProvider is queried before
        // cardsWorkerProvider; if the first provider throws, the second is never asked. A null
        // from the module makes checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideHistoryRepository(openApiProvider.get(), cardsWorkerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HistoryRepository> create(NetworkModule module,
            Provider<OpenApi> openApiProvider, Provider<CardsWorker> cardsWorkerProvider) {
        // Argument order must match the constructor: module, then the OpenApi provider, then the
        // CardsWorker provider.
        return new NetworkModule_ProvideHistoryRepositoryFactory(
                module, openApiProvider, cardsWorkerProvider);
    }

    /**
     * This method simply returns the result of
     * {@link NetworkModule#provideHistoryRepository(OpenApi openApi, CardsWorker cardsWorker)} method.
     * The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static HistoryRepository proxyProvideHistoryRepository(
            NetworkModule instance, OpenApi openApi, CardsWorker cardsWorker) {
        // Both arguments go to the module unchecked, and the result is returned without the null
        // check that get() applies.
        return instance.provideHistoryRepository(openApi, cardsWorker);
    }
}

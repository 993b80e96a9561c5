/*
 * Supplies CardsWorker objects by fetching an OpenApi from its provider and handing it to
 * NetworkModule.provideCardsWorker. No result is kept, so each get() repeats both the provider
 * lookup and the module call.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.CardsWorker;
import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideCardsWorkerFactory implements Factory<CardsWorker> {
    private final NetworkModule module;
    /**
     * Consulted on every get() call; whether the same OpenApi comes back each time depends on the
     * provider.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideCardsWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public CardsWorker get() {
        // A null result from the module makes checkNotNull throw a NullPointerException with this
        // message instead of returning.
        return Preconditions.checkNotNull(
                module.provideCardsWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardsWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideCardsWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideCardsWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static CardsWorker proxyProvideCardsWorker(NetworkModule instance, OpenApi openApi) {
        // Skips the null check that get() applies.
        return instance.provideCardsWorker(openApi);
    }
}

/*
 * Supplies ProfileWorker objects by fetching an OpenApi from its provider and passing it to
 * NetworkModule.provideProfileWorker. Because nothing is cached, each get() call runs the module
 * method once more.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.ProfileWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideProfileWorkerFactory implements Factory<ProfileWorker> {
    private final NetworkModule module;
    /**
     * Queried inside each get(); whether it yields the same OpenApi each time is up to the
     * provider.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideProfileWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public ProfileWorker get() {
        // A null from provideProfileWorker makes checkNotNull throw a NullPointerException with
        // this message rather than returning null.
        return Preconditions.checkNotNull(
                module.provideProfileWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideProfileWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideProfileWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static ProfileWorker proxyProvideProfileWorker(NetworkModule instance, OpenApi openApi) {
        // No null check here, in contrast to get().
        return instance.provideProfileWorker(openApi);
    }
}

/*
 * Supplies InfoWorker objects by getting an OpenApi from its provider and passing it to
 * NetworkModule.provideInfoWorker. Since no result is stored, every get() call reaches the module
 * again.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.InfoWorker;
import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideInfoWorkerFactory implements Factory<InfoWorker> {
    private final NetworkModule module;
    /**
     * Queried inside each get(); the factory itself keeps no OpenApi.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideInfoWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public InfoWorker get() {
        // When the module returns null, checkNotNull throws a NullPointerException carrying this
        // text, so get() only returns non-null values.
        return Preconditions.checkNotNull(
                module.provideInfoWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InfoWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideInfoWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideInfoWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static InfoWorker proxyProvideInfoWorker(NetworkModule instance, OpenApi openApi) {
        // No null check is made here, in contrast to get().
        return instance.provideInfoWorker(openApi);
    }
}

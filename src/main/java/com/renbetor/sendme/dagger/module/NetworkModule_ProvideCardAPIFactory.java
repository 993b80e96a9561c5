/*
 * Supplies CardAPI objects by fetching an OpenApi from its provider and passing it to
 * NetworkModule.provideCardAPI. Nothing is cached here, so each get() call runs the module method
 * again.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.api.CardAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideCardAPIFactory implements Factory<CardAPI> {
    /**
     * Module instance whose provideCardAPI method builds every result of this factory.
     */
    private final NetworkModule module;
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideCardAPIFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public CardAPI get() {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module returns null, so get() never hands back null.
        return Preconditions.checkNotNull(
                module.provideCardAPI(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardAPI> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideCardAPIFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideCardAPI(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static CardAPI proxyProvideCardAPI(NetworkModule instance, OpenApi openApi) {
        // Unlike get(), there is no null check here, so a null from the module goes straight to
        // the caller.
        return instance.provideCardAPI(openApi);
    }
}

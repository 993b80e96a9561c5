/*
 * Supplies MenuWorker objects by taking an OpenApi from its provider and passing it to
 * NetworkModule.provideMenuWorker. Nothing is memoized, so each get() call rebuilds the value
 * through the module.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideMenuWorkerFactory implements Factory<MenuWorker> {
    private final NetworkModule module;
    /**
     * Supplies the argument for each provideMenuWorker call; it is read at get() time, not at
     * construction.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideMenuWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public MenuWorker get() {
        // A null from the module leads checkNotNull to throw a NullPointerException with this
        // message, so get() never returns null.
        return Preconditions.checkNotNull(
                module.provideMenuWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MenuWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideMenuWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideMenuWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static MenuWorker proxyProvideMenuWorker(NetworkModule instance, OpenApi openApi) {
        // Unlike get(), a null result passes through unchecked.
        return instance.provideMenuWorker(openApi);
    }
}

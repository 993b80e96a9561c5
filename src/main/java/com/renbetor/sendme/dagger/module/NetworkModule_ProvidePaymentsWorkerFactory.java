/*
 * Supplies PaymentsWorker objects by asking a provider for an OpenApi and passing it to
 * NetworkModule.providePaymentsWorker. The factory stores no result, so every get() call invokes
 * the module again.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.PaymentsWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvidePaymentsWorkerFactory
        implements Factory<PaymentsWorker> {
    private final NetworkModule module;
    /**
     * Resolved once per get() call rather than once when the factory is built.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvidePaymentsWorkerFactory(NetworkModule module,
        Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public PaymentsWorker get() {
        // checkNotNull throws a NullPointerException with this message if the module hands back
        // null, so get() returns only non-null values.
        return Preconditions.checkNotNull(
                module.providePaymentsWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentsWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvidePaymentsWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#providePaymentsWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static PaymentsWorker proxyProvidePaymentsWorker(
            NetworkModule instance, OpenApi openApi) {
        // The null check from get() is not applied here; whatever the module returns is passed on.
        return instance.providePaymentsWorker(openApi);
    }
}

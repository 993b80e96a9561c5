/*
 * Supplies CommissionWorker objects for injection by taking an OpenApi from its provider and
 * passing it to NetworkModule.provideCommissionWorker. Nothing is stored between calls, so each
 * get() builds its answer afresh through the module.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.CommissionWorker;
import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideCommissionWorkerFactory
        implements Factory<CommissionWorker> {
    private final NetworkModule module;
    /**
     * Source of the OpenApi argument; it is asked once per get() call, not once per factory.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideCommissionWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public CommissionWorker get() {
        // If provideCommissionWorker returns null, checkNotNull throws a NullPointerException with
        // the message below rather than passing the null on.
        return Preconditions.checkNotNull(
                module.provideCommissionWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommissionWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideCommissionWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of
     * {@link NetworkModule#provideCommissionWorker(OpenApi openApi)} method.
     * The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static CommissionWorker proxyProvideCommissionWorker(
            NetworkModule instance,
            OpenApi openApi) {
        // Has no null check, so a null from the module is returned as is.
        return instance.provideCommissionWorker(openApi);
    }
}

/*
 * Supplies InvoiceWorker objects by obtaining an OpenApi from its provider and handing it to
 * NetworkModule.provideInvoiceWorker. The factory keeps no result, so each get() call repeats the
 * provider lookup and the module call.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.InvoiceWorker;
import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideInvoiceWorkerFactory implements Factory<InvoiceWorker> {
    private final NetworkModule module;
    /**
     * Looked up anew on every get(); the factory stores no OpenApi of its own.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideInvoiceWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public InvoiceWorker get() {
        // Should provideInvoiceWorker return null, checkNotNull throws a NullPointerException with
        // this message instead of returning it.
        return Preconditions.checkNotNull(
                module.provideInvoiceWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InvoiceWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideInvoiceWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideInvoiceWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static InvoiceWorker proxyProvideInvoiceWorker(NetworkModule instance, OpenApi openApi) {
        // Returns the module's result directly, with no null check.
        return instance.provideInvoiceWorker(openApi);
    }
}

/*
 * Supplies TemplateWorker objects by obtaining an OpenApi from its provider and passing it to
 * NetworkModule.provideTemplateWorker. With no cached result, every get() call causes a fresh
 * module call.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.TemplateWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideTemplateWorkerFactory implements Factory<TemplateWorker> {
    private final NetworkModule module;
    /**
     * Read at get() time, once per call; the factory itself stores no OpenApi.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideTemplateWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public TemplateWorker get() {
        // If provideTemplateWorker returns null, checkNotNull throws a NullPointerException
        // carrying this message, so get() never returns null.
        return Preconditions.checkNotNull(
                module.provideTemplateWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TemplateWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideTemplateWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideTemplateWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static TemplateWorker proxyProvideTemplateWorker(NetworkModule instance, OpenApi openApi) {
        // Returns whatever the module gives, including null, because this path has no check.
        return instance.provideTemplateWorker(openApi);
    }
}

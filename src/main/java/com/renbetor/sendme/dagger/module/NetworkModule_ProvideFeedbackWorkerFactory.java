/*
 * Supplies FeedbackWorker objects by pulling an OpenApi from its provider and passing it to
 * NetworkModule.provideFeedbackWorker. The factory holds only the module and the provider, so each
 * get() call goes through the module again.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.FeedbackWorker;
import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideFeedbackWorkerFactory implements Factory<FeedbackWorker> {
    private final NetworkModule module;
    /**
     * Asked for a fresh value on each get() call; the factory never stores what it returns.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideFeedbackWorkerFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public FeedbackWorker get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so a returned value is never null.
        return Preconditions.checkNotNull(
                module.provideFeedbackWorker(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedbackWorker> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideFeedbackWorkerFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideFeedbackWorker(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static FeedbackWorker proxyProvideFeedbackWorker(
            NetworkModule instance, OpenApi openApi) {
        // Bypasses the null check in get().
        return instance.provideFeedbackWorker(openApi);
    }
}

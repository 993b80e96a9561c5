/*
 * Supplies OpenApi objects by taking an Android Context from its provider and passing it to
 * NetworkModule.provideOpenApi. Every other factory in this package takes a Provider<OpenApi>,
 * which this factory can fill, so its output feeds theirs.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideOpenApiFactory implements Factory<OpenApi> {
    private final NetworkModule module;
    /**
     * Read on every get() call to obtain the Context argument.
     */
    private final Provider<Context> contextProvider;

    public NetworkModule_ProvideOpenApiFactory(NetworkModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OpenApi get() {
        // If provideOpenApi returns null, checkNotNull throws a NullPointerException with this
        // message, so dependent factories never receive a null OpenApi from here.
        return Preconditions.checkNotNull(
                module.provideOpenApi(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OpenApi> create(NetworkModule module,
            Provider<Context> contextProvider) {
        return new NetworkModule_ProvideOpenApiFactory(module, contextProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideOpenApi(Context context)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static OpenApi proxyProvideOpenApi(NetworkModule instance, Context context) {
        // Returns the module's result with no null check.
        return instance.provideOpenApi(context);
    }
}

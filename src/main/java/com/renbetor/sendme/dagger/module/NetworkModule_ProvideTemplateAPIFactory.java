/*
 * Supplies TemplateAPI objects by taking an OpenApi from its provider and handing it to
 * NetworkModule.provideTemplateAPI. The factory keeps no value between calls, so each get() goes
 * back through the module.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.api.TemplateAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NetworkModule_ProvideTemplateAPIFactory implements Factory<TemplateAPI> {
    private final NetworkModule module;
    /**
     * Consulted for a new OpenApi on each get(); the factory never keeps one.
     */
    private final Provider<OpenApi> openApiProvider;

    public NetworkModule_ProvideTemplateAPIFactory(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        this.module = module;
        this.openApiProvider = openApiProvider;
    }

    @Override
    public TemplateAPI get() {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so callers of get() never see null.
        return Preconditions.checkNotNull(
                module.provideTemplateAPI(openApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TemplateAPI> create(NetworkModule module,
            Provider<OpenApi> openApiProvider) {
        return new NetworkModule_ProvideTemplateAPIFactory(module, openApiProvider);
    }

    /**
     * This method simply returns the result of {@link NetworkModule#provideTemplateAPI(OpenApi openApi)}
     * method. The result is identical to the previous yet it might be more convenient sometimes.
     */
    public static TemplateAPI proxyProvideTemplateAPI(NetworkModule instance, OpenApi openApi) {
        // Passes the module's result through without the null check that get() applies.
        return instance.provideTemplateAPI(openApi);
    }
}

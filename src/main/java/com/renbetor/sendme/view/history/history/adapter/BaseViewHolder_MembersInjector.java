/*
 * Fills BaseViewHolder's openApi field for Dagger, asking the Provider for a value on each
 * injection.
 */
package com.renbetor.sendme.view.history.history.adapter;

import com.renbetor.openapi.OpenApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewHolder_MembersInjector implements MembersInjector<BaseViewHolder> {
  private final Provider<OpenApi> openApiProvider;

  public BaseViewHolder_MembersInjector(Provider<OpenApi> openApiProvider) {
    this.openApiProvider = openApiProvider;
  }

  public static MembersInjector<BaseViewHolder> create(Provider<OpenApi> openApiProvider) {
    return new BaseViewHolder_MembersInjector(openApiProvider);
  }

  @Override
  public void injectMembers(BaseViewHolder instance) {
    // Refuses a null holder instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.openApi = openApiProvider.get();
  }

  /**
   * Static form that takes the provider directly, with no null check on the holder.
   */
  public static void injectOpenApi(BaseViewHolder instance, Provider<OpenApi> openApiProvider) {
    instance.openApi = openApiProvider.get();
  }
}

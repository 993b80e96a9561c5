/*
 * Fills the openApi and templateDataSource fields of a TemplateLogic after it has been
 * constructed, taking each value from its own Provider. TemplateLogic_Factory calls injectMembers
 * on every object it creates. The static methods each set one field from a provider the caller
 * supplies.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.data.templates.ITemplateDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateLogic_MembersInjector implements MembersInjector<TemplateLogic> {
  private final Provider<OpenApi> openApiProvider;

  private final Provider<ITemplateDataSource> templateDataSourceProvider;

  public TemplateLogic_MembersInjector(
      Provider<OpenApi> openApiProvider, Provider<ITemplateDataSource> templateDataSourceProvider) {
    this.openApiProvider = openApiProvider;
    this.templateDataSourceProvider = templateDataSourceProvider;
  }

  public static MembersInjector<TemplateLogic> create(
      Provider<OpenApi> openApiProvider, Provider<ITemplateDataSource> templateDataSourceProvider) {
    return new TemplateLogic_MembersInjector(openApiProvider, templateDataSourceProvider);
  }

  @Override
  public void injectMembers(TemplateLogic instance) {
    // A null instance is rejected with a descriptive message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every injection, so whether two objects share a dependency
    // depends on how each provider is scoped.
    instance.openApi = openApiProvider.get();
    instance.templateDataSource = templateDataSourceProvider.get();
  }

  public static void injectOpenApi(TemplateLogic instance, Provider<OpenApi> openApiProvider) {
    instance.openApi = openApiProvider.get();
  }

  public static void injectTemplateDataSource(TemplateLogic instance,
      Provider<ITemplateDataSource> templateDataSourceProvider) {
    instance.templateDataSource = templateDataSourceProvider.get();
  }
}

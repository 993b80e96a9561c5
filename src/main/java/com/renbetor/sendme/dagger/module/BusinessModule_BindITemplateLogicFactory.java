/*
 * Turns BusinessModule.bindITemplateLogic into a Dagger Factory. get asks the TemplateLogic
 * provider for an instance and hands it to the module, which returns it unchanged as an
 * ITemplateLogic. get throws a NullPointerException if the result is null.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.TemplateLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_BindITemplateLogicFactory implements Factory<ITemplateLogic> {
  private final BusinessModule module;

  private final Provider<TemplateLogic> templateLogicProvider;

  public BusinessModule_BindITemplateLogicFactory(
      BusinessModule module, Provider<TemplateLogic> templateLogicProvider) {
    this.module = module;
    this.templateLogicProvider = templateLogicProvider;
  }

  @Override
  public ITemplateLogic get() {
    // The module only passes the object through, so whether callers share one TemplateLogic
    // depends entirely on the provider given to create.
    return Preconditions.checkNotNull(
        module.bindITemplateLogic(templateLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITemplateLogic> create(
      BusinessModule module, Provider<TemplateLogic> templateLogicProvider) {
    return new BusinessModule_BindITemplateLogicFactory(module, templateLogicProvider);
  }

  /** Proxies {@link BusinessModule#bindITemplateLogic(TemplateLogic)}. */
  public static ITemplateLogic proxyBindITemplateLogic(
      BusinessModule instance, TemplateLogic templateLogic) {
    return instance.bindITemplateLogic(templateLogic);
  }
}

/*
 * Builds TemplateLogic objects for Dagger: each get() creates a new object with the no-argument
 * constructor. It then passes that object to the stored members injector, which sets its injected
 * fields.
 */
package com.renbetor.sendme.business;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TemplateLogic_Factory implements Factory<TemplateLogic> {
  private final MembersInjector<TemplateLogic> templateLogicMembersInjector;

  public TemplateLogic_Factory(MembersInjector<TemplateLogic> templateLogicMembersInjector) {
    this.templateLogicMembersInjector = templateLogicMembersInjector;
  }

  @Override
  public TemplateLogic get() {
    // The object is returned only after field injection has run, so a caller never receives an
    // object with openApi or templateDataSource unset.
    return MembersInjectors.injectMembers(templateLogicMembersInjector, new TemplateLogic());
  }

  public static Factory<TemplateLogic> create(
      MembersInjector<TemplateLogic> templateLogicMembersInjector) {
    return new TemplateLogic_Factory(templateLogicMembersInjector);
  }
}

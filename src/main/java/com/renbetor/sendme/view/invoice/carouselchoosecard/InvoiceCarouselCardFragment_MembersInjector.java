package com.renbetor.sendme.view.invoice.carouselchoosecard;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the fragment, holding one provider per injected field. injectMembers
 * rejects a null fragment with NullPointerException, then fills the user logic declared on the
 * base fragment, followed by the presenter. A fresh presenter instance per injection depends on
 * the provider's scope.
 */
public final class InvoiceCarouselCardFragment_MembersInjector implements MembersInjector<InvoiceCarouselCardFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<IInvoiceCarouselCardPresenter> presenterProvider;

  public InvoiceCarouselCardFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, 
      Provider<IInvoiceCarouselCardPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceCarouselCardFragment> create(
      Provider<IUserLogic> userLogicProvider, 
      Provider<IInvoiceCarouselCardPresenter> presenterProvider) {
    return new InvoiceCarouselCardFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceCarouselCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, matching the order of the class hierarchy.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter field, leaving the user logic untouched.
   */
  public static void injectPresenter(
      InvoiceCarouselCardFragment instance, Provider<IInvoiceCarouselCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

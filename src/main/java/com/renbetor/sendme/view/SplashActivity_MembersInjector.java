/*
 * Dagger members injector that fills the five @Inject logic fields of SplashActivity. It holds one
 * Provider per field, received through its constructor or the static create factory. injectMembers
 * calls get on every provider and assigns the results directly to the protected fields, which is
 * why it must live in the same package. The static injectX methods set a single field each from a
 * given provider. Whether get returns a shared or a fresh object depends on the provider's binding
 * scope.
 */
package com.renbetor.sendme.view;

import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  /**
   * One provider per injected field, fixed at construction and never replaced.
   */
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<IBankResLogic> bankResLogicProvider;

  private final Provider<PaymentDirectionLogic> paymentMenuLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public SplashActivity_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentMenuLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.userLogicProvider = userLogicProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.paymentMenuLogicProvider = paymentMenuLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentMenuLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new SplashActivity_MembersInjector(
        userLogicProvider,
        cardsLogicProvider,
        bankResLogicProvider,
        paymentMenuLogicProvider,
        menuTemplatesLogicProvider);
  }

  /**
   * Called through Application.applicationComponent().inject in SplashActivity.onCreate, before
   * any of these fields are read.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails fast here instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks its provider again, so repeated injection can replace objects if the bindings
    // are unscoped.
    instance.userLogic = userLogicProvider.get();
    instance.cardsLogic = cardsLogicProvider.get();
    instance.bankResLogic = bankResLogicProvider.get();
    instance.paymentMenuLogic = paymentMenuLogicProvider.get();
    instance.menuTemplatesLogic = menuTemplatesLogicProvider.get();
  }

  /**
   * Static setters like this one assign one field without touching the others, reading that
   * field's provider once per call.
   */
  public static void injectUserLogic(
      SplashActivity instance, Provider<IUserLogic> userLogicProvider) {
    instance.userLogic = userLogicProvider.get();
  }

  public static void injectCardsLogic(
      SplashActivity instance, Provider<ICardsLogic> cardsLogicProvider) {
    instance.cardsLogic = cardsLogicProvider.get();
  }

  public static void injectBankResLogic(
      SplashActivity instance, Provider<IBankResLogic> bankResLogicProvider) {
    instance.bankResLogic = bankResLogicProvider.get();
  }

  public static void injectPaymentMenuLogic(
      SplashActivity instance, Provider<PaymentDirectionLogic> paymentMenuLogicProvider) {
    instance.paymentMenuLogic = paymentMenuLogicProvider.get();
  }

  public static void injectMenuTemplatesLogic(
      SplashActivity instance, Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    instance.menuTemplatesLogic = menuTemplatesLogicProvider.get();
  }
}

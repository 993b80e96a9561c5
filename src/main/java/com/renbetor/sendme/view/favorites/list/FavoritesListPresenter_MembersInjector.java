/*
 * Fills the three injectable fields of a FavoritesListPresenter, which are payment direction
 * logic, menu worker and template logic, from their providers. injectMembers sets all three
 * together and is the path the presenter factory uses after construction. The static methods each
 * set one field on their own and leave the other two untouched. Every set asks its provider again,
 * so each injection takes whatever instance that provider returns at that moment.
 */
package com.renbetor.sendme.view.favorites.list;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesListPresenter_MembersInjector
    implements MembersInjector<FavoritesListPresenter> {
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
  private final Provider<MenuWorker> menuWorkerProvider;
  private final Provider<ITemplateLogic> templateLogicProvider;

  public FavoritesListPresenter_MembersInjector(
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<ITemplateLogic> templateLogicProvider) {
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.menuWorkerProvider = menuWorkerProvider;
    this.templateLogicProvider = templateLogicProvider;
  }

  public static MembersInjector<FavoritesListPresenter> create(
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<MenuWorker> menuWorkerProvider,
      Provider<ITemplateLogic> templateLogicProvider) {
    return new FavoritesListPresenter_MembersInjector(
        paymentDirectionLogicProvider, menuWorkerProvider, templateLogicProvider);
  }

  @Override
  public void injectMembers(FavoritesListPresenter instance) {
    // A null target fails fast with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, which needs them to be at least package-visible, as the
    // presenter's protected fields are.
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
    instance.menuWorker = menuWorkerProvider.get();
    instance.templateLogic = templateLogicProvider.get();
  }

  /**
   * Sets only this field, with the same provider lookup as injectMembers and no null check on the
   * instance.
   */
  public static void injectPaymentDirectionLogic(
      FavoritesListPresenter instance,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }

  public static void injectMenuWorker(
      FavoritesListPresenter instance, Provider<MenuWorker> menuWorkerProvider) {
    instance.menuWorker = menuWorkerProvider.get();
  }

  public static void injectTemplateLogic(
      FavoritesListPresenter instance, Provider<ITemplateLogic> templateLogicProvider) {
    instance.templateLogic = templateLogicProvider.get();
  }
}

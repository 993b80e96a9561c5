/*
 * Contract for template menus returned as strings, each read through a Context. Some variants read
 * the menu from app files, and two calls check for and refresh stale menus.
 */
package com.renbetor.sendme.business;

import android.content.Context;

import rx.Observable;

public interface IMenuTemplatesLogic {

    Observable<String> getMasterpassMenu(final Context context);

    Observable<String> getMasterpassMenuFromAppFile(final Context context);

    Observable<String> getCommissionMenu(final Context context);

    Observable<String> getFAQMenu(final Context context);

    Observable<Void> checkLastUpdateTemplateMenu();

    Observable<Void> updateAllTemplateMenusIfNeed();

    Observable<String> getCommissionMenuFromAppFile(final Context context);

    String readCommissionMenuFromAppFile(Context context);
}

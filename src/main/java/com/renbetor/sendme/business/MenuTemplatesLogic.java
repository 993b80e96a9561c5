/*
 * Keeps three template menus (commission, FAQ and Masterpass) current through MenuWorker and
 * serves them as strings. Each update method asks MenuWorker to refresh one tag with locale "ru"
 * and turns an Exception into a single null emission, so neither callers nor the chained
 * updateAllTemplateMenusIfNeed fail on one. The get methods read MenuWorker's cache and fall back
 * to a bundled asset at "json/<tag>.json" when the cached value is null or empty.
 */
package com.renbetor.sendme.business;

import android.content.Context;
import android.text.TextUtils;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.sendme.utils.JsonUtils;

import rx.Observable;

public class MenuTemplatesLogic implements IMenuTemplatesLogic {

    /**
     * Each tag is both the key for MenuWorker's cache and refresh and the base name of the
     * fallback asset, so renaming one changes both lookups.
     */
    private static final String COMISSION_MENU = "commission";
    private static final String FAQ_MENU = "faq";
    private static final String MASTERPASS_MENU = "masterpass";

    protected MenuWorker menuWorker;

    public MenuTemplatesLogic(MenuWorker worker) {
        menuWorker = worker;
    }

    @Override
    public Observable<Void> updateAllTemplateMenusIfNeed() {
        // The FAQ refresh subscribes only after the commission refresh emits. A failed commission
        // refresh still emits null, so the FAQ refresh runs anyway; the Masterpass one likewise.
        return updateCommissionMenuIfNeed()
                .flatMap(aVoid -> updateFAQMenuIfNeed())
                .flatMap(aVoid -> updateMasterPassMenuIfNeed());
    }

    public Observable<Void> updateCommissionMenuIfNeed() {
        // onExceptionResumeNext catches Exception only, so an Error still reaches the subscriber.
        return menuWorker.updateTemplateMenuIfNeed("ru", COMISSION_MENU)
                .onExceptionResumeNext(Observable.just(null));
    }

    @Override
    public Observable<String> getCommissionMenu(Context context) {

        // Observable.just evaluates its argument at once, so the cache is read when this method is
        // called, not on subscription; the asset fallback inside flatMap runs at subscription.
        return Observable.just(menuWorker.getCachedTemplateMenu(COMISSION_MENU))
                .flatMap(menu -> Observable.just(TextUtils.isEmpty(menu) ? readCommissionMenuFromAppFile(context) : menu));
    }

    @Override
    public Observable<String> getCommissionMenuFromAppFile(Context context) {
        // The asset is read synchronously on the calling thread before the Observable is built.
        return Observable.just(readCommissionMenuFromAppFile(context));
    }

    @Override
    public String readCommissionMenuFromAppFile(Context context) {
        return readMenuFromAppFile(context, COMISSION_MENU);
    }

    public Observable<Void> updateFAQMenuIfNeed() {
        return menuWorker.updateTemplateMenuIfNeed("ru", FAQ_MENU)
                .onExceptionResumeNext(Observable.just(null));
    }

    @Override
    public Observable<String> getFAQMenu(Context context) {

        return Observable.just(menuWorker.getCachedTemplateMenu(FAQ_MENU))
                .flatMap(menu -> Observable.just(TextUtils.isEmpty(menu) ? readMenuFromAppFile(context, FAQ_MENU) : menu));
    }

    public Observable<Void> updateMasterPassMenuIfNeed() {
        return menuWorker.updateTemplateMenuIfNeed("ru", MASTERPASS_MENU)
                .onExceptionResumeNext(Observable.just(null));
    }

    @Override
    public Observable<Void> checkLastUpdateTemplateMenu() {
        // Uses the Masterpass tag with the same Exception-to-null recovery as the update methods.
        return menuWorker.checkLastUpdateTemplateMenu("ru", MASTERPASS_MENU)
                .onExceptionResumeNext(Observable.just(null));
    }

    @Override
    public Observable<String> getMasterpassMenu(Context context) {

        return Observable.just(menuWorker.getCachedTemplateMenu(MASTERPASS_MENU))
                .flatMap(menu -> Observable.just(TextUtils.isEmpty(menu) ? readMasterpassMenuFromAppFile(context) : menu));
    }

    public String readMasterpassMenuFromAppFile(Context context) {
        return readMenuFromAppFile(context, MASTERPASS_MENU);
    }

    public String readMenuFromAppFile(Context context, String menuTag) {
        // For the tag "faq" this loads "json/faq.json" from the app assets.
        return JsonUtils.loadJSONFromAsset(context, "json/" + menuTag + ".json");
    }

    @Override
    public Observable<String> getMasterpassMenuFromAppFile(Context context) {
        return Observable.just(readMasterpassMenuFromAppFile(context));
    }

}

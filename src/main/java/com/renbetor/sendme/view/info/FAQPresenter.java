/*
 * Loads the FAQ menu as a JSON string from IMenuTemplatesLogic, with the base presenter's default
 * settings and progress handling applied. The parsed FAQItemList is then passed to the bound view.
 * Errors go to the base handleError.
 */
package com.renbetor.sendme.view.info;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import javax.inject.Inject;

public class FAQPresenter extends BasePresenter<IFAQView> {

    IMenuTemplatesLogic menuTemplatesLogic;

    @Inject
    public FAQPresenter(Authenticator authenticator, IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator);
        this.menuTemplatesLogic =menuTemplatesLogic;
    }

    public void loadFAQItems() {
        // The view must already be bound, because view.context() is read right away. The
        // subscription is kept in compositeSubscription.
        compositeSubscription.add(menuTemplatesLogic.getFAQMenu(view.context())
                .compose(setDefaultSettingsWithProgress())
                .subscribe(response -> handleFAQLoading(response)
                        , throwable -> handleError(throwable)));
    }

    /**
     * A null or empty response is skipped, so the view keeps its current rows. Otherwise Gson maps
     * the JSON's faq key into FAQItemList.
     */
    final void handleFAQLoading(String json) {
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            view.setFAQItems(gson.fromJson(json, FAQItemList.class));
        }
    }

}

/*
 * Presenter base that answers masterpass questions for its view by passing them to
 * IMasterpassLogic together with the bound view's context. On bind it also subscribes to a check
 * of the template menu's last update. Every query reads view.context(), so it needs a bound view.
 * The banner getters return null or 0 when no Masterpass info is present.
 */
package com.renbetor.sendme.view.masterpass;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.model.templatemenu.Masterpass;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.base.IBaseView;

public abstract class BaseMasterpassPresenter<T extends IBaseView> extends BasePresenter<T> {

    IMasterpassLogic masterpassLogic;
    IMenuTemplatesLogic menuTemplatesLogic;

    public BaseMasterpassPresenter(Authenticator authenticator, IMasterpassLogic masterpassLogic,
                                   IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator);
        this.masterpassLogic = masterpassLogic;
        this.menuTemplatesLogic = menuTemplatesLogic;
    }

    @Override
    public void bindView(T view) {
        super.bindView(view);
        checkTemplateMenu();
    }

    /**
     * Subscribes only while compositeSubscription exists, so the check is tied to it. subscribe()
     * has no callbacks, so the check runs only for its side effects.
     */
    public void checkTemplateMenu() {
        if (compositeSubscription != null) {
            compositeSubscription.add(menuTemplatesLogic.checkLastUpdateTemplateMenu().compose(setDefaultSettings())
                    .subscribe());
        }
    }

    /**
     * Asks the logic on every call; this class caches nothing.
     */
    public Masterpass getMasterpass() {
        return masterpassLogic.getMasterPassInfo(view.context());
    }

    public String getMasterpassOfferLink() {
        return getMasterpass().getMasterpassOfferLink();
    }

    public String getMasterpassAboutLink() {
        return getMasterpass().getMasterpassAboutLink();
    }

    public String getMasterpassTermsLink() {
        return getMasterpass().getMasterpassTermsOfServicesLink();
    }

    /**
     * App-wide switch; the banner and per-user checks below are separate settings.
     */
    public boolean canShowMasterpass() {
        return masterpassLogic.isMasterpassEnableForApp(view.context());
    }

    public boolean canShowMasterpassBanner() {
        return masterpassLogic.isMasterpassBannerEnable(view.context());
    }

    public boolean canShowMasterpassForUser() {
        return masterpassLogic.isMasterpassEnable(view.context());
    }

    /**
     * Short-circuits: when the user switch is off, the card is never looked up and the result is
     * false.
     */
    public boolean isCardInMasterpass(CardBasicDTO card) {
        return canShowMasterpassForUser()
                && masterpassLogic.isCardInMasterpass(view.context(), card);
    }

    /**
     * Same gate as isCardInMasterpass, with the alias also passed to the lookup.
     */
    public boolean canShowMasterpassForCard(CardBasicDTO card, String cardAlias) {
        return canShowMasterpassForUser()
                && masterpassLogic.isCardInMasterpass(view.context(), card, cardAlias);
    }

    /**
     * Variant for callers that have only the PAN, alias and card type strings rather than a card
     * object.
     */
    public boolean canShowMasterpassForCard(String cardPan, String cardAlias, String cardUAHCardType) {
        return canShowMasterpassForUser()
                && masterpassLogic.isCardInMasterpass(view.context(), cardPan, cardAlias,
                cardUAHCardType);
    }

    /**
     * Returns null when there is no Masterpass info, rather than throwing.
     */
    public String getMasterpassBannerUrl() {
        Masterpass masterpass = getMasterpass();
        return masterpass != null ? masterpass.getBannerUrl() : null;
    }

    /**
     * Turns the banner resource name into a drawable id in the app's own package. The result is 0
     * when there is no info, when the name is empty, or when getIdentifier finds no drawable with
     * that name, so callers must treat 0 as no image.
     */
    @DrawableRes
    public int getBannerDrawableRes() {
        Masterpass masterpass = getMasterpass();
        return masterpass != null && !TextUtils.isEmpty(masterpass.getBannerResource())
                ? view.context()
                .getResources()
                .getIdentifier(
                        masterpass.getBannerResource(), "drawable", view.context().getPackageName())
                : 0;
    }
}

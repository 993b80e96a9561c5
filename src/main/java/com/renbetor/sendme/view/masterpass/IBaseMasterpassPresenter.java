/*
 * Contract for the masterpass queries a presenter answers: three separate switches for the app,
 * the user and the banner, checks for a single card, and getters for links, banner and info.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.model.templatemenu.Masterpass;
import com.renbetor.sendme.view.base.IBasePresenter;
import com.renbetor.sendme.view.base.IBaseView;

public interface IBaseMasterpassPresenter<T extends IBaseView> extends IBasePresenter<T> {

    boolean canShowMasterpass();

    boolean canShowMasterpassForUser();

    /**
     * Answers true only when the user-level switch is also on.
     */
    boolean canShowMasterpassForCard(CardBasicDTO card, String code);

    boolean canShowMasterpassBanner();

    boolean isCardInMasterpass(CardBasicDTO card);

    String getMasterpassOfferLink();

    String getMasterpassAboutLink();

    /**
     * May be null; callers that read its fields should check it first.
     */
    Masterpass getMasterpass();

    String getMasterpassBannerUrl();

    String getMasterpassTermsLink();
}

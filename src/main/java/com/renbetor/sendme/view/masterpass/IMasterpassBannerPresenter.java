/*
 * Presenter contract for the banner view, adding a request to load the banner image.
 */
package com.renbetor.sendme.view.masterpass;

public interface IMasterpassBannerPresenter extends IBaseMasterpassPresenter<IMasterpassBannerView> {

    void loadBanner();
}

/*
 * View contract for the banner: it receives the drawable to display and reports its own width to
 * the presenter.
 */
package com.renbetor.sendme.view.masterpass;

import android.graphics.drawable.Drawable;

import com.renbetor.sendme.view.base.IBaseView;

public interface IMasterpassBannerView extends IBaseView {
    void setBannerImage(Drawable image);

    int getBannerWidth();
}

/*
 * Presenter contract for the card details screen, adding an on-demand card reload.
 */
package com.renbetor.sendme.view.cards.mycards.details;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IMyCardDetailsPresenter extends IBasePresenter<IMyCardDetailsView> {

    void updateCards();
}

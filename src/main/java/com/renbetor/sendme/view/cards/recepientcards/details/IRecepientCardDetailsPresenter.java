/*
 * Presenter contract for recipient card details, adding nothing to the base presenter.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IRecepientCardDetailsPresenter extends IBasePresenter<IRecepientCardDetailsView>{

}

/*
 * Card edit presenter contract: set the card id first, then update title or holder, delete, or
 * fetch the delete confirmation text.
 */
package com.renbetor.sendme.view.cards.edit;

import com.renbetor.sendme.view.masterpass.IBaseMasterpassPresenter;

public interface ICardEditPresenter extends IBaseMasterpassPresenter<ICardEditView> {

    void setCardId(String id);

    void changeTitle(String title);

    void changeCardInfo(String name, String holder);

    void deleteCard();

    void setCardAsMain(boolean isMain);

    String getDeleteString();

}

/*
 * Callbacks the card edit presenter drives: show a loaded card, then confirm a deletion or an
 * edit.
 */
package com.renbetor.sendme.view.cards.edit;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

public interface ICardEditView extends IBaseView {

    void setCard(CardBasicDTO card);

    void showDeleteMessage();

    void showSuccessMessage();

}

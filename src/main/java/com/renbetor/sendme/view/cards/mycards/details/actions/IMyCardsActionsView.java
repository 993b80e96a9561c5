/*
 * Lists the display commands a presenter sends to the card-actions screen: hide all actions, show
 * single actions, switch the main-card control between its not-main and main states, and confirm a
 * deletion.
 */
package com.renbetor.sendme.view.cards.mycards.details.actions;

import com.renbetor.sendme.view.base.IBaseView;

public interface IMyCardsActionsView extends IBaseView{

    void hideAllActions();

    void showDeleteMessage();

    void showCard2CardAction();

    void showCard2CashAction();

    void showCard2MobileAction();

    void showCard2WalletAction();

    void showVerifyAction();

    void showEditAction();

    void showSetMainCardAction();

    void showMainCardAction();

    void hideMainCardAction();

    void showDeleteAction();
}

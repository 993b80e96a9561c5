/*
 * Callbacks the recipient card actions presenter uses to show a deletion result and to toggle each
 * action entry.
 */
package com.renbetor.sendme.view.cards.recepientcards.details.actions;

import android.content.Context;

import com.renbetor.sendme.view.base.IBaseView;

public interface IRecepientCardsActionsView extends IBaseView {

    Context getContext();

    void showDeleteMessage();

    void hideAllActions();

    void showCard2CardAction();

    void showEditAction();
}

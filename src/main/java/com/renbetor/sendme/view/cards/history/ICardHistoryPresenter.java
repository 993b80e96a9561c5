/*
 * Presenter contract for card history: the view passes a query map, and results come back through
 * ICardHistoryView.
 */
package com.renbetor.sendme.view.cards.history;

import com.renbetor.sendme.view.base.IBasePresenter;

import java.util.Map;

public interface ICardHistoryPresenter extends IBasePresenter<ICardHistoryView> {

    void loadHistory(Map<String,String> params);
}

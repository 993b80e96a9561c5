/*
 * Contract the history screen uses to request pages of payments and the bank and provider artwork
 * for each row; HistoryPresenter implements every method.
 */
package com.renbetor.sendme.view.history.history;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

import java.util.Map;

import rx.Observable;

public interface IHistoryPresenter extends IBasePresenter<IHistoryView> {

    void loadHistory(Map<String, String> params);

    Observable<Bitmap> getBankIconResource(String bankBin);

    Drawable getBankBgResource(String bankBin);

    int getMobileProviderIcon(String paymentId, BinDTO bin);

    int getWalletIcon(String paymentId);
}

/*
 * Serves bank logos and icons in three fixed sizes, plus bank info, all through
 * BankResourceWorker. The constructor registers one BankResource per size under a string key in
 * resArray, and every getter looks up its spec by that same key. A key renamed in one place but
 * not the other gives a null spec. Each size has an Observable fetch, a download-if-needed call
 * and a synchronous cache read.
 */
package com.renbetor.sendme.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.renbetor.bankres.BankResource;
import com.renbetor.bankres.BankResourceType;
import com.renbetor.bankres.BankResourceWorker;
import com.renbetor.bankres.dto.BankInfoDTO;
import com.renbetor.bankres.dto.BanksDTO;
import com.renbetor.sendme.utils.DisplayUtils;

import java.util.HashMap;

import rx.Observable;

public class BankResLogic implements IBankResLogic {

    private BankResourceWorker bankResourceWorker;
    private HashMap<String, BankResource> resArray = new HashMap<>();

    public BankResLogic(Context context, BankResourceWorker bankResourceWorker) {
        this.bankResourceWorker = bankResourceWorker;
        // Sizes are given in dp and converted to pixels for the current display by
        // DisplayUtils.dppx: 20 dp for small card logos, 32 dp for big ones and 12 dp for history
        // icons.
        resArray.put("bank_logo_card_small",
                new BankResource(0, DisplayUtils.dppx(context, 20), BankResourceType.LOGO));
        resArray.put("bank_logo_card_big",
                new BankResource(0, DisplayUtils.dppx(context, 32), BankResourceType.LOGO));
        resArray.put("bank_icon_history",
                new BankResource(0, DisplayUtils.dppx(context, 12), BankResourceType.ICON));
    }

    @Override
    public Observable<BanksDTO> updatedBankList() {
        // If the version check fails with an Exception, the stream emits a single null instead of
        // an error, so subscribers must handle a null BanksDTO.
        return bankResourceWorker.checkBankResourceListVersion().onExceptionResumeNext(Observable.just(null));
    }

    private Observable<Bitmap> getResource(String resKey, BankResource resource) {
        Log.i("bankapi", "alias=" + resKey + " " + resource.getType().name);
        // The aliases "default" and "bank" emit null without calling the worker. This applies only
        // to the Observable getters; the download and cache methods pass any alias to the worker.
        if ("default".equals(resKey) || "bank".equals(resKey) )
            return Observable.just(null);
        return bankResourceWorker.getResource(resKey, resource);
    }

    @Override
    public Observable<Bitmap> getBankLogoSmall(String alias) {
        return getResource(alias, resArray.get("bank_logo_card_small"));
    }

    @Override
    public Observable<Void> downloadBankLogoSmallIfNeed(String alias) {
        return bankResourceWorker.downloadResourceIfNeed(alias,
                resArray.get("bank_logo_card_small"));
    }

    @Override
    public Bitmap getBankLogoSmallFromCache(String alias) {
        return bankResourceWorker.getCachedResource(alias,
                resArray.get("bank_logo_card_small"));
    }

    @Override
    public Observable<Bitmap> getBankLogoBig(String alias) {
        return getResource(alias, resArray.get("bank_logo_card_big"));
    }

    @Override
    public Observable<Void> downloadBankLogoBigIfNeed(String alias) {
        return bankResourceWorker.downloadResourceIfNeed(alias,
                resArray.get("bank_logo_card_big"));
    }

    @Override
    public Bitmap getBankLogoBigFromCache(String alias) {
        return bankResourceWorker.getCachedResource(alias,
                resArray.get("bank_logo_card_big"));
    }

    @Override
    public Observable<Bitmap> getBankIcon(String alias) {
        return getResource(alias, resArray.get("bank_icon_history"));
    }

    @Override
    public Observable<Void> downloadBankIconIfNeed(String alias) {
        return bankResourceWorker.downloadResourceIfNeed(alias,
                resArray.get("bank_icon_history"));
    }

    @Override
    public Bitmap getBankIconFromCache(String alias) {
        return bankResourceWorker.getCachedResource(alias,
                resArray.get("bank_icon_history"));
    }

    @Override
    public BankInfoDTO getBankInfo(final String alias) {
        return bankResourceWorker.getCachedBankInfo(alias);
    }

}

/*
 * Contract for bank images and metadata keyed by bank id. Icons, small logos and big logos each
 * have an observable loader, a download-if-needed step and a synchronous cache read, alongside a
 * bank info lookup and a bank list refresh.
 */
package com.renbetor.sendme.business;

import android.graphics.Bitmap;

import com.renbetor.bankres.dto.BankInfoDTO;
import com.renbetor.bankres.dto.BanksDTO;

import rx.Observable;

public interface IBankResLogic {
    Observable<Bitmap> getBankIcon(final String bankId);

    Observable<Void> downloadBankIconIfNeed(String bankId);

    Observable<Bitmap> getBankLogoSmall(final String bankId);

    Observable<Bitmap> getBankLogoBig(final String bankId);

    Observable<Void> downloadBankLogoSmallIfNeed(String bankId);

    Observable<Void> downloadBankLogoBigIfNeed(String bankId);

    Bitmap getBankIconFromCache(String bankId);

    Bitmap getBankLogoSmallFromCache(String bankId);

    Bitmap getBankLogoBigFromCache(String bankId);

    BankInfoDTO getBankInfo(final String bankId);

    Observable<BanksDTO> updatedBankList();
}

/*
 * Fetches bank metadata and per-bank image resources from a remote API, keeping the bank list and
 * its version in the Realm database and the images as files via StoreUtils.
 * checkBankResourceListVersion compares the remote list version with the cached one and, when
 * needed, refreshes through updateBankList, whose cacheBankList replaces the stored rows and
 * deletes image folders of banks whose version changed. Image lookups build a file path from
 * alias, cached bank version, resource type name, width and height. A missing file triggers a
 * two-step download: first ask the API for a resource URL, then fetch that URL, decode a Bitmap
 * and write it to the path. The lookup methods skip the alias "default".
 */
package com.renbetor.bankres;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.renbetor.bankres.db.RealmDB;
import com.renbetor.bankres.dto.BankInfoDTO;
import com.renbetor.bankres.dto.BanksDTO;
import com.renbetor.bankres.dto.BanksVersionDTO;
import com.renbetor.bankres.dto.ResourceUrlDTO;
import com.renbetor.bankres.utils.StoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class BankResourceWorker {
    /**
     * Every request goes through api.resourceAPI(), which is called again on each use.
     */
    private final BankResApi api;

    public BankResourceWorker(BankResApi bankResApi) {
        this.api = bankResApi;
    }

    // reloads the bank list when the remote version is newer or nothing is cached yet
    public Observable<BanksDTO> checkBankResourceListVersion() {
        // With no saved version, the remote version is stored at once and oldVersionId stays 0, so
        // any positive remote version forces a reload. For example, saved 3 and remote 5 reloads;
        // saved 5 and remote 5 with a non-empty cached list returns the cached list.
        return getVersionOfBankList().flatMap(banksVersion -> {
            BanksVersionDTO savedBankListVersion = getCachedVersionOfBankList();
            int oldVersionId = 0;
            if (savedBankListVersion != null) {
                oldVersionId = savedBankListVersion.getVersion();
            } else {
                // save current version
                addToCacheVersionOfBankList(banksVersion);
            }

            ArrayList<BankInfoDTO> savedBankInfoList = getCachedBankInfoList();
            // A null or empty cached list forces a reload even when the versions match, so an
            // interrupted first download is retried.
            if (banksVersion.getVersion() > oldVersionId || savedBankInfoList == null || savedBankInfoList != null && savedBankInfoList.size() == 0) {
                // The stored version comes from the downloaded list itself, not from the version
                // endpoint, and is written only after the list emits.
                return updateBankList().doOnNext(banksDTO ->
                        addToCacheVersionOfBankList(new BanksVersionDTO(banksDTO.getVersion())));
            } else {
                // The cached list is wrapped with the remote version number, which here is not
                // greater than the saved one.
                return Observable.just(new BanksDTO(banksVersion.getVersion(), savedBankInfoList));
            }
        });
    }

    public Observable<Bitmap> getResource(String bankAlias, BankResource resource) {
        BankInfoDTO bankInfo = getCachedBankInfo(bankAlias);
        // An alias with no cached info still gets a path, built with version 1.
        int bankVersion = bankInfo != null ? bankInfo.getVersion() : 1;
        String fullFilePath = StoreUtils.getFullResourceFilePath(
                StoreUtils.getResourceFilePath(bankAlias, bankVersion, resource.getType().name, resource.getWidth(), resource.getHeight())
        );
        if (!"default".equals(bankAlias)) {
            // getStoredImage runs when getResource is called, not when the Observable is
            // subscribed, because Observable.just takes an already computed value.
            return Observable.just(StoreUtils.getStoredImage(fullFilePath))
                    .flatMap(savedImg -> {
                        if (savedImg != null) {
                            return Observable.just(savedImg);
                        } else {
                            // On a cache miss the image is downloaded and written to the same
                            // path, so the next call finds it on disk.
                            return downloadResourceBmp(fullFilePath, bankAlias, bankVersion, resource, false);
                        }
                    });
        }
        return Observable.just(null);
    }

    /**
     * Reads from disk only and never touches the network. An alias with no cached info is treated
     * as "default" and yields null.
     */
    public Bitmap getCachedResource(String bankAlias, BankResource resource) {
        BankInfoDTO bankInfo = getCachedBankInfo(bankAlias);
        int bankVersion = 1;
        if (bankInfo != null) {
            bankVersion = bankInfo.getVersion();
        } else {
            bankAlias = "default";
        }
        if (!"default".equals(bankAlias)) {
            String fullFilePath = StoreUtils.getFullResourceFilePath(
                    StoreUtils.getResourceFilePath(bankAlias, bankVersion, resource.getType().name, resource.getWidth(), resource.getHeight())
            );
            return StoreUtils.getStoredImage(fullFilePath);
        } else {
            return null;
        }
    }

    /**
     * Unlike getResource, an alias with no cached info is turned into "default" and nothing is
     * downloaded. The Observable emits null once the work is done; the bitmap itself is discarded.
     */
    public Observable<Void> downloadResourceIfNeed(String bankAlias, BankResource resource) {
        BankInfoDTO bankInfo = getCachedBankInfo(bankAlias);
        int bankVersion = 1;
        if (bankInfo != null) {
            bankVersion = bankInfo.getVersion();
        } else {
            bankAlias = "default";
        }
        if (!"default".equals(bankAlias)) {
            String fullFilePath = StoreUtils.getFullResourceFilePath(
                    StoreUtils.getResourceFilePath(bankAlias, bankVersion, resource.getType().name, resource.getWidth(), resource.getHeight())
            );
            if (!StoreUtils.isImageExist(fullFilePath)) {
                return downloadResourceBmp(fullFilePath, bankAlias, bankVersion, resource, true).flatMap(bitmap -> Observable.just(null));
            } else {
                return Observable.just(null);
            }
        }
        return Observable.just(null);
    }

    public Observable<BanksVersionDTO> getVersionOfBankList() {
        return api.resourceAPI().getVersionOfBankList();
    }

    public BanksVersionDTO getCachedVersionOfBankList() {
        return RealmDB.banksVersionDAO().getSavedBanksVersion();
    }

    public void addToCacheVersionOfBankList(BanksVersionDTO version) {
        RealmDB.banksVersionDAO().saveBanksVersion(version);
    }

    public ArrayList<BankInfoDTO> getCachedBankInfoList() {
        return RealmDB.banksInfoDAO().getBankInfoList();
    }

    public HashMap<String, BankInfoDTO> getCachedBankInfoHashmap() {
        return RealmDB.banksInfoDAO().getBankInfoHashMap();
    }

    /**
     * Caching runs in doOnNext, so the database is updated before each emitted list reaches
     * subscribers.
     */
    public Observable<BanksDTO> updateBankList() {
        return getBankInfoList().doOnNext(banks -> {
            cacheBankList(banks.getColors());
        });
    }

    public void cacheBankList(List<BankInfoDTO> bankList) {
        // The old rows must be read before deleteAll below, or the version comparison would see
        // nothing. Example: cached alias at version 2 and new list at version 3 removes the
        // version 2 folder. Banks absent from the new list keep their folders.
        HashMap<String, BankInfoDTO> cachedBankInfo = getCachedBankInfoHashmap();
        if (cachedBankInfo != null && !cachedBankInfo.isEmpty()) {
            if (bankList != null) {
                for (BankInfoDTO bankInfo : bankList) {
                    BankInfoDTO cachedBank = cachedBankInfo.get(bankInfo.getAlias());
                    if (cachedBank != null && cachedBank.getVersion() != bankInfo.getVersion()) {
                        deleteFolderByAlias(cachedBank.getAlias(), cachedBank.getVersion());
                    }
                }
            }
        }
        // clean old data and store new
        RealmDB.banksInfoDAO().deleteAll();
        // Replaces the whole table, so the stored rows always match the latest list.
        RealmDB.banksInfoDAO().saveAll(bankList);
    }

    public Observable<BanksDTO> getBankInfoList() {
        return api.resourceAPI().getBankInfoList();
    }

    public Observable<ResourceUrlDTO> getResourceUrl() {
        return api.resourceAPI().getResourceUrl(PortalInfo.PORTAL_TYPE, "", "icon", 1, 300, 200);
    }

    public Observable<ResponseBody> downloadResource(String bankAlias, int version, BankResource resource) {
        return downloadResource(bankAlias, resource.getType().name, version, resource.getWidth(), resource.getHeight());
    }

    public Observable<ResponseBody> downloadResource(String bankAlias, String resourceId, int version, int width, int height) {
        // width 0 selects the height-only URL, height 0 the width-only URL, otherwise both sizes
        // are sent. If both are 0, the width check wins and the height endpoint is called with 0.
        if (width == 0) {
            return api.resourceAPI().getResourceUrlHeight(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, height)
                    .flatMap(resourceResponse -> downloadResourceByUrl(resourceResponse.getResourceUrl()));
        } else if (height == 0) {
            return api.resourceAPI().getResourceUrlWidth(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, width)
                    .flatMap(resourceResponse -> downloadResourceByUrl(resourceResponse.getResourceUrl()));
        } else {
            return api.resourceAPI().getResourceUrl(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, width, height)
                    .flatMap(resourceResponse -> downloadResourceByUrl(resourceResponse.getResourceUrl()));
        }
    }

    public Observable<ResponseBody> downloadResourceByWidth(String bankAlias, int version, BankResource resource) {
        return downloadResourceByWidth(bankAlias, resource.getType().name, version, resource.getWidth());
    }

    public Observable<ResponseBody> downloadResourceByWidth(String bankAlias, String resourceId, int version, int width) {
        return api.resourceAPI().getResourceUrlWidth(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, width)
                .flatMap(resourceResponse -> downloadResourceByUrl(resourceResponse.getResourceUrl()));
    }

    public Observable<ResponseBody> downloadResourceByHeight(String bankAlias, String resourceId, int version, int height) {
        return api.resourceAPI().getResourceUrlHeight(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, height)
                .flatMap(resourceResponse -> downloadResourceByUrl(resourceResponse.getResourceUrl()));
    }

    public Observable<Bitmap> downloadResourceBmp(String fullFilePath, String bankAlias, int version, BankResource resource, boolean withLog) {
        return downloadResourceBmp(fullFilePath, bankAlias, resource.getType().name, version, resource.getWidth(), resource.getHeight(), withLog);
    }

    public Observable<Bitmap> downloadResourceBmp(String fullFilePath, String bankAlias, String resourceId, int version, int width, int height, boolean withLog) {
        // Unlike downloadResource, both positive sizes are checked first. Negative sizes match no
        // branch: width -1 with height 5 emits null without any request.
        if (width > 0 && height > 0) { // priority to the proportional scale
            return api.resourceAPI().getResourceUrl(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, width, height)
                    .flatMap(resourceResponse -> downloadResourceByUrlWithCache(resourceResponse.getResourceUrl(), fullFilePath, withLog));
        } else if (width == 0) {
            return api.resourceAPI().getResourceUrlHeight(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, height)
                    .flatMap(resourceResponse -> downloadResourceByUrlWithCache(resourceResponse.getResourceUrl(), fullFilePath, withLog));
        } else if (height == 0) {
            return api.resourceAPI().getResourceUrlWidth(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, width)
                    .flatMap(resourceResponse -> downloadResourceByUrlWithCache(resourceResponse.getResourceUrl(), fullFilePath, withLog));
        }
        return Observable.just(null);
    }

    public Observable<Bitmap> downloadResourceBmpByWidth(String fullFilePath, String bankAlias, int version, BankResource resource) {
        return downloadResourceBmpByWidth(fullFilePath, bankAlias, resource.getType().name, version, resource.getWidth());
    }

    public Observable<Bitmap> downloadResourceBmpByWidth(String fullFilePath, String bankAlias, String resourceId, int version, int width) {
        return api.resourceAPI().getResourceUrlWidth(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, width)
                .flatMap(resourceResponse -> downloadResourceByUrlWithCache(resourceResponse.getResourceUrl(), fullFilePath, false));
    }

    public Observable<Bitmap> downloadResourceBmpByHeight(String fullFilePath, String bankAlias, String resourceId, int version, int height) {
        return api.resourceAPI().getResourceUrlHeight(PortalInfo.PORTAL_TYPE, bankAlias, resourceId, version, height)
                .flatMap(resourceResponse -> downloadResourceByUrlWithCache(resourceResponse.getResourceUrl(), fullFilePath, false));
    }

    public Observable<Bitmap> storeReceivedImage(ResponseBody responseBody, String fullFilePath, boolean needsReport) {
        if (responseBody != null) {
            // The stream is decoded on the spot. Only a non-null bitmap is written to disk, but a
            // null decode result is still emitted downstream.
            return Observable.just(responseBody.byteStream())
                    .filter(stream -> stream != null)
                    .flatMap(input -> Observable.just(BitmapFactory.decodeStream(input))
                            .doOnNext(bitmap -> {
                                if (bitmap != null) {
                                    StoreUtils.storeImage(bitmap, fullFilePath);
                                }
                            }));
        }
        // A null response body emits null instead of an error.
        return Observable.just(null);
    }

    public void deleteFolderByAlias(String bankAlias, int version) {
        // Deletes the folder for one alias and version. A path that resolves to empty is skipped,
        // so nothing outside a bank folder is removed.
        String fullFilePath = StoreUtils.getFullResourceFilePath(StoreUtils.getResourceFolderPath(bankAlias, version));
        if (!TextUtils.isEmpty(fullFilePath)) {
            StoreUtils.deleteFolder(fullFilePath);
        }
    }

    public Observable<ResponseBody> downloadResourceByUrl(String fullUrl) {
        return api.resourceAPI().downloadResource(fullUrl);
    }

    public Observable<Bitmap> downloadResourceByUrlWithCache(String fullUrl, String fullFilePath, boolean withLogging) {
        // The file is written inside storeReceivedImage before the bitmap reaches the subscriber,
        // so a later lookup of the same path finds it.
        return api.resourceAPI().downloadResource(fullUrl)
                .flatMap(responseBody -> storeReceivedImage(responseBody, fullFilePath, withLogging));
    }

    public BankInfoDTO getCachedBankInfo(String bankAlias) {
        // Callers treat a null result as an alias that is not cached and fall back to version 1 or
        // to "default".
        return RealmDB.banksInfoDAO().getBankInfoByAlias(bankAlias);
    }

}

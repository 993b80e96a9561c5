/*
 * Declares the service's Retrofit endpoints, with paths resolved against the base URL set by
 * BankResApi. Each method returns an RxJava Observable, so the request runs only when subscribed.
 * When built by BankResApi, the request runs on the io scheduler. The "resource" lookup comes in
 * four query shapes: bare, width and height, height only, and width only. Separately,
 * downloadResource fetches whatever URL it is given as raw bytes.
 */
package com.renbetor.bankres.api;

import com.renbetor.bankres.dto.AliasColorsDTO;
import com.renbetor.bankres.dto.BanksDTO;
import com.renbetor.bankres.dto.BanksVersionDTO;
import com.renbetor.bankres.dto.ResourceUrlDTO;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ResourceAPI {

    @GET("version")
    Observable<BanksVersionDTO> getVersionOfBankList();

    @GET("colors")
    Observable<BanksDTO> getBankInfoList();

    /**
     * Retrofit leaves a query parameter out when its String argument is null. The int parameters
     * here and below are always sent.
     */
    @GET("alias-colors")
    Observable<AliasColorsDTO> getAliasColors(@Query("portalType") String portalType,
                                              @Query("alias") String alias);

    @GET("resource")
    Observable<ResourceUrlDTO> getResourceUrl(@Query("portalType") String portalType,
                                              @Query("alias") String alias,
                                              @Query("resType") String resType,
                                              @Query("version") int version);

    /**
     * Same path as the bare lookup, plus size hints. For example, width 100 and height 50 add
     * width=100&height=50 to the query.
     */
    @GET("resource")
    Observable<ResourceUrlDTO> getResourceUrl(@Query("portalType") String portalType,
                                              @Query("alias") String alias,
                                              @Query("resType") String resType,
                                              @Query("version") int version,
                                              @Query("width") int width,
                                              @Query("height") int height);

    @GET("resource")
    Observable<ResourceUrlDTO> getResourceUrlHeight(@Query("portalType") String portalType,
                                                    @Query("alias") String alias,
                                                    @Query("resType") String resType,
                                                    @Query("version") int version,
                                                    @Query("height") int height);

    @GET("resource")
    Observable<ResourceUrlDTO> getResourceUrlWidth(@Query("portalType") String portalType,
                                                    @Query("alias") String alias,
                                                    @Query("resType") String resType,
                                                    @Query("version") int version,
                                                    @Query("width") int width);

    /**
     * An absolute fileUrl replaces the base URL entirely, while a relative one resolves against
     * it. The ResponseBody must be consumed or closed to release the connection.
     */
    @GET
    Observable<ResponseBody> downloadResource(@Url String fileUrl);

}

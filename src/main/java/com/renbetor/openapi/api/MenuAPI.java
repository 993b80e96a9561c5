/*
 * Fetches the payment menu, the template menu and their version markers as Retrofit GET calls
 * returning RxJava observables, with the language passed as a query parameter.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.VersionDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuDTO;
import com.renbetor.openapi.dto.menu.TemplateMenuDTO;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MenuAPI {

    /**
     * All eight filters are Strings, and a null one is left out of the URL. Callers pass null for
     * the filters they do not use, or use the one-argument overload.
     */
    @GET("menu")
    Observable<PaymentMenuDTO> paymentMenu(@Query("lang") String lang,
                                           @Query("depth") String depth,
                                           @Query("alias") String alias,
                                           @Query("parentMenuItemId") String parentId,
                                           @Query("paymentAlias") String paymentAlias,
                                           @Query("paymentTool") String paymentTool,
                                           @Query("tag") String tag,
                                           @Query("withPayment") String withPayment);

    @GET("menu")
    Observable<PaymentMenuDTO> paymentMenu(@Query("lang") String lang);

    /**
     * Takes no parameters and decodes its reply as a PaymentMenuDTO, unlike templateMenuVersion,
     * which returns a VersionDTO.
     */
    @GET("menu-version")
    Observable<PaymentMenuDTO> paymentMenuVersion();

    /**
     * The template version and the template menu take the same lang and unitId query pair.
     */
    @GET("menu-template-version")
    Observable<VersionDTO> templateMenuVersion(@Query("lang") String lang, @Query("unitId") String unitId);

    @GET("menu-template")
    Observable<TemplateMenuDTO> templateMenu(@Query("lang") String lang, @Query("unitId") String unitId);
}

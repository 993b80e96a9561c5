/*
 * Wraps the bill endpoints as Retrofit calls returning RxJava observables: creating a bill,
 * uploading and downloading its image, listing and filtering bills, and cancelling or rejecting
 * one. Both create methods post to bill/create and differ only in their fields. Image uploads use
 * multipart bodies, and the image download returns the raw OkHttp body.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.invoice.InvoiceIdDTO;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface InvoiceAPI {

    @FormUrlEncoded
    @POST("bill/create")
    Observable<InvoiceIdDTO> createInvoice(@Field("payToCardId") String payToCardId,
                                           @Field("payer") String payer,
                                           @Field("currency") String currency,
                                           @Field("comment") String comment);

    /**
     * Sends amount in place of payer. Amount is an Integer, so a null leaves it out of the form,
     * and 500 is sent as amount=500.
     */
    @FormUrlEncoded
    @POST("bill/create")
    Observable<InvoiceIdDTO> createInvoiceForAnonimous(@Field("payToCardId") String payToCardId,
                                                       @Field("amount") Integer amount,
                                                       @Field("currency") String currency,
                                                       @Field("comment") String comment);

    /**
     * Uploads an image as a multipart part named image to the same path as addImageToInvoice. The
     * content type comes from the RequestBody the caller builds.
     */
    @Multipart
    @POST("bill/{billId}/image")
    Observable<Void> getImageForInvoice(@Path("billId") String billId, @Part("image") RequestBody image);

    /**
     * Returns the undecoded OkHttp ResponseBody. The subscriber must read or close it to release
     * the connection.
     */
    @GET("bill/{billId}/image")
    Observable<ResponseBody> getImageForInvoice(@Path("billId") String billId);

    @Multipart
    @POST("bill/{billId}/image")
    Observable<Void> addImageToInvoice(@Path("billId") String billId, @Part("image") RequestBody image);

    @GET("bill/{billId}")
    Observable<List<InvoiceDTO>> getInvoiceInfo(@Path("billId") String billId);

    /**
     * The map entries are appended after source without further escaping, because encoded = true,
     * so values must already be URL-encoded.
     */
    @GET("bill")
    Observable<List<InvoiceDTO>> getInvoiceListWithFilter(@Query("source") String source,
                                                          @QueryMap(encoded = true) Map<String, String> parameters);

    @GET("bill")
    Observable<List<InvoiceDTO>> getInvoiceList(@Query("source") String source);

    /**
     * Cancel and reject send the same single comment field and differ only in the path.
     */
    @FormUrlEncoded
    @POST("bill/{billId}/cancel")
    Observable<Void> cancelInvoice(@Path("billId") String billId, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("bill/{billId}/reject")
    Observable<Void> rejectInvoice(@Path("billId") String billId, @Field("comment") String comment);
}

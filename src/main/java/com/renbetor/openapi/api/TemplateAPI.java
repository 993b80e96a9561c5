/*
 * Lists, reads, creates, updates and deletes payment templates through Retrofit calls returning
 * RxJava observables. Create and update take their fields from a caller-built map.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.TemplateDTO;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface TemplateAPI {

    /**
     * The path keeps its trailing slash, so the request goes to template/ and not to template.
     */
    @GET("template/")
    Observable<List<TemplateDTO>> templates();

    @GET("template/{id}")
    Observable<TemplateDTO> template(@Path("id") String id);

    /**
     * Retrofit form-encodes each map entry and throws IllegalArgumentException for a null map or
     * null key; updateTemplate behaves the same way.
     */
    @FormUrlEncoded
    @POST("template/create")
    Observable<TemplateDTO> createTemplate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("template/{id}/update")
    Observable<Void> updateTemplate(@Path("id") String id, @FieldMap Map<String, String> map);

    @POST("template/{id}/delete")
    Observable<Void> deleteTemplate(@Path("id") String id);

    @POST("template/delete-all")
    Observable<Void> deleteAllTemplates();
}

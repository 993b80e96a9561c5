/*
 * Posts a feedback message and extra info as form fields; the reply body is discarded through
 * Void.
 */
package com.renbetor.openapi.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackAPI {

    @FormUrlEncoded
    @POST("feedback/create")
    Observable<Void> createFeedback(@Field("message") String message, @Field("info") String info);
}

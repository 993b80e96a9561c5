/*
 * Turns HTTP responses with status 400 or above into exceptions. The body is read as JSON, and its
 * "error" field picks an OpenApiException.ErrorType. The exception is then filled from the JSON by
 * Gson and tagged with the request name from RequestUtils. Responses below 400 are returned
 * untouched, and so are error responses whose "error" value matches no known type.
 */
package com.renbetor.openapi.interceptors;

import com.google.gson.Gson;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.openapi.utils.RequestUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenApiExceptionsInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (response.code() >= 400) {
            String requesName = RequestUtils.getRequestName(response.request());
            throwError(response, requesName);
        }

        return response;
    }

    private void throwError(Response response, String requesName) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource bufferedSource = responseBody.source();
        // Loads the whole body into the source's buffer. Reading a clone of that buffer below
        // leaves the body itself unread, so a response returned unchanged can still be consumed by
        // the caller.
        bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = bufferedSource.buffer();

        Charset charset = Util.UTF_8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset named in Content-Type, falling back to UTF-8 when it names none.
            charset = contentType.charset(Util.UTF_8);
        }
        long contentLength = responseBody.contentLength();

        // contentLength() is -1 when the length is unknown, so only a body declared as empty takes
        // the INTERNAL_ERROR branch.
        if (contentLength != 0) {

            String string = buffer.clone().readString(charset);
            JSONObject errorJSONObj = null;
            try {
                errorJSONObj = new JSONObject(string);
            } catch (JSONException e) {
                // not a JSON body
            }

            // A body that isn't JSON, or is an empty object such as {}, is reported as a plain
            // IOException.
            if (errorJSONObj == null || errorJSONObj.length() == 0)
                throw new IOException();
            else {
                OpenApiException.ErrorType errorType = OpenApiException.ErrorType.getType(errorJSONObj.optString("error"));

                if (errorType == null)
                    return;

                // Gson maps the JSON fields onto OpenApiException. If that yields null, the
                // exception is built from the already known type and the raw JSON instead.
                OpenApiException e = new Gson().fromJson(errorJSONObj.toString(), OpenApiException.class);
                if (e != null){
                    e.setErrorJSON(errorJSONObj);
                } else {
                    e = new OpenApiException(errorType, errorJSONObj);
                }

                e.setRequestName(requesName);
                throw e;
            }
        } else {
            throw new OpenApiException(OpenApiException.ErrorType.INTERNAL_ERROR);
        }
    }
}

/*
 * Builds a request name from the URL path by joining segments from the fourth onward that are
 * entirely lower case with underscores, then turning hyphens into underscores. For example,
 * /a/b/c/session/start-2fa/ABC gives session_start_2fa, and paths shorter than four segments give
 * "".
 */
package com.renbetor.openapi.utils;

import android.text.TextUtils;

import java.util.List;

import okhttp3.Request;

public class RequestUtils {

    public static String getRequestName(Request request) {

        List<String> pathSegments = request.url().pathSegments();

        if (pathSegments == null || pathSegments.isEmpty()) {
            return "";
        }

        String requestName = "";
        for (int i = 3; i < pathSegments.size(); i++) {
            if (pathSegments.get(i).equals(pathSegments.get(i).toLowerCase())) {
                if (!TextUtils.isEmpty(requestName)) {
                    requestName += "_";
                }
                requestName += pathSegments.get(i);
            }
        }

        requestName = requestName.replace("-", "_");

        return requestName;
    }
}

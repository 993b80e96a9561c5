/*
 * Retries a request once, after starting a new session, when a later interceptor throws
 * OpenApiException for an expired session. The handling runs under a lock on the class, so
 * concurrent failing calls refresh one at a time. The static counter is shared by every instance.
 */
package com.renbetor.openapi.interceptors;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.SessionDTO;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.openapi.exceptions.OpenApiException.ErrorType;
import com.renbetor.openapi.exceptions.OpenApiException.ReasonType;
import com.renbetor.openapi.exceptions.OpenApiException.SubjectType;
import com.renbetor.openapi.utils.RequestUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SessionInterceptor implements Interceptor {

    private final Authenticator authenticator;
    public static int SESSION_RETRY_COUNTER = 0;

    public SessionInterceptor(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;

        try{
            response = chain.proceed(chain.request());
        } catch (OpenApiException e){
            synchronized (SessionInterceptor.class) {
                // An ACCESS_DENIED error with subject USER and reason INVALID counts as an expired
                // session. This applies only while the counter is 0 and never to the
                // session_start_2fa request itself, whose own failure is just re-thrown.
                if (SESSION_RETRY_COUNTER == 0
                        && !"session_start_2fa".equals(RequestUtils.getRequestName(chain.request()))) { //start session too
                    if (e.getErrorType() == ErrorType.ACCESS_DENIED
                            && e.getSubject() == SubjectType.USER
                            && e.getReason() == ReasonType.INVALID) { // invalide session_id

                        e.setErrorType(ErrorType.SESSION_EXPIRED);
                    }
                }

                SESSION_RETRY_COUNTER = 0;
                if (e.getErrorType() == ErrorType.SESSION_EXPIRED) { //session expired - make a one more attempt
                    SESSION_RETRY_COUNTER++;
                    // Starts a new session synchronously. On success its id is stored in the
                    // authenticator and the original request is sent again once; on failure the
                    // original exception is re-thrown.
                    retrofit2.Response<SessionDTO> sessionRsp = authenticator.startSession2FA_().execute();
                    if (sessionRsp.isSuccessful()) {
                        authenticator.setSessionId(sessionRsp.body().getSessionId());
                        return chain.proceed(chain.request());
                    } else {
                        throw e;
                    }
                } else {
                    throw e;
                }
            }
        }

        return response;
    }
}

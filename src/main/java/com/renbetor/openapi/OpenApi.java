/*
 * Builds one configured Retrofit client for a versioned portal REST API and hands out typed
 * service proxies from it. The Builder collects host, portal, app version, logging flag and build
 * type, then calls the private constructor. The constructor creates the Authenticator, assembles
 * an OkHttp interceptor chain and fixes the base URL. The header-adding lambda reads the
 * authenticator's session state on every request, so a session obtained later still reaches later
 * calls.
 */
package com.renbetor.openapi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renbetor.openapi.api.AddressAPI;
import com.renbetor.openapi.api.CardAPI;
import com.renbetor.openapi.api.CommissionAPI;
import com.renbetor.openapi.api.CustomerAPI;
import com.renbetor.openapi.api.FeedbackAPI;
import com.renbetor.openapi.api.InfoAPI;
import com.renbetor.openapi.api.InvoiceAPI;
import com.renbetor.openapi.api.MenuAPI;
import com.renbetor.openapi.api.MobileAPI;
import com.renbetor.openapi.api.PaymentAPI;
import com.renbetor.openapi.api.ProfileAPI;
import com.renbetor.openapi.api.SessionAPI;
import com.renbetor.openapi.api.TemplateAPI;
import com.renbetor.openapi.interceptors.DeviceDescriptionInterceptor;
import com.renbetor.openapi.interceptors.NetworkInterceptor;
import com.renbetor.openapi.interceptors.OpenApiExceptionsInterceptor;
import com.renbetor.openapi.interceptors.SessionInterceptor;
import com.renbetor.openapi.utils.SocketFactoryUtils;
import com.renbetor.openapi.utils.Tls12SocketFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class OpenApi {

    private final Retrofit retrofit;
    private final Authenticator authenticator;
    private String appVersion;
    private BuildType buildType;

    /**
     * The Authenticator receives this instance before the Retrofit field is assigned, so it must
     * not request a service proxy while it is being constructed.
     */
    private OpenApi(Context context, String host, String portal, String appVersion, boolean enableLog, BuildType buildType) {
        this.appVersion = appVersion;
        this.buildType = buildType;
        authenticator = new Authenticator(context, this);
        Repository.init(context);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Below API 20, the client gets the TLS connection specs and TLS socket factory from
        // SocketFactoryUtils. The factory is installed only when both it and the trust manager
        // array are non-null; the first trust manager is cast to X509TrustManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            okHttpClient.connectionSpecs(SocketFactoryUtils.getConnectionSpecs());

            TrustManager[] trustManager = SocketFactoryUtils.getTrustManager();
            Tls12SocketFactory socketFactory = SocketFactoryUtils.getTlsSocketFactory();
            if (socketFactory != null && trustManager != null) {
                okHttpClient.sslSocketFactory(socketFactory, (X509TrustManager) trustManager[0]);
            }
        }
        okHttpClient.readTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the request passes the
        // device, session, network and exception interceptors before the header lambda.
        okHttpClient.addInterceptor(new DeviceDescriptionInterceptor());
        okHttpClient.addInterceptor(new SessionInterceptor(authenticator));
        okHttpClient.addInterceptor(new NetworkInterceptor(context));
        okHttpClient.addInterceptor(new OpenApiExceptionsInterceptor());
        // Adds the version header when an app version was given, and the session header on every
        // request except "session/start-2fa" while the authenticator reports an authorized state.
        okHttpClient.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            if (this.appVersion != null) {
                requestBuilder.addHeader("X-IV-Application", "Version " + this.appVersion);
            }

            String name = getRequestName(chain.request().url().pathSegments());
            if (!name.equals("session/start-2fa") && authenticator.isAuthorized()) {
                requestBuilder.addHeader("X-IV-Authorization",
                        "Session " + authenticator.getSessionId());
            }
            return chain.proceed(requestBuilder.build());
        });
        // Logging is added last, so it records the headers the lambda attached and the full
        // bodies.
        if (enableLog) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClient.addInterceptor(httpLoggingInterceptor);
        }

        // The base URL ends in "/" so Retrofit can resolve relative endpoint paths; host is
        // concatenated directly and needs its own trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(host + "api/v4/" + portal + "/")
                .client(okHttpClient.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory
                                .createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Skips the first three segments (api, v4, portal when host has no path) and joins only the
     * remaining segments that are already all lowercase. For /api/v4/p1/session/AbC9/start-2fa the
     * name is "session/start-2fa", because "AbC9" changes when lowercased. An empty or null list
     * gives "".
     */
    private String getRequestName(List<String> pathSegments) {
        if (pathSegments != null && !pathSegments.isEmpty()) {
            String name = "";
            for (int i = 3; i < pathSegments.size(); i++) {
                if (pathSegments.get(i).equals(pathSegments.get(i).toLowerCase())) {
                    if (!TextUtils.isEmpty(name)) {
                        name += "/";
                    }
                    name += pathSegments.get(i);
                }
            }
            return name;
        } else {
            return "";
        }
    }

    public BuildType getBuildType() {
        return buildType;
    }

    /**
     * Return Authenticator instance
     * @return Authenticator instance
     */
    public Authenticator authenticator() {
        return authenticator;
    }

    /**
     * Each call creates a new proxy from the shared Retrofit, so callers may cache the result.
     */
    public ProfileAPI profileAPI() {
        return retrofit.create(ProfileAPI.class);
    }

    public AddressAPI addressAPI() {
        return retrofit.create(AddressAPI.class);
    }

    public CommissionAPI commissionAPI() {
        return retrofit.create(CommissionAPI.class);
    }

    public InfoAPI infoAPI() {
        return retrofit.create(InfoAPI.class);
    }

    public MenuAPI menuAPI() {
        return retrofit.create(MenuAPI.class);
    }

    public MobileAPI mobileAPI() {
        return retrofit.create(MobileAPI.class);
    }

    public CardAPI cardAPI() {
        return retrofit.create(CardAPI.class);
    }

    public SessionAPI sessionAPI() {
        return retrofit.create(SessionAPI.class);
    }

    public CustomerAPI customerAPI() {
        return retrofit.create(CustomerAPI.class);
    }

    public FeedbackAPI feedbackAPI() {
        return retrofit.create(FeedbackAPI.class);
    }

    public PaymentAPI paymentAPI() {
        return retrofit.create(PaymentAPI.class);
    }

    public TemplateAPI templateAPI() {
        return retrofit.create(TemplateAPI.class);
    }

    public InvoiceAPI invoiceAPI() {
        return retrofit.create(InvoiceAPI.class);
    }

    /**
     * Fields left unset stay null and logging stays false; build() passes them on without checks.
     */
    public static class Builder {

        private String host;
        private String portalId;
        private String appVersion;
        private boolean logging = false;
        private Context context;
        private BuildType buildType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder portalId(String portalId) {
            this.portalId = portalId;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder logEnabled(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder buildType(BuildType buildType) {
            this.buildType = buildType;
            return this;
        }

        public OpenApi build() {
            return new OpenApi(context, host, portalId, appVersion, logging, buildType);
        }

    }
}

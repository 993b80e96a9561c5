/*
 * Configures the network layer for dependency injection by building one OpenApi client and one
 * BankResApi client from string resources, the app version and the build flavor. Every API facade
 * and worker is then derived from one of those two clients. Most bindings are @Singleton, so
 * consumers in a component share one client and one worker of each kind. TemplateAPI and
 * InfoWorker are unscoped and are requested anew on each injection, and the included template and
 * card data modules add their bindings wherever this module is installed.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.bankres.BankResApi;
import com.renbetor.bankres.BankResourceWorker;
import com.renbetor.bankres.BuildType;
import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.CardsWorker;
import com.renbetor.openapi.CommissionWorker;
import com.renbetor.openapi.FeedbackWorker;
import com.renbetor.openapi.InfoWorker;
import com.renbetor.openapi.InvoiceWorker;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.PaymentsWorker;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.TemplateWorker;
import com.renbetor.openapi.api.CardAPI;
import com.renbetor.openapi.api.TemplateAPI;
import com.renbetor.openapi.data.HistoryRepository;
import com.renbetor.sendme.BuildConfig;
import com.renbetor.sendme.R;
import com.renbetor.sendme.dagger.module.data.CardDataModule;
import com.renbetor.sendme.dagger.module.data.TemplateDataModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        TemplateDataModule.class,
        CardDataModule.class})
public class NetworkModule {
    @Singleton
    @Provides
    OpenApi provideOpenApi(Context context) {
        // Logging is off for every flavor, and the build type comes from BuildConfig.FLAVOR
        // through the mapping below rather than from resources.
        return new OpenApi.Builder(context)
                .host(context.getString(R.string.open_api_url))
                .portalId(context.getString(R.string.open_api_portal_id))
                .appVersion(BuildConfig.APP_VERSION)
                .logEnabled(false)
                .buildType(getOpenapiBuildTypeByFlavor())
                .build();
    }

    @Singleton
    @Provides
    BankResApi provideBankResApi(Context context) {
        // Writes the host onto the shared TEST constant, a process-wide change seen by every
        // holder of BuildType.TEST. It runs before build() so the value is already set whichever
        // build type the builder then uses.
        BuildType.TEST.host = context.getString(R.string.bank_res_url);
        return new BankResApi.Builder(context)
                .buildType(getBankResBuildTypeByFlavor())
                .logEnabled(false)
                .build();
    }

    // The build flavor of this app is "kgzProd"
    private BuildType getBankResBuildTypeByFlavor() {
        // The flavor "kgzProd" matches no case. This method therefore always returns
        // BuildType.TEST.
        switch (BuildConfig.FLAVOR) {
            // A string switch matches by exact, case-sensitive equality, so a flavor such as
            // "Prod" or "ftestDebug" falls through to the default below.
            case "ftest":
                return BuildType.TEST;
            case "dev":
                return BuildType.DEV;
            case "preprod":
                return BuildType.PREPROD;
            case "prod":
                return BuildType.PROD;
        }
        // This is the default for every flavor not named above, and it differs from the OpenApi
        // default further down.
        return BuildType.TEST;
    }

    private com.renbetor.openapi.BuildType getOpenapiBuildTypeByFlavor() {
        // "kgzProd" matches no case here either, so OpenApi always gets
        // com.renbetor.openapi.BuildType.PROD. This does not depend on the bank resource build
        // type above.
        switch (BuildConfig.FLAVOR) {
            case "ftest":
                return com.renbetor.openapi.BuildType.TEST;
            // dev maps to TEST here but to DEV for the bank resource client, so the same flavor
            // can give the two clients different build types.
            case "dev":
                return com.renbetor.openapi.BuildType.TEST;
            case "preprod":
                return com.renbetor.openapi.BuildType.PROD;
            case "prod":
                return com.renbetor.openapi.BuildType.PROD;
        }
        return com.renbetor.openapi.BuildType.PROD;
    }

    @Provides
    TemplateAPI provideTemplateAPI(OpenApi openApi) {
        // Unscoped, so each injection asks the shared OpenApi again; whether the same TemplateAPI
        // object comes back depends on OpenApi.
        return openApi.templateAPI();
    }

    @Singleton
    @Provides
    BankResourceWorker provideBankResourceWorker(BankResApi bankResApi) {
        return new BankResourceWorker(bankResApi);
    }

    @Singleton
    @Provides
    CardAPI provideCardAPI(OpenApi openApi) {
        return openApi.cardAPI();
    }

    @Singleton
    @Provides
    Authenticator provideAuthenticator(OpenApi openApi) {
        return openApi.authenticator();
    }

    @Singleton
    @Provides
    PaymentsWorker providePaymentsWorker(OpenApi openApi) {
        return new PaymentsWorker(openApi);
    }

    @Singleton
    @Provides
    CommissionWorker provideCommissionWorker(OpenApi openApi) {
        return new CommissionWorker(openApi);
    }

    @Provides
    InfoWorker provideInfoWorker(OpenApi openApi) {
        // Unlike the other workers this binding has no scope, so each injection constructs a
        // separate InfoWorker around the shared OpenApi.
        return new InfoWorker(openApi);
    }

    @Singleton
    @Provides
    MenuWorker provideMenuWorker(OpenApi openApi) {
        return new MenuWorker(openApi);
    }

    @Singleton
    @Provides
    CardsWorker provideCardsWorker(OpenApi openApi) {
        return new CardsWorker(openApi);
    }

    @Singleton
    @Provides
    TemplateWorker provideTemplateWorker(OpenApi openApi) {
        return new TemplateWorker(openApi);
    }

    @Singleton
    @Provides
    ProfileWorker provideProfileWorker(OpenApi openApi) {
        return new ProfileWorker(openApi);
    }

    @Singleton
    @Provides
    InvoiceWorker provideInvoiceWorker(OpenApi openApi) {
        return new InvoiceWorker(openApi);
    }

    @Singleton
    @Provides
    FeedbackWorker provideFeedbackWorker(OpenApi openApi) {
        return new FeedbackWorker(openApi);
    }

    @Singleton
    @Provides
    HistoryRepository provideHistoryRepository(OpenApi openApi, CardsWorker cardsWorker) {
        // Combines the payment API of the singleton OpenApi with the singleton CardsWorker, so
        // history uses the same worker as the other consumers.
        return new HistoryRepository(openApi.paymentAPI(), cardsWorker);
    }
}

/*
 * Dagger module that supplies the Context given to its constructor as a singleton, and builds a
 * new ProfileMigrationService from the OpenApi authenticator for each IMigrationService request,
 * since that binding has no scope.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.migration.IMigrationService;
import com.renbetor.sendme.migration.profile.ProfileMigrationService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return context;
    }

    @Provides
    IMigrationService provideMigrationService(OpenApi openApi) {
        return new ProfileMigrationService(openApi.authenticator());
    }

}

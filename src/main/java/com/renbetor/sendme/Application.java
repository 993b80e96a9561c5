/*
 * onCreate sets up app-wide state in a fixed order. The component comes first, because injection,
 * migration and analytics all come from it, and the notification channel comes last. The component
 * sits in a static field so other code can reach it through applicationComponent().
 */
package com.renbetor.sendme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.renbetor.sendme.dagger.AppComponent;
import com.renbetor.sendme.dagger.DaggerAppComponent;
import com.renbetor.sendme.dagger.module.AppModule;
import com.renbetor.sendme.migration.IMigrationService;

import javax.inject.Inject;

/**
 * Builds the application component, moves the old profile data and starts analytics.
 */
public class Application extends android.app.Application {

    private static final String NOTIFICATION_CHANNEL_ID = "general";

    /**
     * This stays null until onCreate runs, so applicationComponent() returns null before that.
     */
    private static AppComponent appComponent;

    @Inject
    IMigrationService migrationService;

    public static AppComponent applicationComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // inject fills migrationService. Calling migrate before this line would dereference null.
        appComponent.inject(this);

        migrationService.migrate(this);
        appComponent.analytics().init(this);

        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // PushMessagesService posts on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with the same id on each start keeps the existing channel and
            // only updates its name.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Общие",
                    NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }
}

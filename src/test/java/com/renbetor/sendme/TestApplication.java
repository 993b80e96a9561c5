package com.renbetor.sendme;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric. Robolectric answers a bind to a service it doesn't know with a null
 * binder, where a phone without Google Play services refuses the bind; the analytics library
 * binds the advertising-id service at start and fails on a null binder, so that bind is refused
 * as on such a phone.
 */
public class TestApplication extends Application {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}

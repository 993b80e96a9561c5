/*
 * Passes every init and logEvent call on to each wrapped Analytics in array order, so the helpers
 * inherited from Analytics reach all backends with one call.
 */
package com.renbetor.sendme.analytics;

import android.content.Context;

public class CompositeAnalytics extends Analytics {

    private Analytics[] analyticsArray;

    public CompositeAnalytics(Analytics... analyticsArray) {
        this.analyticsArray = analyticsArray;
    }

    @Override
    public void init(Context context) {
        // A null array makes every call a no-op. It occurs only when null is passed explicitly,
        // because a call with no arguments gives an empty array.
        if (analyticsArray == null) return;
        for (Analytics analytics : analyticsArray) {
            analytics.init(context);
        }
    }

    @Override
    protected void logEvent(String eventName) {
        if (analyticsArray == null) return;
        for (Analytics analytics : analyticsArray) {
            analytics.logEvent(eventName);
        }
    }

    @Override
    protected void logEvent(String eventName, String... parameters) {
        if (analyticsArray == null) return;
        for (Analytics analytics : analyticsArray) {
            analytics.logEvent(eventName, parameters);
        }
    }

}

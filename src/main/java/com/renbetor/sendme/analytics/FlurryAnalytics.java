/*
 * Sends Analytics events to FlurryAgent. It starts the agent with a key from string resources and
 * converts the varargs parameters into a name-to-value map.
 */
package com.renbetor.sendme.analytics;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.renbetor.sendme.R;

import java.util.HashMap;
import java.util.Map;

public class FlurryAnalytics extends Analytics {

    @Override
    public void init(Context context) {
        new FlurryAgent.Builder().withLogEnabled(false)
                .build(context, context.getString(R.string.flurry_key));
    }

    @Override
    protected void logEvent(String eventName) {
        Log.i("analytics", "Flurry event");
        FlurryAgent.logEvent(eventName);
    }

    @Override
    protected void logEvent(String eventName, String... parameters) {
        FlurryAgent.logEvent(eventName, createParametersMap(parameters));
    }

    private Map<String, String> createParametersMap(String... parameters) {
        // Consecutive entries become key and value: ("start", "x") gives {start=x}. Fewer than two
        // entries give a null map, and an unpaired last entry is dropped.
        if (parameters == null || parameters.length < 2) {
            return null;
        }
        Map<String, String> parametersMap = new HashMap<>();
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            parametersMap.put(parameters[i], parameters[i+1]);
        }
        return parametersMap;
    }

}

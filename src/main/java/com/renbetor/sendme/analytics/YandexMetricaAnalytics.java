/*
 * Sends Analytics events to YandexMetrica. It activates the service with a key from string
 * resources and turns the varargs parameters into a map of attributes.
 */
package com.renbetor.sendme.analytics;

import android.content.Context;
import android.util.Log;

import com.renbetor.sendme.R;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public class YandexMetricaAnalytics extends Analytics {

    @Override
    public void init(Context context) {
        YandexMetrica.activate(context, context.getString(R.string.yandex_metrica_key));
    }

    @Override
    protected void logEvent(String eventName) {
        Log.i("analytics", "YandexMetrica event");
        YandexMetrica.reportEvent(eventName);
    }

    @Override
    protected void logEvent(String eventName, String... parameters) {
        YandexMetrica.reportEvent(eventName, createParametersMap(parameters));
    }

    /**
     * Pairs entries the same way: ("failed", "500: h") gives {failed=500: h}. With fewer than two
     * entries the event is reported with a null map, and an odd trailing entry is ignored.
     */
    private static Map<String, Object> createParametersMap(String... parameters) {
        if (parameters == null || parameters.length < 2) {
            return null;
        }
        Map<String, Object> parametersMap = new HashMap<>();
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            parametersMap.put(parameters[i], parameters[i+1]);
        }
        return parametersMap;
    }

}

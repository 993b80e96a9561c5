/*
 * Supplies the app-wide Analytics binding as one CompositeAnalytics that forwards to a Yandex
 * Metrica backend and a Flurry backend. It is built once per Singleton-scoped component.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.analytics.Analytics;
import com.renbetor.sendme.analytics.CompositeAnalytics;
import com.renbetor.sendme.analytics.FlurryAnalytics;
import com.renbetor.sendme.analytics.YandexMetricaAnalytics;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AnalyticsModule {

    @Provides
    @Singleton
    Analytics provideAnalytics() {
        return new CompositeAnalytics(new YandexMetricaAnalytics(), new FlurryAnalytics());
    }

}

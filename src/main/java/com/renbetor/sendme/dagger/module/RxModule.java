/*
 * Binds the RxSchedulersAbs abstraction to an RxSchedulers instance, so injected code depends only
 * on the abstract type.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.rx.RxSchedulers;
import com.renbetor.sendme.rx.RxSchedulersAbs;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Rx module
 */

@dagger.Module
public class RxModule {

    /**
     * The singleton scope has the component reuse one RxSchedulers for each injection it serves.
     */
    @Provides
    @Singleton
    RxSchedulersAbs provideRxSchedulersAbs() {
        return new RxSchedulers();
    }

}

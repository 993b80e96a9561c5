package com.renbetor.sendme.rx;

/**
 * Abstraction over the schedulers the app runs its streams on.
 */
public abstract class RxSchedulersAbs {
}

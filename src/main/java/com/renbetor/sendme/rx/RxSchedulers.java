/*
 * Concrete subclass of RxSchedulersAbs that adds no members of its own.
 */
package com.renbetor.sendme.rx;

public class RxSchedulers extends RxSchedulersAbs {
}

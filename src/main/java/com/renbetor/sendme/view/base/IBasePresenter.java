/*
 * Presenter contract for binding a view, routing errors and checking authorization.
 */
package com.renbetor.sendme.view.base;

import rx.functions.Action1;

public interface IBasePresenter<T> {

    void bindView(T view);
    void unbindView();
    void handleError(Throwable t);
    void handleError(Throwable t, Action1 alternativeReaction);
    boolean isAuthorizedUser();
}

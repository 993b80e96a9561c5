/*
 * Operations a presenter may call on its screen: progress, action bar title, fragment navigation,
 * error dialogs and re-login. BasePresenter depends on hideProgress, showErrorDialog,
 * showNetworkErrorDialog and tryRelogin.
 */
package com.renbetor.sendme.view.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.renbetor.openapi.exceptions.NetworkException;
import com.renbetor.openapi.exceptions.OpenApiException;

import rx.functions.Action1;

public interface IBaseView {

    void showProgress();
    void hideProgress();
    Context context();
    void setActionBarTitle(int resId);
    void setActionBarTitle(String title);
    void clearFragmentStack();
    void openFragment(Fragment fragment, boolean addToBackStack);
    void openFragment(Fragment fragment);
    void closeFragment();
    /**
     * alternativeReaction may be null, because handleError(Throwable) passes null.
     */
    void showErrorDialog(OpenApiException sse, Action1 alternativeReaction);
    void showNetworkErrorDialog(NetworkException nce);
    void showNetworkErrorDialog(NetworkException nce, Action1 alternativeReaction);
    void tryRelogin();
    void openMainScreen();
    void updateMenu();
    Action1 getUserBlockedAction();
    Action1 getSessionExpiredAction();
}

/*
 * Menu presenter that, on each bind, immediately pushes the authenticator's msisdn to the view.
 */
package com.renbetor.sendme.view.menu;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.view.base.BasePresenter;

public class MenuPresenter extends BasePresenter<IMenuView> implements IMenuPresenter {

    public MenuPresenter(Authenticator authenticator) {
        super(authenticator);
    }

    @Override
    public void bindView(IMenuView view) {
        super.bindView(view);
        // Runs after the base binding, so the view is registered before it is asked to show
        // anything.
        view.showMsisdn(authenticator.getMsisdn());
    }
}

/*
 * Feeds the directions list view: when a view is bound, it runs the base bind and then sends the
 * directions from the injected logic.
 */
package com.renbetor.sendme.view.directions.list;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import javax.inject.Inject;

public class DirectionsListPresenter extends BasePresenter<IDirectionsListView> {

    @Inject
    protected PaymentDirectionLogic paymentDirectionLogic;

    @Inject
    public DirectionsListPresenter(Authenticator authenticator) {
        super(authenticator);
    }

    @Override
    public void bindView(IDirectionsListView view) {
        super.bindView(view);
        // Runs on every bind, so a recreated view receives the list again.
        view.updateDirections(paymentDirectionLogic.directions());
    }

}

/*
 * Drives the signed-in main screen. bindView subscribes to the favourite templates and feeds each
 * emitted list to the view's updateFavorites, sending errors to handleError. getFavoriteDetails
 * first checks that the template's payment id maps to a payment menu item. It then loads the full
 * template and tells the view which payment direction to start with it. Both subscriptions are
 * registered through addSubscription from BaseMainPresenter.
 */
package com.renbetor.sendme.view.main.auth;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.main.base.BaseMainPresenter;

import javax.inject.Inject;

public class AuthMainPresenter extends BaseMainPresenter<IAuthMainView> implements IAuthMainPresenter {

    @Inject protected ITemplateLogic templateLogic;
    /**
     * Field injection fills this after construction, and getFavoriteDetails reads this field.
     */
    @Inject protected PaymentDirectionLogic paymentDirectionLogic;

    @Inject
    protected AuthMainPresenter(
            Authenticator authenticator,
            PaymentDirectionLogic paymentDirectionLogic,
            IMasterpassLogic masterpassLogic,
            IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, paymentDirectionLogic, masterpassLogic, menuTemplatesLogic);
    }

    @Override
    public void bindView(IAuthMainView view) {
        super.bindView(view);

        // Subscribing inside bindView means every new binding starts a fresh load of favourites.
        addSubscription(
                templateLogic.getFavoritesPayments()
                        .compose(setDefaultSettings())
                        .subscribe(
                                view::updateFavorites,
                                this::handleError
                        )
        );
    }

    @Override
    public void getFavoriteDetails(TemplateDTO template) {
        // A template whose payment id has no menu item is rejected at once, without loading its
        // details.
        if (paymentDirectionLogic.getPaymentMenuItemByPaymentId(template.getPaymentId()) == null) {
            view.paymentNotFound(template);
            return;
        }

        // This load uses the progress-showing default settings, unlike the favourites load in
        // bindView.
        addSubscription(
                templateLogic.getFavoriteDetails(template.getId())
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                fullTemplate -> {
                                    PaymentDirectionLogic.Direction favoriteDirection = paymentDirectionLogic.directionByPaymentId(fullTemplate.getPaymentId());
                                    // A card-to-card template whose destination is a login is repeated as card-to-login
                                    PaymentDirectionLogic.Direction direction = favoriteDirection == PaymentDirectionLogic.Direction.CARD_TO_CARD
                                            && fullTemplate.getDst().getType() == SrcDestDTO.Type.LOGIN
                                            ? PaymentDirectionLogic.Direction.CARD_TO_LOGIN : favoriteDirection;

                                    // Any direction other than the converted case passes through
                                    // unchanged, including null, and the view turns a null
                                    // direction into its not-found toast.
                                    view.startFavoritePayment(direction, fullTemplate);
                                },
                                this::handleError
                        )
        );
    }
}

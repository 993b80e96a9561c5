/*
 * Drives the favorites screen, where favorites are saved payment templates. It loads the list as
 * soon as a view is bound, and for a chosen favorite it either reports that no payment matches it
 * or fetches its details and starts a payment in a resolved direction. Delete and rename go
 * through the template logic and reload the list on completion. Every request is wrapped by
 * setDefaultSettingsWithProgress, registered with addSubscription and sends its errors to
 * handleError. The three injected fields are filled after construction, so the constructor must
 * not use them.
 */
package com.renbetor.sendme.view.favorites.list;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class FavoritesListPresenter extends BasePresenter<IFavoritesListView> implements IFavoritesListPresenter
{
    @Inject
    protected PaymentDirectionLogic paymentDirectionLogic;
    @Inject
    protected MenuWorker menuWorker;
    @Inject
    protected ITemplateLogic templateLogic;

    @Inject
    public FavoritesListPresenter(Authenticator authenticator)
    {
        super(authenticator);
    }

    @Override
    public void bindView(IFavoritesListView view)
    {
        // The base bind runs first so that the view is in place before the load whose result is
        // delivered to it.
        super.bindView(view);
        updateFavorites();
    }


    @Override
    public void updateFavorites()
    {
        addSubscription(templateLogic.getFavoritesPayments()
                .compose(this.<List<TemplateDTO>>setDefaultSettingsWithProgress())
                .subscribe(view::updateFavorites, this::handleError)
        );
    }

    @Override
    public void getFavoriteDetails(TemplateDTO temp)
    {
        // A favorite whose payment id has no menu item is reported to the view, and no details
        // request is made.
        if (menuWorker.getPaymentMenuItemByPaymentId(temp.getPaymentId()) == null) {
            view.paymentNotFound(temp);
        } else {
            addSubscription(templateLogic.getFavoriteDetails(temp.getId())
                    .compose(this.<TemplateDTO>setDefaultSettingsWithProgress())
                    .subscribe(fav -> {
                        PaymentDirectionLogic.Direction direction = paymentDirectionLogic
                                .directionByPaymentId(fav.getPaymentId());
                        // A card-to-card template whose destination is of type LOGIN is started as
                        // CARD_TO_LOGIN, so CARD_TO_CARD with a LOGIN destination becomes
                        // CARD_TO_LOGIN; every other direction passes through unchanged.
                        if (direction == PaymentDirectionLogic.Direction.CARD_TO_CARD
                                && fav.getDst().getType() == SrcDestDTO.Type.LOGIN) {
                            direction = PaymentDirectionLogic.Direction.CARD_TO_LOGIN;
                        }
                        view.startFavoritePayment(direction, fav);
                    }, this::handleError)
            );
        }
    }

    @Override
    public void deleteFavorite(TemplateDTO favData)
    {
        // Each emitted item notifies the view, and completion then reloads the list; a stream that
        // completes without emitting still reloads but sends no deleted notice.
        addSubscription(templateLogic.deleteFromFavPayments(favData.getId())
                .compose(this.<Object>setDefaultSettingsWithProgress())
                .doOnCompleted(this::updateFavorites)
                .subscribe(o -> {
                    view.favoriteDeleted(favData);
                }, this::handleError)
        );
    }

    @Override
    public void editFavorite(String id, String name)
    {
        // Fetches the current template, overwrites only its title and sends that whole object to
        // editFavPayments; if the fetch fails, no edit request is made and the error goes to
        // handleError.
        addSubscription(templateLogic.getFavoriteDetails(id)
                .doOnNext(favoriteDTO -> favoriteDTO.setTitle(name))
                .flatMap(templateLogic::editFavPayments)
                .compose(this.<Object>setDefaultSettingsWithProgress())
                .doOnCompleted(this::updateFavorites)
                .subscribe(o -> {
                    view.favoriteEdited(id);
                }, this::handleError)
        );
    }
}

/*
 * Turns the cached payment menu into the list of card-to-mobile providers and hands it to the view
 * when the view binds.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class Card2MobileProvidersPresenter extends BasePresenter<ICard2MobileProvidersView>
    implements ICard2MobileProvidersPresenter {

    private OpenApi openApi;
    private MenuWorker menuWorker;

    @Inject
    public Card2MobileProvidersPresenter(OpenApi openApi, MenuWorker menuWorker) {
        super(openApi.authenticator());
        this.openApi = openApi;
        this.menuWorker = menuWorker;
    }

    @Override
    public void bindView(ICard2MobileProvidersView view) {
        super.bindView(view);

        // The cached items are fetched while bindView runs and emitted without a scheduler, so the
        // view gets its list inside this call; the subscription joins the base class's composite.
        compositeSubscription.add(Observable.just(menuWorker.getCachedPaymentMenuItems())
            .map(paymentMenuItemDTOS -> {
                List<MobileProvider> result = new ArrayList<>();
                for (PaymentMenuItemDTO dto : paymentMenuItemDTOS) {
                    boolean isCard2Mobile = false;
                    String provider = null;

                    for (String tag : dto.getTags()) {
                        if ("Mobilnyy".equals(tag)) isCard2Mobile = true;
                        // The last NIS. tag wins and every NIS. in it is removed, e.g. tags
                        // Mobilnyy and NIS.ABC give provider ABC; with no such tag provider stays
                        // null.
                        if (tag.startsWith("NIS.")) provider = tag.replace("NIS.", "");
                    }

                    if (isCard2Mobile)
                        result.add(new MobileProvider(dto.getAlias(), dto.getIcon(),
                            provider, dto.getFullTitle()));
                }
                return result;
            })
            .subscribe(view::setSupportedMobileProviders,
                Throwable::printStackTrace)
        );
    }
}

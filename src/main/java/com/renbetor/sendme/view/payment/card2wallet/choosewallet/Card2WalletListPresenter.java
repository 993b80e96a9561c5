/*
 * Builds the wallet list for the choose-wallet screen and records the chosen wallet. bindView
 * clears the shared request's parameters, takes the cached payment menu items and keeps those
 * tagged Wallet. It sends them to the view as Wallet rows. selectWallet later stores the chosen
 * alias as the request's payment id.
 */
package com.renbetor.sendme.view.payment.card2wallet.choosewallet;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class Card2WalletListPresenter extends BasePresenter<ICard2WalletListView> {

    protected StartPaymentRtDTO startPaymentRtDTO;
    private PaymentDirectionLogic paymentDirectionLogic;

    @Inject
    public Card2WalletListPresenter(OpenApi openApi, PaymentDirectionLogic paymentDirectionLogic, StartPaymentRtDTO startPaymentRtDTO) {
        super(openApi.authenticator());
        this.paymentDirectionLogic = paymentDirectionLogic;
        this.startPaymentRtDTO = startPaymentRtDTO;
    }

    @Override
    public void bindView(ICard2WalletListView view) {
        super.bindView(view);

        // Runs on every bind, so returning to this screen drops any parameters set on the request
        // before.
        startPaymentRtDTO.clearParameters();

        // Keep only menu items tagged as wallets
        compositeSubscription.add(Observable
                .just(paymentDirectionLogic.getCachedPaymentMenuItems())
                .map(paymentMenuItemDTOs -> {
                    List<Wallet> wallets = new ArrayList<>();

                    for (PaymentMenuItemDTO menuItemDTO : paymentMenuItemDTOs) {
                        boolean found = false;

                        // The tag match is exact and case-sensitive; an item carrying Wallet twice
                        // is still added once, and items keep their menu order.
                        for (String tag : menuItemDTO.getTags()) {
                            if ("Wallet".equals(tag)) {
                                found = true;
                            }
                        }

                        if (found) {
                            // The alias stored here is what selectWallet later writes as the
                            // payment id.
                            wallets.add(new Wallet(menuItemDTO.getAlias(), menuItemDTO.getIcon(), null, menuItemDTO.getFullTitle()));
                        }
                    }
                    return wallets;
                })
                .subscribe(view::setSupportedWallets, throwable -> {
                    // On error the stack trace is printed and the view is given an empty list.
                    throwable.printStackTrace();
                    view.setSupportedWallets(new ArrayList<>());
                }));
    }

    public void selectWallet(Wallet wallet) {
        // Only the payment id changes, and the request's other fields are left untouched.
        startPaymentRtDTO.setPaymentId(wallet.alias);
    }
}

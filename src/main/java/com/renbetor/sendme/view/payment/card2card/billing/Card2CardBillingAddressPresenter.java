/*
 * Collects the source billing address for a card-to-card payment into a shared StartPaymentRtDTO
 * and then opens the amount screen. When bound, it hides the settings description for users who
 * are not authorized.
 */
package com.renbetor.sendme.view.payment.card2card.billing;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;

public class Card2CardBillingAddressPresenter extends BasePresenter<ICard2CardBillingAddressView> implements ICard2CardBillingAddressPresenter {

    /**
     * Comes in through the constructor and is filled in place by setAddress, and the presenter
     * keeps no copy of the address itself.
     */
    protected StartPaymentRtDTO startPaymentRtDTO;

    public Card2CardBillingAddressPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO, IAddressLogic addressLogic) {
        super(authenticator);
        this.startPaymentRtDTO = startPaymentRtDTO;
    }

    @Override
    public void bindView(ICard2CardBillingAddressView view) {
        super.bindView(view);
        if (!isAuthorizedUser()) {
            view.hideSettingsDescription();
        }
    }

    @Override
    public void setAddress(String city, String postCode, String street) {
        // All three values are stored under fixed keys before navigation, so the amount screen
        // opens only once the payment request holds the address.
        startPaymentRtDTO.putParameter("params.srcCity", city);
        startPaymentRtDTO.putParameter("params.srcPostCode", postCode);
        startPaymentRtDTO.putParameter("params.srcStreet", street);
        view.openFragment(Card2CardAmountFragment.newInstance());
    }
}

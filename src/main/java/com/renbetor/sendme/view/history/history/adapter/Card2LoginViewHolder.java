/*
 * Card-to-login history rows. The sender is a card labelled via CardsUtils.getCardName, and the
 * recipient is the destination login passed through MsisdnFormFragment.formatMsisdn together with
 * the holder's context. Both sides use the card icon. The bill, continue and repeat hooks launch
 * PaymentActivity with Direction.CARD_TO_LOGIN, passing the payment id and token for the first two
 * and the whole DTO for repeat.
 */
package com.renbetor.sendme.view.history.history.adapter;

import android.content.Context;
import android.view.View;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;

public class Card2LoginViewHolder extends BaseViewHolder {
    public Card2LoginViewHolder(IBaseView baseView, View view) {
        super(baseView, view);
    }

    @Override
    protected String getSenderTitle(PaymentStateDTO paymentStateDTO) {
        return CardsUtils.getCardName(paymentStateDTO.getSrc().getTitle(), paymentStateDTO.getSrc().getPan(), 10);
    }

    @Override
    protected String getRecipientTitle(PaymentStateDTO paymentStateDTO) {
        // The raw destination login is not shown as-is but run through formatMsisdn, which needs a
        // Context; getContext() is inherited from BaseViewHolder and must be available whenever
        // titles are built.
        return MsisdnFormFragment.formatMsisdn(getContext(), paymentStateDTO.getDst().getLogin());
    }

    @Override
    protected void openBillFragment(Context context, PaymentStateDTO paymentStateDTO) {
        context.startActivity(PaymentActivity.createResultPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_LOGIN,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void openContinueFragment(Context context, PaymentStateDTO paymentStateDTO) {
        // Continue uses the same id and token pair as the result intent; only the factory method
        // differs.
        context.startActivity(PaymentActivity.createContinuePaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_LOGIN,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void repeatPayment(Context context, PaymentStateDTO paymentStateDTO) {
        context.startActivity(PaymentActivity.createRepeatPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_LOGIN,
                paymentStateDTO));
    }

    @Override
    protected int getRecipientImage(PaymentStateDTO paymentStateDTO) {
        // The recipient gets the card icon even though it is labelled by login, so this holder's
        // two icons match those of Card2CardViewHolder.
        return R.drawable.history_icon_card;
    }

    @Override
    protected int getSenderImage(PaymentStateDTO paymentStateDTO) {
        return R.drawable.history_icon_card;
    }
}

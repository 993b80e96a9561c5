/*
 * Adapts BaseViewHolder to card-to-cash history rows. The sender is a card named through
 * CardsUtils.getCardName, while the recipient side is never read and is labelled with the
 * payment's description and a cash icon. Opening the receipt, continuing and repeating all start
 * PaymentActivity under Direction.CARD_TO_CASH. The first two pass the payment id and token, and
 * the last passes the whole DTO.
 */
package com.renbetor.sendme.view.history.history.adapter;

import android.content.Context;
import android.view.View;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.payment.PaymentActivity;

public class Card2CashKazpostViewHolder extends BaseViewHolder {
    public Card2CashKazpostViewHolder(IBaseView baseView, View view) {
        super(baseView, view);
    }

    @Override
    protected String getSenderTitle(PaymentStateDTO paymentStateDTO) {
        return CardsUtils.getCardName(paymentStateDTO.getSrc().getTitle(), paymentStateDTO.getSrc().getPan(), 10);
    }

    @Override
    protected String getRecipientTitle(PaymentStateDTO paymentStateDTO) {
        // getDst() is not touched here; the recipient label comes solely from the payment-level
        // getDescription().
        return paymentStateDTO.getDescription();
    }

    @Override
    protected void openBillFragment(Context context, PaymentStateDTO paymentStateDTO) {
        // Only the direction constant separates these intents from those of the other holders; the
        // id and token arguments are taken the same way.
        context.startActivity(PaymentActivity.createResultPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_CASH,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void openContinueFragment(Context context, PaymentStateDTO paymentStateDTO) {
        context.startActivity(PaymentActivity.createContinuePaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_CASH,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void repeatPayment(Context context, PaymentStateDTO paymentStateDTO) {
        // Repeat hands over the entire DTO, so every field it holds reaches the factory, not just
        // the identifiers.
        context.startActivity(PaymentActivity.createRepeatPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_CASH,
                paymentStateDTO));
    }

    @Override
    protected int getRecipientImage(PaymentStateDTO paymentStateDTO) {
        // Mixed icons for this direction: the cash drawable for the recipient and the card
        // drawable for the sender below.
        return R.drawable.history_icon_cash;
    }

    @Override
    protected int getSenderImage(PaymentStateDTO paymentStateDTO) {
        return R.drawable.history_icon_card;
    }
}

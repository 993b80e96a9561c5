/*
 * Supplies the history-list row behaviour for card-to-card payments on top of BaseViewHolder. Both
 * sides are labelled from their card title and PAN through CardsUtils.getCardName, and both get
 * the same card icon. The three navigation hooks each start PaymentActivity with an intent built
 * for Direction.CARD_TO_CARD. The result and continue intents are keyed only by payment id and
 * token, while the repeat intent receives the whole PaymentStateDTO.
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

public class Card2CardViewHolder extends BaseViewHolder {
    public Card2CardViewHolder(IBaseView baseView, View view) {
        super(baseView, view);
    }

    @Override
    protected String getSenderTitle(PaymentStateDTO paymentStateDTO) {
        // Reads the source card's title and PAN, so getSrc() must be non-null for this row or the
        // call throws a NullPointerException.
        return CardsUtils.getCardName(paymentStateDTO.getSrc().getTitle(), paymentStateDTO.getSrc().getPan(), 10);
    }

    @Override
    protected String getRecipientTitle(PaymentStateDTO paymentStateDTO) {
        // Same labelling as the sender, applied to the destination card, so both sides of a
        // card-to-card row are formatted alike.
        return CardsUtils.getCardName(paymentStateDTO.getDst().getTitle(), paymentStateDTO.getDst().getPan(), 10);
    }

    @Override
    protected void openBillFragment(Context context, PaymentStateDTO paymentStateDTO) {
        context.startActivity(PaymentActivity.createResultPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_CARD,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void openContinueFragment(Context context, PaymentStateDTO paymentStateDTO) {
        context.startActivity(PaymentActivity.createContinuePaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_CARD,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void repeatPayment(Context context, PaymentStateDTO paymentStateDTO) {
        // Unlike the result and continue intents, this one is given the full DTO rather than just
        // its id and token.
        context.startActivity(PaymentActivity.createRepeatPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_CARD,
                paymentStateDTO));
    }

    @Override
    protected int getRecipientImage(PaymentStateDTO paymentStateDTO) {
        // Sender and recipient return the same drawable because both ends of this direction are
        // cards.
        return R.drawable.history_icon_card;
    }

    @Override
    protected int getSenderImage(PaymentStateDTO paymentStateDTO) {
        return R.drawable.history_icon_card;
    }
}

/*
 * Card-to-wallet history rows layered on BaseViewHolder. The sender is a card formatted by
 * CardsUtils.getCardName, and the recipient is labelled by the payment description and gets a
 * wallet icon. setDstBankIconRes defers to the base implementation and then sets
 * recipientImageView to GONE. The bill, continue and repeat hooks start PaymentActivity with
 * Direction.CARD_TO_WALLET, using the payment id and token for the first two and the complete DTO
 * for repeat.
 */
package com.renbetor.sendme.view.history.history.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.payment.PaymentActivity;

public class Card2WalletViewHolder extends BaseViewHolder {
    public Card2WalletViewHolder(IBaseView baseView, View view) {
        super(baseView, view);
    }

    @Override
    protected String getSenderTitle(PaymentStateDTO paymentStateDTO) {
        return CardsUtils.getCardName(paymentStateDTO.getSrc().getTitle(), paymentStateDTO.getSrc().getPan(), 10);
    }

    @Override
    protected String getRecipientTitle(PaymentStateDTO paymentStateDTO) {
        // Like the mobile holder, this ignores getDst() and relies on getDescription() for the
        // recipient text.
        return paymentStateDTO.getDescription();
    }

    @Override
    public void setDstBankIconRes(@DrawableRes int iconRes) {
        super.setDstBankIconRes(iconRes);
        recipientImageView.setVisibility(View.GONE);
    }

    @Override
    protected void openBillFragment(Context context, PaymentStateDTO paymentStateDTO) {
        context.startActivity(PaymentActivity.createResultPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_WALLET,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void openContinueFragment(Context context, PaymentStateDTO paymentStateDTO) {
        context.startActivity(PaymentActivity.createContinuePaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_WALLET,
                paymentStateDTO.getPaymentId(), paymentStateDTO.getToken()));
    }

    @Override
    protected void repeatPayment(Context context, PaymentStateDTO paymentStateDTO) {
        // Repeat passes the whole PaymentStateDTO under the same CARD_TO_WALLET direction as the
        // other two intents.
        context.startActivity(PaymentActivity.createRepeatPaymentIntent(context, PaymentDirectionLogic.Direction.CARD_TO_WALLET,
                paymentStateDTO));
    }

    @Override
    protected int getRecipientImage(PaymentStateDTO paymentStateDTO) {
        // The wallet drawable is returned for the recipient even though recipientImageView is
        // hidden after setDstBankIconRes runs.
        return R.drawable.history_icon_wallet;
    }

    @Override
    protected int getSenderImage(PaymentStateDTO paymentStateDTO) {
        return R.drawable.history_icon_card;
    }
}

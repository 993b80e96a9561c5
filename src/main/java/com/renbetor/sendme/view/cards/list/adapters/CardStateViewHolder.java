/*
 * View holder that adds a status label to the basic card row. setData first fills the common
 * fields through CardViewHolder, then setState picks the label text and colours. That choice
 * depends on the verification state and, for verified or unverified cards, on the blocked,
 * expired, BIN and expiry-month checks taken in a fixed order.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.graphics.Color;
import android.view.View;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CardStateViewHolder extends CardViewHolder {

    CardStateViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CardBasicDTO card) {
        super.setData(card);
        // Must come after super.setData, which resets the expiry colour to grey that setState may
        // then turn red or orange.
        setState(card);

    }

    protected void setState(CardBasicDTO card) {

        // Switching on a null state throws NullPointerException; a state with no case here leaves
        // the status label as a previous bind left it.
        switch (card.getState()) {
            case VERIFYING:
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setTextColor(Color.parseColor("#F59C1A"));
                statusTextView.setText(R.string.card_state__verifying);
                break;
            case VERIFIED:
            case UNVERIFIED:
                // The first matching check wins: a card that is both blocked and expired shows
                // only "blocked", and an expired card is never tested for BIN support.
                if (card.getBlocked()) {
                    statusTextView.setVisibility(View.VISIBLE);
                    statusTextView.setTextColor(Color.parseColor("#EB001A"));
                    statusTextView.setText(R.string.card_state__blocked);
                } else if (card.getExpired()) {
                    expireDateTextView.setTextColor(Color.parseColor("#EB001A"));
                    statusTextView.setVisibility(View.VISIBLE);
                    statusTextView.setTextColor(Color.parseColor("#EB001A"));
                    statusTextView.setText(R.string.card_state__expired);
                } else if (card.getBinDTO() == null) {
                    statusTextView.setVisibility(View.VISIBLE);
                    statusTextView.setTextColor(Color.parseColor("#EB001A"));
                    statusTextView.setText(R.string.card_state__unsupported);
                } else if (new SimpleDateFormat("MMyy", Locale.US).format(Calendar.getInstance().getTime()).equals(card.getExpiry())) {
                    // Card expires in the current month
                    expireDateTextView.setTextColor(Color.parseColor("#F59C1A"));
                    statusTextView.setVisibility(View.VISIBLE);
                    statusTextView.setTextColor(Color.parseColor("#F59C1A"));
                    statusTextView.setText(R.string.card_state__expiring);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so rows keep the same
                    // layout whether or not they have a status.
                    statusTextView.setVisibility(View.INVISIBLE);
                }
                break;
            case VERIFICATION_FAILED:
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setTextColor(Color.parseColor("#EB001A"));
                statusTextView.setText(R.string.card_state__verification_failed);
                break;
        }

    }
}

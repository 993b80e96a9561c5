/*
 * RecyclerView view holder for one card row. The constructor binds its views through Butter Knife,
 * and setData fills in the title, the formatted PAN, the expiry, the brand icon derived from the
 * PAN and the default-card marker. setData also hides the bank logo, which setBankImage shows only
 * once a bitmap is supplied. The card field keeps the most recently bound card.
 */
package com.renbetor.sendme.view.cards.list.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.utils.CardsUtils;

class CardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Marked nullable so that binding tolerates layouts without these views, but setData
     * dereferences them, so any layout this holder binds must contain them.
     */
    @Nullable
    @BindView(R.id.item_card__text_title)
    TextView titleTextView;
    @Nullable
    @BindView(R.id.item_card__text_alias)
    TextView aliasTextView;
    @Nullable
    @BindView(R.id.item_card__text_expiry)
    TextView expireDateTextView;

    @Nullable
    @BindView(R.id.item_card__image_brand)
    ImageView brandImageView;
    @Nullable
    @BindView(R.id.item_card__image_bank)
    ImageView bankImageView;

    @BindView(R.id.item_card__layout_root)
    View rootView;

    @BindView(R.id.item_card__main_card)
    ImageView mainCard;

    @Nullable
    @BindView(R.id.item_card__text_status)
    TextView statusTextView;
    /**
     * Last card passed to setData.
     */
    CardBasicDTO card;

    CardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void setData(final CardBasicDTO card) {
        this.card = card;
        // Reset on every bind because holders are reused across rows; it is shown again only for a
        // default source card.
        mainCard.setVisibility(View.GONE);
        // getDefaultSource can be null, and the null check avoids an unboxing exception, treating
        // null as not default.
        if (this.card.getDefaultSource() != null && this.card.getDefaultSource()) {
            mainCard.setVisibility(View.VISIBLE);
        }


        // Newlines in the title are turned into spaces so the title shows as one line; a null
        // title would throw here.
        titleTextView.setText(this.card.getTitle().replaceAll("\n", " "));
        // Text auto-sizing exists only from API 26 (O), so older devices keep a fixed text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            titleTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }

        aliasTextView.setText(CardsUtils.formatPan(this.card.getPan()));
        expireDateTextView.setTextColor(Color.parseColor("#B8B8B8"));
        expireDateTextView.setText(CardsUtils.formatExpiry(this.card.getExpiry()));
        brandImageView.setImageResource(CardType.cardTypeByPan(this.card.getPan()).getBigIcon());
        // Hidden on every bind so a reused holder never shows the previous card's bank logo before
        // setBankImage runs.
        bankImageView.setVisibility(View.INVISIBLE);

    }

    public void setBankImage(Bitmap bitmap) {
        // A null bitmap leaves the logo hidden, as setData left it.
        if (bitmap != null) {
            bankImageView.setVisibility(View.VISIBLE);
            bankImageView.setImageBitmap(bitmap);
        }
    }
}

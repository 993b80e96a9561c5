/*
 * Binds one country row: its name as the title, one icon per accepted card type, and a click
 * listener on the root view. The adapter calls setData on each bind and keeps item here so the
 * click handler can read the current country.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.CountryCardInfo;

public class PaymentCountryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rootview)
    View rootview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon_visa)
    ImageView iconVisa;
    @BindView(R.id.icon_mastercard)
    ImageView iconMastercard;
    @BindView(R.id.icon_maestro)
    ImageView iconMaestro;
    @BindView(R.id.underline)
    View underline;

    CountryCardInfo item;

    public PaymentCountryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(final CountryCardInfo item, Context context) {
        this.item = item;
        title.setText(this.item.getCountry().getName());

        // Holders are reused, so all icons are hidden first; otherwise icons from a previously
        // bound country would stay visible.
        iconVisa.setVisibility(View.GONE);
        iconMastercard.setVisibility(View.GONE);
        iconMaestro.setVisibility(View.GONE);

        // Only the map's values are used; duplicate types just set the same icon visible again,
        // and types without a case show no icon.
        for (CardType type : this.item.getCardTypes().values()) {
            switch (type) {
                case VISA:
                    iconVisa.setVisibility(View.VISIBLE);
                    break;
                case MASTERCARD:
                    iconMastercard.setVisibility(View.VISIBLE);
                    break;
                case MAESTRO:
                    iconMaestro.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        rootview.setOnClickListener(listener);
    }
}

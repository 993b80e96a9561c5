/*
 * Connects CommissionInfoFragment's view fields to the views of its inflated layout and later
 * disconnects them. The constructor runs on the UI thread. It lets the base binding do its part
 * first, then looks up each field by resource id, and the lookup fails with the field's name in
 * the message if a view is absent or of the wrong type. unbind reverses this: it nulls every field
 * and then calls the base unbind. The target reference doubles as a flag, so a repeated unbind
 * throws instead of silently doing nothing.
 */
package com.renbetor.sendme.view.commission;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class CommissionInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the fragment between construction and unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private CommissionInfoFragment target;

    @UiThread
    public CommissionInfoFragment_ViewBinding(CommissionInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        // The quoted field description appears only in the error raised when the view is missing
        // or has the wrong type.
        target.titleTabbar = Utils.findRequiredViewAsType(source, R.id.tabbar_title, "field 'titleTabbar'", TextView.class);
        target.iconFromDirectionImgView = Utils.findRequiredViewAsType(source, R.id.fr_commission__icon_from_direction, "field 'iconFromDirectionImgView'", ImageView.class);
        target.titleFromDirectionTxtView = Utils.findRequiredViewAsType(source, R.id.fr_commission__title_from_direction, "field 'titleFromDirectionTxtView'", TextView.class);
        target.iconToDirectionImgView = Utils.findRequiredViewAsType(source, R.id.fr_commission__icon_to_direction, "field 'iconToDirectionImgView'", ImageView.class);
        target.titleToDirectionTxtView = Utils.findRequiredViewAsType(source, R.id.fr_commission__title_to_direction, "field 'titleToDirectionTxtView'", TextView.class);
        target.commissionListView = Utils.findRequiredViewAsType(source, R.id.fr_commission__commissionlist, "field 'commissionListView'", RecyclerView.class);
        // The four section layouts are bound as plain View because the fragment only changes their
        // visibility.
        target.LayoutAvailableCard = Utils.findRequiredView(source, R.id.fr_commission__availablecard_layout, "field 'LayoutAvailableCard'");
        target.titleAvailableCardTxtView = Utils.findRequiredViewAsType(source, R.id.fr_commission__availablecard_title, "field 'titleAvailableCardTxtView'", TextView.class);
        target.mastercardImgView = Utils.findRequiredViewAsType(source, R.id.fr_commission__availablecard_mastercard, "field 'mastercardImgView'", ImageView.class);
        target.maestroImgView = Utils.findRequiredViewAsType(source, R.id.fr_commission__availablecard_maestro, "field 'maestroImgView'", ImageView.class);
        target.visaImgView = Utils.findRequiredViewAsType(source, R.id.fr_commission__availablecard_visa, "field 'visaImgView'", ImageView.class);
        target.mirImgView = Utils.findRequiredViewAsType(source, R.id.fr_commission__availablecard_mir, "field 'mirImgView'", ImageView.class);
        target.warningLayout = Utils.findRequiredView(source, R.id.fr_commission__warning_layout, "field 'warningLayout'");
        target.warningTxtView = Utils.findRequiredViewAsType(source, R.id.fr_commission__warning_text, "field 'warningTxtView'", TextView.class);
        target.countriesLayout = Utils.findRequiredView(source, R.id.fr_commission__countries_layout, "field 'countriesLayout'");
        target.countriesTitleTxtView = Utils.findRequiredViewAsType(source, R.id.fr_commission__countries_title, "field 'countriesTitleTxtView'", TextView.class);
        target.countriesTxtView = Utils.findRequiredViewAsType(source, R.id.fr_commission__countries, "field 'countriesTxtView'", TextView.class);
        target.limitsLayout = Utils.findRequiredView(source, R.id.fr_commission__limits_layout, "field 'limitsLayout'");
        target.limitsTitleTxtView = Utils.findRequiredViewAsType(source, R.id.fr_commission__limits_title, "field 'limitsTitleTxtView'", TextView.class);
        target.limitsListView = Utils.findRequiredViewAsType(source, R.id.fr_commission__limits, "field 'limitsListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommissionInfoFragment target = this.target;
        // Guards against a double unbind, which would otherwise null the fields of a fragment
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the state already reads as unbound while the
        // rest of the method runs.
        this.target = null;

        target.titleTabbar = null;
        target.iconFromDirectionImgView = null;
        target.titleFromDirectionTxtView = null;
        target.iconToDirectionImgView = null;
        target.titleToDirectionTxtView = null;
        target.commissionListView = null;
        target.LayoutAvailableCard = null;
        target.titleAvailableCardTxtView = null;
        target.mastercardImgView = null;
        target.maestroImgView = null;
        target.visaImgView = null;
        target.mirImgView = null;
        target.warningLayout = null;
        target.warningTxtView = null;
        target.countriesLayout = null;
        target.countriesTitleTxtView = null;
        target.countriesTxtView = null;
        target.limitsLayout = null;
        target.limitsTitleTxtView = null;
        target.limitsListView = null;

        // The base unbind runs last, mirroring the constructor, where the base binding runs first.
        super.unbind();
    }
}

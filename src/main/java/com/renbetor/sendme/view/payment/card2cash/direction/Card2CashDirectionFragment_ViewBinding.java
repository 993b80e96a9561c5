/*
 * Connects a Card2CashDirectionFragment to its layout. The constructor first lets the base binding
 * run through super. It then looks up each required child view, stores it in the fragment's fields
 * and attaches click listeners that call the fragment's handlers. unbind undoes both halves,
 * clearing the fields and listeners before delegating back to the base. A binding can be unbound
 * only once, and the target field records whether it is still live.
 */
package com.renbetor.sendme.view.payment.card2cash.direction;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFieldView;

public class Card2CashDirectionFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept so unbind can reach the fragment; it is set to null on unbind, which makes a second
     * unbind throw.
     */
    private Card2CashDirectionFragment target;

    /**
     * Each of these six fields keeps one clicked view so unbind can remove its listener; none of
     * them is read anywhere else.
     */
    private View view2131296725;

    private View view2131296795;

    private View view2131296378;

    private View view2131297031;

    private View view2131296357;

    private View view2131296383;

    @UiThread
    public Card2CashDirectionFragment_ViewBinding(final Card2CashDirectionFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // or the view has another type, so a layout missing any of these views fails during
        // binding rather than later.
        target.countryField = Utils.findRequiredViewAsType(source, R.id.country_field, "field 'countryField'", EditTextFieldView.class);
        target.systemField = Utils.findRequiredViewAsType(source, R.id.system_field, "field 'systemField'", EditTextFieldView.class);
        target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", RelativeLayout.class);
        target.cityField = Utils.findRequiredViewAsType(source, R.id.city_field, "field 'cityField'", EditTextFieldView.class);
        target.currencyField = Utils.findRequiredViewAsType(source, R.id.currency_field, "field 'currencyField'", EditTextFieldView.class);
        target.amountField = Utils.findRequiredViewAsType(source, R.id.amount_field, "field 'amountField'", EditTextFieldView.class);
        target.commissionField = Utils.findRequiredViewAsType(source, R.id.commission_field, "field 'commissionField'", EditTextFieldView.class);
        target.totalAmountField = Utils.findRequiredViewAsType(source, R.id.total_amount_field, "field 'totalAmountField'", EditTextFieldView.class);
        // info_text_view is both a field and a click target. It is found once as a plain View,
        // cast for the field, then given a listener, and the quoted text names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.info_text_view, "field 'infoTextView' and method 'onCommissionClick'");
        target.infoTextView = Utils.castView(view, R.id.info_text_view, "field 'infoTextView'", TextView.class);
        view2131296725 = view;
        // DebouncingOnClickListener drops further clicks until the first one has been handled, so
        // a quick double tap calls onCommissionClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCommissionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
        target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClicked();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The four selector buttons from here on are only click targets with no field of their
        // own, so they are found but never cast.
        view = Utils.findRequiredView(source, R.id.country_button, "method 'onCountryClicked'");
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCountryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.system_button, "method 'onSystemClicked'");
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSystemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.city_button, "method 'onCityClicked'");
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.currency_button, "method 'onCurrencyClicked'");
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCurrencyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Card2CashDirectionFragment target = this.target;
        // Copying target to a local lets the field be cleared first while the fragment's views can
        // still be nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryField = null;
        target.systemField = null;
        target.cityLayout = null;
        target.cityField = null;
        target.currencyField = null;
        target.amountField = null;
        target.commissionField = null;
        target.totalAmountField = null;
        target.infoTextView = null;
        target.nextButton = null;
        target.progressBar = null;

        // The listeners are removed as well as the references dropped, because each anonymous
        // listener holds the fragment and would keep it reachable from its view.
        view2131296725.setOnClickListener(null);
        view2131296725 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;

        // The base binding is unbound last, after this class has released its own fields.
        super.unbind();
    }
}

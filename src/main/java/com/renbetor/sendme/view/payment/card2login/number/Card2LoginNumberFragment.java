/*
 * Shows the phone-number step of a card-to-login payment: it hosts an embedded number form, checks
 * the entry when the next button is pressed, and hands the unmasked number to its presenter, which
 * records it and moves on to the amount step. Dependencies are injected in onCreate, so the
 * presenter exists before onViewCreated binds it, and it is unbound again in onDestroyView. The
 * invite title and the invite text both open a share chooser with an invitation message.
 */
package com.renbetor.sendme.view.payment.card2login.number;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.forms.number.MobileNumberFormFragment;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import javax.inject.Inject;

public class Card2LoginNumberFragment extends BasePaymentChildFragment
        implements ICard2LoginNumberView {

    @Inject
    protected Card2LoginNumberPresenter presenter;

    @BindView(R.id.invite_title_text_view)
    TextView inviteTitleTxtView;
    /**
     * Kept across view recreation; it is null only until the first onViewCreated, and onResume and
     * onNextClicked rely on it being set by then.
     */
    protected MobileNumberFormFragment numberFragment = null;

    public static Card2LoginNumberFragment newInstance() {
        return new Card2LoginNumberFragment();
    }

    public Card2LoginNumberFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_card2login_number, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On the first view creation the form declared in the layout is looked up and configured
        // once; on later recreations the same form is kept and only asked to rebuild its view, so
        // its settings are not applied a second time.
        if (numberFragment == null) {
            numberFragment = (MobileNumberFormFragment) getChildFragmentManager().findFragmentById(R.id.fr_card2mobile__numberform);
            numberFragment.setCountriesForValidate(Country.values());
            numberFragment.setErrorWrongNumber(getString(R.string.number_field_phone_error_invalid));
            numberFragment.setWarningDialogMessage("Выбранный номер указан в нестандартном формате. Продолжить?");
            numberFragment.setMask("+dddddddddddd");
        } else {
            numberFragment.recreateView();
        }

        inviteTitleTxtView.setText(getString(R.string.fr_payment_card2login_invite_title, getString(R.string.app_name)));
        presenter.bindView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so numberFragment is already set here and focus
        // lands on the number field each time the screen resumes.
        numberFragment.requestFocusPhoneNumber();
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick({R.id.invite_text_view, R.id.invite_title_text_view})
    protected void onInviteClicked() {
        Application.applicationComponent().analytics().logClickEvent("invite_user_from_card2Login");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.card2login_invite_message, getString(R.string.app_name)));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // Nothing reaches the presenter when validation fails, and the presenter only ever
        // receives the number with the mask characters removed.
        if (numberFragment.validateNumber()) {
            presenter.setNumberPhone(numberFragment.getNumberWithoutMask());
        }
    }

}

/*
 * Phone-number step of the card-to-mobile top-up. It hosts a child MobileNumberFormFragment, sets
 * it up for Russian numbers with a mask and a +79 start value, and forwards the number to
 * Card2MobileNumberPresenter when next is pressed and the form validates. The operator chosen
 * earlier arrives in the fragment arguments and is handed to the presenter when the view is
 * created; the presenter then opens the amount step.
 */
package com.renbetor.sendme.view.payment.card2mobile.number;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.forms.number.MobileNumberFormFragment;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.MobileProvider;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Платеж "Пополнение телефона с карты"
 *
 * Ввод номера телефона
 *
 */
public class Card2MobileNumberFragment extends BasePaymentChildFragment implements ICard2MobileNumberView {

    @Inject
    protected Card2MobileNumberPresenter presenter;

    /**
     * Found through the child fragment manager in onViewCreated and kept across view recreation;
     * onResume and onNextClicked rely on it being set.
     */
    MobileNumberFormFragment numberFragment;

    /**
     * The providers list is stored only so the key check in onViewCreated passes; only the
     * selected provider is read.
     */
    public static Card2MobileNumberFragment newInstance(ArrayList<MobileProvider> providers, MobileProvider selectedProvider) {

        Card2MobileNumberFragment fragment = new Card2MobileNumberFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("providers", providers);
        args.putParcelable("selectedProvider", selectedProvider);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Without arguments, onViewCreated passes no provider to the presenter.
     */
    public static Card2MobileNumberFragment newInstance() {
        return new Card2MobileNumberFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_card2mobile_number, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        presenter.bindView(this);

        // First creation configures the form. Later view recreations of the same fragment instance
        // keep the field and only rebuild the form's view.
        if(numberFragment==null) {
            numberFragment = (MobileNumberFormFragment) getChildFragmentManager().findFragmentById(R.id.fr_card2mobile__numberform);
            numberFragment.setCountriesForValidate(Country.RUS);
            numberFragment.setWarningDialogMessage("Выбранный номер указан в нестандартном формате либо не является российским номером. Продолжить?");
            numberFragment.setErrorWrongNumber(getString(R.string.number_field_phone_country_error_invalid));
            setStartSettingsForNumber();
            // After a reset the form returns to the same mask and prefix.
            numberFragment.setResetCallback(() -> setStartSettingsForNumber());
        } else {
            numberFragment.recreateView();
        }

        if(getArguments()!=null && getArguments().containsKey("providers") && getArguments().containsKey("selectedProvider")) {
            presenter.setProvider((MobileProvider) getArguments().getParcelable("selectedProvider"));
        }
    }

    /**
     * The form starts as +79 under the Russian mask, so the user types only the digits that
     * follow.
     */
    public void setStartSettingsForNumber() {
        numberFragment.setMask(MyPhoneNumberUtils.getMaskForRegion(getContext(), Country.RUS.iso_3166_1_alpha2));
        numberFragment.setMaskVisible();
        numberFragment.setNumber("+79");
    }

    @Override
    public void onResume() {
        super.onResume();
        numberFragment.requestFocusPhoneNumber();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter from this view before the base class destroys it.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {

        // An invalid number leaves the screen as it is; nothing reaches the presenter.
        if(numberFragment.validateNumber()) {
            presenter.setNumber(numberFragment.getNumber());
        }
    }
}

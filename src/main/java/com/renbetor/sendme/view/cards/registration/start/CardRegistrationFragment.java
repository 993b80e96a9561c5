/*
 * Collects a new card's details through a child card form and hands them to the injected presenter
 * to start registration. onCreate injects dependencies from the component that CardsFragment
 * holds. onViewCreated finds or recreates the form and binds the presenter, and onDestroyView
 * unbinds it, so the presenter is attached only while a view exists. The card type given to
 * newInstance travels in the arguments bundle under "type" and is pushed into the form each time
 * the view is created. Tapping next validates the form and sends its values to the presenter only
 * if validation passes.
 */
package com.renbetor.sendme.view.cards.registration.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.cards.formnew.CardFormFragment;
import com.renbetor.sendme.view.cards.list.base.CardsFragment;
import com.renbetor.sendme.view.cards.registration.BaseCardRegistrationFragment;

import javax.inject.Inject;

public class CardRegistrationFragment extends BaseCardRegistrationFragment implements ICardRegistrationView {

    @BindView(R.id.next_button)
    Button nextButton;

    /**
     * Kept across view recreation. The first time it is looked up in the child fragment manager;
     * after that it is only told to recreate its view.
     */
    CardFormFragment cardFormFragment;
    String cardType;

    @Inject
    ICardRegistrationPresenter presenter;

    /**
     * The type goes into the arguments rather than a field, so it survives the system recreating
     * the fragment.
     */
    public static CardRegistrationFragment newInstance(String type) {
        CardRegistrationFragment fragment = new CardRegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated calls presenter.bindView on the
        // injected presenter.
        CardsFragment.getCardRegistrationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_card_registration, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cardFormFragment == null) {
            cardFormFragment = (CardFormFragment) getChildFragmentManager().findFragmentById(R.id.fr_card_registration__fragment_cardform);
        } else {
            cardFormFragment.recreateView();
        }
        presenter.bindView(this);
        // With no "type" argument the form keeps whatever card type it already has.
        if (getArguments() != null && getArguments().containsKey("type")) {
            cardType = getArguments().getString("type");
            cardFormFragment.setCardType(cardType);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.next_button)
    void onNextClicked() {
        if (validateFields()) {
            // An empty CVV is sent as null, so the presenter and logic receive no value rather
            // than an empty string.
            presenter.startCardRegistration(
                    cardFormFragment.getCardName(),
                    cardFormFragment.getPan(),
                    cardFormFragment.getExpiryDate(),
                    TextUtils.isEmpty(cardFormFragment.getCvv()) ? null : cardFormFragment.getCvv(),
                    cardFormFragment.getCardHolder()
            );
        }
    }

    /**
     * Validation is left entirely to the form; a false result means nothing is sent.
     */
    private boolean validateFields() {
        return cardFormFragment.validate();
    }
}

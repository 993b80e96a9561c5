/*
 * Screen for editing or deleting a saved card, wrapping a CardFormFragment from its layout that
 * holds the card fields and validates them. The card id and optional type arrive as fragment
 * arguments and are passed to the form and to the injected ICardEditPresenter, and save or delete
 * taps are forwarded to that presenter. The presenter answers through the ICardEditView callbacks,
 * which show a toast and close the screen.
 */
package com.renbetor.sendme.view.cards.edit;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseChildFragment;
import com.renbetor.sendme.view.cards.formnew.CardFormFragment;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;

import javax.inject.Inject;

import rx.functions.Action1;

public class CardEditFragment extends BaseChildFragment implements ICardEditView {

    /**
     * Argument keys written by newInstance and read back in onViewCreated; the type key is
     * optional when read.
     */
    private static final String EXTRA_CARD_ID = "EXTRA_CARD_ID";
    private static final String EXTRA_CARD_TYPE = "type";

    @BindView(R.id.fr_card_edit__button_save)
    Button saveButton;

    @BindView(R.id.fr_card_edit__button_delete)
    Button deleteButton;

    @Inject
    ICardEditPresenter presenter;

    CardFormFragment cardFormFragment;

    public static CardEditFragment newInstance(String cardId, String cardType) {
        CardEditFragment fragment = new CardEditFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CARD_ID, cardId);
        arguments.putString(EXTRA_CARD_TYPE, cardType);
        fragment.setArguments(arguments);
        return fragment;
    }

    public CardEditFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so presenter is set before onViewCreated uses it.
        Application.applicationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_card_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On the first view the form fragment is looked up in the child fragment manager and its
        // scan icon hidden; when the view is created again the kept reference is reused and asked
        // to rebuild its view.
        if (cardFormFragment == null) {
            cardFormFragment = (CardFormFragment) getChildFragmentManager().findFragmentById(R.id.fr_card_registration__fragment_cardform);
            cardFormFragment.hideCardScanIcon();
        } else {
            cardFormFragment.recreateView();
        }

        deleteButton.setPaintFlags(deleteButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Binding must follow the form lookup, because the presenter replays any card it already
        // holds through setCard, which writes into cardFormFragment.
        presenter.bindView(this);
        // Without arguments cardId stays null and is still passed on to the presenter and the
        // form.
        String cardId = null;
        if (getArguments() != null) {
            cardId = getArguments().getString(EXTRA_CARD_ID);
            if (getArguments().containsKey(EXTRA_CARD_TYPE)) {
                final String cardType = getArguments().getString(EXTRA_CARD_TYPE);
                cardFormFragment.setCardType(cardType);
            }
        }

        presenter.setCardId(cardId);
        cardFormFragment.loadCard(cardId);
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the base teardown so it no longer addresses this view
        // once it is gone.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.fr_card_edit__button_save)
    void onSaveClicked() {
        if (validate()) {
            // The holder name is sent whenever the form requires it or the user entered one;
            // otherwise only the title is updated.
            if (cardFormFragment.isRequiredCardHolder()) {
                presenter.changeCardInfo(getCardTitle(), cardFormFragment.getCardHolder());
            } else if (!TextUtils.isEmpty(cardFormFragment.getCardHolder())) {
                presenter.changeCardInfo(getCardTitle(), cardFormFragment.getCardHolder());
            } else {
                presenter.changeTitle(getCardTitle());
            }
        }
    }

    private boolean validate() {
        // Short-circuits, so the holder name is not checked when the title fails.
        return validateCardTitle()
                && validateCardHolderName();
    }

    protected boolean validateCardTitle() {
        return cardFormFragment.validateCardTitle();
    }

    protected boolean validateCardHolderName() {
        return cardFormFragment.validateCardHolderName();
    }

    public String getCardTitle() {
        return cardFormFragment.getCardName();
    }

    @OnClick(R.id.fr_card_edit__button_delete)
    protected void onDeleteClicked() {
        // Deletion needs confirmation: the left button calls presenter.deleteCard and dismisses
        // the dialog, the right button only dismisses it.
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(presenter.getDeleteString())
                .setLeftButtonCaption(getString(R.string.fr_card_edit__delete_dialog_positive_button))
                .setLeftButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface dismissListener) {
                        presenter.deleteCard();
                        dismissListener._dismiss();
                    }
                })
                .setRightButtonCaption(getString(R.string.fr_card_edit__delete_dialog_negative_button))
                .setRightButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface dismissListener) {
                        dismissListener._dismiss();
                    }
                })
                .show();
    }

    @Override
    public void setCard(CardBasicDTO card) {
        cardFormFragment.setCard(card);
    }

    @Override
    public void showDeleteMessage() {
        // Reports success with a toast and then leaves the screen; showSuccessMessage below
        // follows the same pattern for edits.
        executeAction(new Action1() {
            @Override
            public void call(Object o) {
                new ToastBuilder(getActivity())
                        .setMessage(R.string.fr_card_edit__deleted_success_toast_msg)
                        .show();
                closeFragment();
            }
        });
    }

    @Override
    public void showSuccessMessage() {
        executeAction(new Action1() {
            @Override
            public void call(Object o) {
                new ToastBuilder(getActivity())
                        .setMessage(getString(R.string.fr_card_edit__edit_success_toast_msg))
                        .show();
                closeFragment();
            }
        });
    }

}

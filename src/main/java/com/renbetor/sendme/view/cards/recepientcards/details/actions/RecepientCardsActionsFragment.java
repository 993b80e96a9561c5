/*
 * Shows the actions for one recipient card: a card-to-card payment ("refill"), edit, and delete.
 * The presenter is injected in onCreate, receives the card through onCardSelected or setCard, and
 * tells this view which entries to show. It is bound in onViewCreated and unbound in
 * onDestroyView, so its view callbacks land only while the layout exists. Each click logs an
 * analytics event and then does one of three things: it starts the payment activity, opens the
 * edit fragment, or asks for confirmation before the presenter deletes the card. After a
 * successful delete the view shows a toast and closes itself.
 */
package com.renbetor.sendme.view.cards.recepientcards.details.actions;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.cards.edit.CardEditFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.IRecepientCardDetailsCallback;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.payment.PaymentActivity;

import javax.inject.Inject;

public class RecepientCardsActionsFragment extends BaseCachedFragment implements IRecepientCardsActionsView, IRecepientCardDetailsCallback {

    @Inject
    IRecepientCardsActionsPresenter presenter;
    @BindView(R.id.fr_recepientcard_actions__refill_card)
    protected View toCardAction;
    @BindView(R.id.fr_recepientcard_actions__edit_card)
    protected View editCardAction;

    @Override
    public int getTitleId() {
        return R.string.fr_card_actions_tab_title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the presenter field; onViewCreated, which runs later, relies on it being set.
        Application.applicationComponent().inject(this);
    }


    @Nullable
    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recepientcard_actions, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the views exist, so the presenter's setCard can safely hide and
        // show the bound action views.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the superclass tears the view down, so it stops calling
        // into views that are being released.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.fr_recepientcard_actions__main_card)
    public void clickOnMainCard() {

    }

    @OnClick(R.id.fr_recepientcard_actions__refill_card)
    public void clickOnRefillCard() {
        Application.applicationComponent().analytics().logClickEvent("recipient_card_payment_from_card");

        // Opens a CARD_TO_CARD payment with null as the third argument and this card's id as the
        // fourth; the id is null if no card has been set yet.
        getContext().startActivity(PaymentActivity.createNewPaymentIntent(getContext(),
                PaymentDirectionLogic.Direction.CARD_TO_CARD,
                null,
                presenter.getCardId()));
    }

    @OnClick(R.id.fr_recepientcard_actions__edit_card)
    public void clickOnEditCard() {
        Application.applicationComponent().analytics().logClickEvent("recipient_card_edit");
        // The edit screen receives the card id and the literal "recepient".
        openFragment(CardEditFragment.newInstance(presenter.getCardId(), "recepient"));
    }

    @OnClick(R.id.fr_recepientcard_actions__delete_card)
    public void clickOnDeleteCard() {
        Application.applicationComponent().analytics().logClickEvent("recipient_card_remove");

        InfoDialogBuilder builder = new InfoDialogBuilder(getFragmentManager());

        // The left button confirms and runs the presenter's deleteCard, and the right button only
        // dismisses the dialog. The outcome arrives later through showDeleteMessage or the
        // presenter's error handling.
        builder.setMessage(getString(R.string.fr_card_edit__delete_dialog_message))
                .setLeftButtonCaption(getString(R.string.fr_card_edit__delete_dialog_positive_button))
                .setLeftButtonAction((DismissInterface dialog) -> presenter.deleteCard())
                .setRightButtonCaption(getString(R.string.fr_card_edit__delete_dialog_negative_button))
                .setRightButtonAction(DismissInterface::_dismiss)
                .show();
    }

    @Override
    public void showDeleteMessage() {
        new ToastBuilder(getActivity())
                .setMessage(R.string.fr_card_edit__deleted_success_toast_msg)
                .show();
        // Once the card is deleted, this screen closes rather than keep offering actions for it.
        closeFragment();
    }

    @Override
    public void hideAllActions() {
        // Both entries start hidden; the presenter re-shows them only for a card that passes its
        // checks.
        toCardAction.setVisibility(View.GONE);
        editCardAction.setVisibility(View.GONE);
    }

    @Override
    public void showCard2CardAction() {
        toCardAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEditAction() {
        editCardAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCardSelected(CardBasicDTO card) {
        // Delivered by the card details screen when the user picks a card.
        setCard(card);
    }

    public void setCard(CardBasicDTO card) {
        // If this runs before onCreate has injected the presenter, the card is dropped instead of
        // causing a crash.
        if (presenter != null) {
            presenter.setCard(card);
        }
    }
}

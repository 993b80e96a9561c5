/*
 * Shows the actions for one of the user's cards and hands each tap to an injected presenter,
 * logging an analytics click event first for every tap except the main-card toggle. The card
 * details screen passes the card in through onCardSelected or setCard, and the presenter then sets
 * visibility through the IMyCardsActionsView methods. The presenter is bound in onViewCreated and
 * unbound in onDestroyView, the span in which the inflated layout exists. Editing opens a separate
 * fragment directly, and deleting asks for confirmation in a dialog before it reaches the
 * presenter.
 */
package com.renbetor.sendme.view.cards.mycards.details.actions;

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
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.cards.edit.CardEditFragment;
import com.renbetor.sendme.view.cards.mycards.details.CardUpdateCallback;
import com.renbetor.sendme.view.cards.mycards.details.IMyCardDetailsCallback;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;

import javax.inject.Inject;

import rx.functions.Action1;

public class MyCardsActionsFragment extends BaseCachedFragment implements IMyCardsActionsView, IMyCardDetailsCallback {

    /**
     * Container for the main-card control; tapping it calls clickOnMainCard, and showing or hiding
     * it hides or shows both labels together.
     */
    @BindView(R.id.fr_mycard_actions__main_card)
    protected View mainCard;

    /**
     * Visible only while the card is shown as not main, and clickOnMainCard reads this visibility
     * to build its flag.
     */
    @BindView(R.id.fr_mycard_actions__main_card_innactive_txt)
    protected View innactiveMainCard;

    /**
     * Shown in place of innactiveMainCard when the card is already the main one.
     */
    @BindView(R.id.fr_mycard_actions__main_card_active_txt)
    protected View activeMainCard;

    @BindView(R.id.fr_mycard_actions__verify_card)
    protected View verifyCardAction;

    @BindView(R.id.fr_mycard_actions__edit_card)
    protected View editCardAction;

    @BindView(R.id.fr_mycard_actions__payment_to_card)
    protected View paymentToCardAction;

    @BindView(R.id.fr_mycard_actions__payment_to_mobile)
    protected View paymentToMobileAction;

    @BindView(R.id.fr_mycard_actions__payment_to_wallet)
    protected View paymentToWalletAction;

    @BindView(R.id.fr_mycard_actions__payment_to_cash)
    protected View paymentToCashAction;

    @BindView(R.id.fr_mycard_actions__delete_card)
    protected View deleteCard;

    /**
     * Null until onCreate injects it, which is why setCard checks it.
     */
    @Inject
    IMyCardsActionsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated uses the presenter.
        Application.applicationComponent().inject(this);
    }

    @Override
    @Nullable
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mycard_actions, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unbindView in onDestroyView, so the presenter can reach this view only while
        // the layout exists.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super.onDestroyView, so the presenter is detached while the
        // layout still exists.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.fr_mycard_actions__main_card)
    public void clickOnMainCard() {
        // The flag is worked out from the screen rather than from stored state: after
        // showSetMainCardAction it is true, and after showMainCardAction it is false.
        boolean statusIsChanged = innactiveMainCard.getVisibility() == View.VISIBLE;
        presenter.setChangeStatusForMainCard(statusIsChanged);
    }

    @OnClick(R.id.fr_mycard_actions__verify_card)
    public void clickOnVerifyCard() {
        Application.applicationComponent().analytics().logClickEvent("my_card_confirm");
        presenter.verifyCard();
    }

    @OnClick(R.id.fr_mycard_actions__payment_to_card)
    public void clickOnRefillCard() {
        Application.applicationComponent().analytics().logClickEvent("my_card_payment_to_card");
        presenter.paymentOnCard();
    }

    @OnClick(R.id.fr_mycard_actions__payment_to_mobile)
    public void clickOnPaymentByPhone() {
        Application.applicationComponent().analytics().logClickEvent("my_card_payment_to_balance");
        presenter.paymentOnPhone();
    }

    @OnClick(R.id.fr_mycard_actions__payment_to_wallet)
    public void clickOnPaymentToWallet() {
        Application.applicationComponent().analytics().logClickEvent("my_card_payment_to_wallet");
        presenter.paymentOnWallet();
    }

    @OnClick(R.id.fr_mycard_actions__payment_to_cash)
    public void clickOnPaymentCard2Cash(){
        Application.applicationComponent().analytics().logClickEvent("my_card_payment_to_cash");
        presenter.paymentInCash();
    }

    @OnClick(R.id.fr_mycard_actions__edit_card)
    public void clickOnEditCard() {
        Application.applicationComponent().analytics().logClickEvent("my_card_edit");
        // Edit is handled here, not by the presenter: the presenter's card id and the source tag
        // "mycard" go to a new CardEditFragment.
        openFragment(CardEditFragment.newInstance(presenter.getCardId(), "mycard"));
    }

    @OnClick(R.id.fr_mycard_actions__delete_card)
    public void clickOnDeleteCard() {
        Application.applicationComponent().analytics().logClickEvent("my_card_remove");
        // Only the left button sends the delete to the presenter, and both buttons close the
        // dialog, so cancelling changes nothing.
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(presenter.getDeleteString())
                .setLeftButtonCaption(getString(R.string.fr_card_edit__delete_dialog_positive_button))
                .setLeftButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface dismissInterface) {
                        // The delete request goes out before the dialog is closed.
                        presenter.deleteCard();
                        dismissInterface._dismiss();
                    }
                })
                .setRightButtonCaption(getString(R.string.fr_card_edit__delete_dialog_negative_button))
                .setRightButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface dismissInterface) {
                        dismissInterface._dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showDeleteMessage() {
        // The success toast and closing this fragment are passed together as one action to the
        // base fragment's executeAction instead of being run directly.
        executeAction(new Action1() {
            @Override
            public void call(Object object) {
                new ToastBuilder(getActivity()).setMessage(R.string.fr_card_edit__deleted_success_toast_msg).show();
                closeFragment();
            }
        });
    }

    @Override
    public void hideAllActions() {
        // The main-card control is left alone here, because showSetMainCardAction,
        // showMainCardAction and hideMainCardAction manage it separately.
        verifyCardAction.setVisibility(View.GONE);
        editCardAction.setVisibility(View.GONE);
        paymentToCardAction.setVisibility(View.GONE);
        paymentToMobileAction.setVisibility(View.GONE);
        paymentToCashAction.setVisibility(View.GONE);
        paymentToWalletAction.setVisibility(View.GONE);
        deleteCard.setVisibility(View.GONE);
    }

    @Override
    public void showCard2CardAction() {
        paymentToCardAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCard2CashAction() {
        paymentToCashAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCard2MobileAction() {
        paymentToMobileAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCard2WalletAction() {
        paymentToWalletAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVerifyAction() {
        verifyCardAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEditAction() {
        editCardAction.setVisibility(View.VISIBLE);
    }

    @Override
    public int getTitleId() {
        // String resource used as this fragment's tab title.
        return R.string.fr_card_actions_tab_title;
    }

    public void setCard(CardBasicDTO card, CardUpdateCallback updateCallback) {
        // If a card arrives before onCreate has injected the presenter, it is dropped, not queued.
        if (presenter != null) {
            presenter.setCard(card, updateCallback);
        }
    }

    @Override
    public void onCardSelected(CardBasicDTO card, CardUpdateCallback updateCallback) {
        // Callback from the details screen, sent straight to setCard.
        setCard(card, updateCallback);
    }

    @Override
    public void showSetMainCardAction() {
        // Both labels are set on each call, so the two states are never visible together after a
        // switch.
        innactiveMainCard.setVisibility(View.VISIBLE);
        activeMainCard.setVisibility(View.GONE);
        mainCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMainCardAction() {
        innactiveMainCard.setVisibility(View.GONE);
        activeMainCard.setVisibility(View.VISIBLE);
        mainCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainCardAction() {
        // Only the container is hidden; the labels keep their last visibility, so clickOnMainCard
        // still reads the last state shown.
        mainCard.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteAction() {
        deleteCard.setVisibility(View.VISIBLE);
    }

}

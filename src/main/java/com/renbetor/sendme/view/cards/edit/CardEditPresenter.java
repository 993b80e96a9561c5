/*
 * Presenter for the card edit screen: it sends title, holder and delete requests for the card id
 * the view set through cardsLogic, and reports the outcome back through ICardEditView. It also
 * caches the card it is handed and replays it to each newly bound view. Requests are added to
 * compositeSubscription; update requests go through setDefaultSettingsWithProgress, while delete
 * only moves delivery to the main thread.
 */
package com.renbetor.sendme.view.cards.edit;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.utils.StringUtils;
import com.renbetor.sendme.view.masterpass.BaseMasterpassPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CardEditPresenter extends BaseMasterpassPresenter<ICardEditView> implements ICardEditPresenter {

    /**
     * Must be set via setCardId before changeTitle, changeCardInfo or deleteCard, which all send
     * it as given.
     */
    private String cardId;

    /**
     * Last card passed to handleCard; it feeds bindView and getDeleteString.
     */
    private CardBasicDTO card;

    private ICardsLogic cardsLogic;

    public CardEditPresenter(Authenticator authenticator, ICardsLogic cardsLogic, IMasterpassLogic masterpassLogic, IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, masterpassLogic, menuTemplatesLogic);
        this.cardsLogic = cardsLogic;
    }

    @Override
    public void bindView(ICardEditView view) {
        super.bindView(view);
        // Replays the cached card to the new view; before handleCard has run nothing is pushed.
        if (card != null) {
            view.setCard(card);
        }
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public void changeTitle(final String title) {
        Observable<Void> observable = cardsLogic.updateCardTitle(cardId, title);
        compositeSubscription.add(
                observable.compose(setDefaultSettingsWithProgress())
                        .subscribe(new Action1<Void>() {
                                       @Override
                                       public void call(Void aVoid) {
                                           handleChangeTitle();
                                       }
                                   },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        handleError(throwable);
                                    }
                                }));
    }

    @Override
    public void changeCardInfo(String name, String holder) {
        // The holder is first passed through StringUtils.replaceExtraSpaces and only then cut, so
        // a 30-character result keeps its first 26 characters.
        String finalHolderName = StringUtils.replaceExtraSpaces(holder.toString());
        // The card holder name is limited to 26 characters
        if (finalHolderName.length() > 26) {
            finalHolderName = finalHolderName.substring(0, 26);
        }

        Observable<Void> observable = cardsLogic.updateCardInfo(cardId, name, finalHolderName);
        compositeSubscription.add(observable.compose(setDefaultSettingsWithProgress())
                .subscribe(new Action1<Void>() {
                               @Override
                               public void call(Void aVoid) {
                                   // Both update paths share handleChangeTitle, so a holder change
                                   // also ends in showSuccessMessage.
                                   handleChangeTitle();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }
                        }));
    }

    private void handleChangeTitle() {
        view.showSuccessMessage();
    }

    @Override
    public void deleteCard() {
        // Unlike the updates, deletion skips setDefaultSettingsWithProgress and only moves
        // callbacks to the main thread; success calls showDeleteMessage, errors go to handleError.
        Observable<Void> observable = cardsLogic.deleteCard(cardId);
        compositeSubscription.add(
                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Void>() {
                                       @Override
                                       public void call(Void aVoid) {
                                           view.showDeleteMessage();
                                       }
                                   },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        handleError(throwable);
                                    }
                                })
        );
    }

    @Override
    public void setCardAsMain(boolean isMain) {
    }

    @Override
    public String getDeleteString() {
        // For a card linked to Masterpass the message names the card, built by
        // CardsUtils.getCardName from title and alias with a limit of 20, plus the app name;
        // otherwise a fixed message is used.
        if (isCardInMasterpass(card)) {
            return view.context().getString(R.string.fr_card_edit__delete_dialog_message_masterpass,
                    CardsUtils.getCardName(card.getTitle(), card.getAlias(), 20),
                    view.context().getString(R.string.app_name));
        } else {
            return view.context().getString(R.string.fr_card_edit__delete_dialog_message);
        }
    }

    public void handleCard(CardBasicDTO card) {
        // The card is cached even when no view is bound, so the next bindView can show it.
        this.card = card;
        if (view != null) {
            view.setCard(card);
        }
    }
}

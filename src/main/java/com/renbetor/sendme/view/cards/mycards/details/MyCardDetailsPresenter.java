/*
 * Loads the user's cards, drops those without an expiry, sorts the rest and hands the list to the
 * bound view on the Android main thread. Binding a view starts a load at once, and later
 * updateCards calls add further subscriptions to the shared compositeSubscription. The sort order
 * is by state, then by expired or blocked status, then by title.
 */
package com.renbetor.sendme.view.cards.mycards.details;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class MyCardDetailsPresenter extends BasePresenter<IMyCardDetailsView> implements IMyCardDetailsPresenter {

    ICardsLogic cardsLogic;

    public MyCardDetailsPresenter(Authenticator authenticator, ICardsLogic cardsLogic) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
    }

    @Override
    public void bindView(IMyCardDetailsView view) {
        super.bindView(view);
        updateCards();

    }

    @Override
    public void updateCards() {

        // Each emitted list is split into single cards, filtered, sorted and collected again with
        // toList, so the view gets one sorted list per emission; errors go to handleError.
        compositeSubscription.add(
                cardsLogic.getCards()
                        .flatMap(new Func1<List<CardBasicDTO>, Observable<List<CardBasicDTO>>>() {
                            @Override
                            public Observable<List<CardBasicDTO>> call(List<CardBasicDTO> cards) {
                                return Observable.from(cards)
                                        .filter(new Func1<CardBasicDTO, Boolean>() {
                                            @Override
                                            public Boolean call(CardBasicDTO card) {
                                                // Cards with a null expiry never reach the view.
                                                return card.getExpiry() != null;
                                            }
                                        })
                                        .sorted(new Func2<CardBasicDTO, CardBasicDTO, Integer>() {
                                            @Override
                                            public Integer call(CardBasicDTO card, CardBasicDTO card2) {
                                                return compareCards(card, card2);
                                            }
                                        })
                                        .toList();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Action1<List<CardBasicDTO>>() {
                                    @Override
                                    public void call(List<CardBasicDTO> cardBasicDTOs) {
                                        handleResponse(cardBasicDTOs);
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

    protected int compareCards(CardBasicDTO card1, CardBasicDTO card2) {
        return compareCardsByState(card1, card2);
    }

    /**
     * VERIFYING cards sort first and VERIFICATION_FAILED cards last. Equal states fall through to
     * the expired and blocked check, and any other pair of differing states compares as equal. For
     * example, VERIFYING against VERIFIED gives -1, and VERIFIED against VERIFICATION_FAILED also
     * gives -1.
     */
    protected int compareCardsByState(CardBasicDTO card1, CardBasicDTO card2) {
        if (card1.getState() == card2.getState()) {
            return compareCardsByExpiredAndBlocked(card1, card2);
        } else if (card1.getState() == CardBasicDTO.State.VERIFYING) {
            return -1;
        } else if (card2.getState() == CardBasicDTO.State.VERIFYING) {
            return 1;
        } else if (card1.getState() == CardBasicDTO.State.VERIFICATION_FAILED) {
            return 1;
        } else if (card2.getState() == CardBasicDTO.State.VERIFICATION_FAILED) {
            return -1;
        }
        return 0;
    }

    /**
     * Within one state, usable cards (neither expired nor blocked) come before expired or blocked
     * ones. Two unusable cards compare as equal, and two usable ones are ordered by title. For
     * example, a usable card against a blocked one gives -1.
     */
    protected int compareCardsByExpiredAndBlocked(CardBasicDTO card1, CardBasicDTO card2) {
        if (card1.getState() == card2.getState()) {
            if (card1.getExpired() || card1.getBlocked()) {
                return (card2.getExpired() || card2.getBlocked()) ? 0 : 1;
            } else if (card2.getExpired() || card2.getBlocked()) {
                return -1;
            } else {
                return compareCardsByName(card1, card2);
            }
        }
        return 0;
    }

    protected int compareCardsByName(CardBasicDTO card1, CardBasicDTO card2) {
        // Case-insensitive title order, so "alpha" sorts before "Beta"; card1's title must be
        // non-null.
        return card1.getTitle().compareToIgnoreCase(card2.getTitle());
    }

    /**
     * Runs on the main thread because of observeOn, and delivers to the view attached in bindView.
     */
    final void handleResponse(List<CardBasicDTO> response) {
        view.onCardLoaded(response);
    }
}

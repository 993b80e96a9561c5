/*
 * Loads the cards when a view binds, filters and orders each emitted list off the view, and hands
 * the result list to the view on the main thread. The subscription goes into the base class's
 * compositeSubscription, and errors go to handleError. Ordering runs through a chain of protected
 * comparators starting at compareCards, and a subclass can override any level.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RecepientCardDetailsPresenter extends BasePresenter<IRecepientCardDetailsView> implements IRecepientCardDetailsPresenter {

    ICardsLogic cardsLogic;

    public RecepientCardDetailsPresenter(Authenticator authenticator,
                                         ICardsLogic cardsLogic) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
    }

    @Override
    public void bindView(IRecepientCardDetailsView view) {
        super.bindView(view);
        updateCards();
    }

    /**
     * Keeps only cards with no expiry value. They are sorted with VERIFYING first and
     * VERIFICATION_FAILED last. Within one state, and among all other states taken together,
     * expired or blocked cards come after the rest, and the remaining ties are broken by title,
     * ignoring case.
     */
    public void updateCards() {
        // flatMap turns each emitted list into one filtered, sorted list via toList, so the view
        // receives one whole list per emission.
        compositeSubscription.add(cardsLogic.getCards()
                .flatMap(cardBasicDTOs -> Observable.from(cardBasicDTOs)
                        .filter(card -> card.getExpiry() == null)
                        .sorted((cardBasicDTO, cardBasicDTO2) -> compareCards(cardBasicDTO, cardBasicDTO2))
                        .toList()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardBasicDTOs -> handleResponse(cardBasicDTOs), throwable -> handleError(throwable)));
    }

    /**
     * Overriding this replaces the whole ordering in one place.
     */
    protected int compareCards(CardBasicDTO card1, CardBasicDTO card2) {
            return compareCardsByState(card1, card2);
    }

    /**
     * For example, VERIFYING against VERIFICATION_FAILED returns -1 at the first state check, so
     * the verifying card comes first.
     */
    protected int compareCardsByState(CardBasicDTO card1, CardBasicDTO card2) {
        // When states differ and neither is VERIFYING nor VERIFICATION_FAILED, the cards are ordered
        // as if they shared one state.
        if (card1.getState() == card2.getState())
            return compareCardsByExpiredAndBlocked(card1, card2);
        else if (card1.getState() == CardBasicDTO.State.VERIFYING)
            return -1;
        else if (card2.getState() == CardBasicDTO.State.VERIFYING)
            return 1;
        else if (card1.getState() == CardBasicDTO.State.VERIFICATION_FAILED)
            return 1;
        else if (card2.getState() == CardBasicDTO.State.VERIFICATION_FAILED)
            return -1;
        else
            return compareFlaggedThenByName(card1, card2);
    }

    /**
     * Called from compareCardsByState only when the states are equal, so that path never reaches
     * the 0 branch.
     */
    protected int compareCardsByExpiredAndBlocked(CardBasicDTO card1, CardBasicDTO card2) {
        if (card1.getState() == card2.getState()) {
            return compareFlaggedThenByName(card1, card2);
        } else {
            return 0;
        }
    }

    private int compareFlaggedThenByName(CardBasicDTO card1, CardBasicDTO card2) {
        // A card that is expired, blocked or both sorts after one that is neither; expired against
        // unflagged returns 1.
        boolean flagged1 = card1.getExpired() || card1.getBlocked();
        boolean flagged2 = card2.getExpired() || card2.getBlocked();
        if (flagged1 != flagged2)
            return flagged1 ? 1 : -1;
        return compareCardsByName(card1, card2);
    }

    protected int compareCardsByName(CardBasicDTO card1, CardBasicDTO card2) {
        // Case is ignored, so "abc" sorts before "ABD".
        return card1.getTitle().compareToIgnoreCase(card2.getTitle());
    }

    /**
     * view is the base class field set by bindView; observeOn puts this call on the main thread.
     */
    final void handleResponse(List<CardBasicDTO> cardBasicDTOs) {
        view.onCardLoaded(cardBasicDTOs);
    }

}

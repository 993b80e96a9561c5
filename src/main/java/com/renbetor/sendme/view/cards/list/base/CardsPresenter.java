/*
 * Loads the user's cards, keeps those the view accepts, sorts them and hands the list to the view;
 * it also serves bank logos. The sort is a chain of comparators, and each one passes to the next
 * only on a tie. The default card comes first, then cards are ordered by verification state, then
 * active cards go before expired or blocked ones, then by title ignoring case. Subclasses can
 * override compareCards or any single step.
 */
package com.renbetor.sendme.view.cards.list.base;

import android.graphics.Bitmap;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.view.masterpass.BaseMasterpassPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CardsPresenter extends BaseMasterpassPresenter<ICardsView>
        implements ICardsPresenter {

    /**
     * Field-injected after the constructor runs, so these are null inside the constructor.
     */
    @Inject
    protected ICardsLogic cardsLogic;
    @Inject
    protected IBankResLogic bankResLogic;

    @Inject
    public CardsPresenter(Authenticator authenticator, IMasterpassLogic masterpassLogic, IMenuTemplatesLogic templatesLogic) {
        super(authenticator, masterpassLogic, templatesLogic);
    }

    @Override
    public void loadCards() {
        // Each list emitted by getCards is turned into its own filtered, sorted list. The filter
        // calls view.filterCard as each emission is processed, so a view must be bound then. The
        // subscription joins compositeSubscription.
        compositeSubscription.add(cardsLogic.getCards()
                .flatMap(cards -> Observable.from(cards)
                                .filter(view::filterCard)
                                .sorted(this::compareCards)
                                .toList()
                )
                .compose(setDefaultSettingsWithProgress())
                .subscribe(this::handleResponse, this::handleError)
        );
    }

    protected int compareCards(CardBasicDTO a, CardBasicDTO b) {
        return compareCardsByMainCard(a, b);
    }

    protected int compareCardsByMainCard(CardBasicDTO a, CardBasicDTO b) {
        // Example: true vs null gives -1. False and null both count as not main, so the later rules
        // decide.
        if (Boolean.TRUE.equals(a.getDefaultSource()) == Boolean.TRUE.equals(b.getDefaultSource())) {
            return compareCardsByState(a, b);

        } else {
            if (a.getDefaultSource() != null && a.getDefaultSource()) {
                return -1;

            } else if (b.getDefaultSource() != null && b.getDefaultSource()) {
                return 1;

            } else {
                return 0;
            }
        }
    }

    protected int compareCardsByState(CardBasicDTO a, CardBasicDTO b) {
        // Differing states: VERIFYING sorts before any other state and VERIFICATION_FAILED after
        // any other. Two other differing states tie at 0 and go no further, so neither the expiry
        // nor the title rule applies. Example: VERIFYING against VERIFICATION_FAILED gives -1.
        if (a.getState() == b.getState()) {
            return compareCardsByExpiredAndBlocked(a, b);

        } else {
            if (a.getState() == CardBasicDTO.State.VERIFYING) {
                return -1;

            } else if (b.getState() == CardBasicDTO.State.VERIFYING) {
                return 1;

            } else if (a.getState() == CardBasicDTO.State.VERIFICATION_FAILED) {
                return 1;

            } else if (b.getState() == CardBasicDTO.State.VERIFICATION_FAILED) {
                return -1;

            } else {
                return 0;
            }
        }
    }

    protected int compareCardsByExpiredAndBlocked(CardBasicDTO a, CardBasicDTO b) {
        // Reached only with equal states. An expired or blocked card goes after an active one. Two
        // active cards, or two expired or blocked ones, fall through to the title.
        if (a.getState() == b.getState()) {
            // Example: a active, b blocked gives -1; a expired, b active gives 1; both blocked
            // compares titles.
            if (a.getExpired() || a.getBlocked()) {
                return (b.getExpired() || b.getBlocked()) ? compareCardsByName(a, b) : 1;

            } else if (b.getExpired() || b.getBlocked()) {
                return -1;

            } else {
                return compareCardsByName(a, b);
            }

        } else {
            return 0;
        }
    }

    protected int compareCardsByName(CardBasicDTO a, CardBasicDTO b) {
        return a.getTitle().compareToIgnoreCase(b.getTitle());
    }

    /**
     * Final, so subclasses cannot change how the sorted list reaches the view.
     */
    final void handleResponse(List<CardBasicDTO> dtos) {
        view.onCardLoaded(dtos);
    }

    @Override
    public Bitmap getBankResourceFromCache(String bankId) {
        // Answers synchronously with whatever the logic layer has cached for this bank.
        return bankResLogic.getBankLogoSmallFromCache(bankId);
    }

    @Override
    public Observable<Bitmap> getBankResource(String bankId) {
        // Failures become a single null emission instead of an error. onExceptionResumeNext covers
        // Exceptions, and onErrorReturn catches any other Throwable, so subscribers see a null
        // logo and no error.
        return bankResLogic.getBankLogoSmall(bankId)
                .onExceptionResumeNext(Observable.just(null))
                .onErrorReturn(throwable -> null);
    }
}

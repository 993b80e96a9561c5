/*
 * Presenter for the card-picking screen. Binding a view subscribes to the card source and keeps
 * only usable cards, newest source use first, before handing them to the view on the main thread.
 * A tap on a card stores it and opens the amount step with the payer number. Bank logos are passed
 * straight through to the bank-resource logic, either from its cache or as an Observable.
 */
package com.renbetor.sendme.view.invoice.choosecard;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.newcard.InvoiceNewCardFragment;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class InvoiceChooseCardPresenter extends BasePresenter<IInvoiceChooseCardView> implements IInvoiceChooseCardPresenter {

    protected CardBasicDTO card = null;
    protected BinDTO dstBinInfo = null;
    protected String dstCardId = null;
    String payerNumber;

    protected ICardsLogic cardsLogic;
    protected IBankResLogic bankResLogic;

    public InvoiceChooseCardPresenter(Authenticator authenticator,
                                               ICardsLogic cardsLogic,
                                               IBankResLogic bankResLogic) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
        this.bankResLogic = bankResLogic;
    }

    @Override
    public void bindView(IInvoiceChooseCardView view) {
        super.bindView(view);

        // The subscription is added to compositeSubscription, and any load error goes to
        // handleError.
        compositeSubscription.add(cardsLogic.getCards()
            .flatMap(cardsDTOs -> Observable.from(cardsDTOs)
                .filter(cardsDTO -> cardsDTO.getState() == CardBasicDTO.State.VERIFIED && !cardsDTO.getExpired() && !cardsDTO.getBlocked())
                .sorted((lhs, rhs) -> -Long.compare(lhs.getSourceAt() != null ? lhs.getSourceAt() : 0, rhs.getSourceAt() != null ? rhs.getSourceAt() : 0))
                .toList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                cards -> handleCards(cards),
                throwable -> handleError(throwable)));
    }

    @Override
    public void setPayerNumber(String payerNumber) {
        // Null or empty input is ignored, so an earlier valid number is not overwritten.
        if(!TextUtils.isEmpty(payerNumber)) {
            this.payerNumber = payerNumber;
        }
    }

    @Override
    public void clickOnAddButton() {
        view.openFragment(InvoiceNewCardFragment.newInstance(payerNumber, ""));
    }

    @Override
    public void setSrcCard(CardBasicDTO dto) {
        this.card = dto;
        // The chosen card and the payer number go to the amount screen.
        view.openFragment(InvoiceAmountFragment.newInstance(payerNumber, dto));
    }

    protected void handleCards(List<CardBasicDTO> cards) {
        // A null or empty result returns without calling the view, so the adapter keeps whatever
        // it showed before.
        if(cards == null || cards.size() == 0) {
            return;
        }
        view.onCardsLoaded(cards);
    }

    @Override
    public Bitmap getBankResourceFromCache(String bankId) {
        return bankResLogic.getBankLogoSmallFromCache(bankId);
    }

    @Override
    public Observable<Bitmap> getBankResource(String bankId) {
        return bankResLogic.getBankLogoSmall(bankId);
    }
}

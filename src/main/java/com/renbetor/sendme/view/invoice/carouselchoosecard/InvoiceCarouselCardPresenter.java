/*
 * Loads the user's cards, filters and orders them, and either shows them in the carousel or opens
 * the new-card screen when none remain. The presenter's state is the payment direction, the payer
 * number and the shared start-payment request. A selection either records the card as the payment
 * source and opens the invoice payment amount screen, or opens the invoice creation amount screen
 * with the payer and card. bindView must run before setAction or loadCards results arrive, since
 * both call the view.
 */
package com.renbetor.sendme.view.invoice.carouselchoosecard;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.newcard.InvoiceNewCardFragment;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountFragment;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class InvoiceCarouselCardPresenter extends BasePresenter<IInvoiceCarouselCardView>
        implements IInvoiceCarouselCardPresenter {

    protected ICardsLogic cardsLogic;
    protected IBankResLogic bankResLogic;
    /**
     * Request object shared with the next screen; clickOnCard fills in its source card for
     * PAY_INVOICE.
     */
    protected StartPaymentRtDTO startPaymentRtDTO;
    protected InvoiceDTO invoiceDTO;
    /**
     * Card most recently selected in clickOnCard.
     */
    protected CardBasicDTO card = null;
    String payerNumber;
    PaymentDirectionLogic.Direction action;


    public InvoiceCarouselCardPresenter(Authenticator authenticator,
                                        ICardsLogic cardsLogic,
                                        IBankResLogic bankResLogic,
                                        StartPaymentRtDTO startPaymentRtDTO,
                                        InvoiceDTO invoiceDTO,
                                        PaymentDirectionLogic.Direction action) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
        this.bankResLogic = bankResLogic;
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.invoiceDTO=invoiceDTO;
        // Starts as the invoice's payer; setPayerNumber may later replace it with any non-empty
        // value.
        this.payerNumber=invoiceDTO.getPayer();
        this.action=action;
    }

    @Override
    public void bindView(IInvoiceCarouselCardView pView) {
        super.bindView(pView);

        // Each bind reapplies the payer and direction so a newly created view gets its prompt,
        // new-card flag and title.
        if (invoiceDTO != null) {
            if (invoiceDTO.getPayer() != null) {
                setPayerNumber(invoiceDTO.getPayer());
            }
        }

        setAction(action);
    }


    @Override
    public void loadCards() {
        // The subscription is kept in compositeSubscription, which the base presenter owns.
        compositeSubscription.add(
                cardsLogic.getCards()
                    .flatMap(new Func1<List<CardBasicDTO>, Observable<List<CardBasicDTO>>>() {
                        @Override
                        public Observable<List<CardBasicDTO>> call(List<CardBasicDTO> cardBasicDTOs) {

                            // Each list emitted by getCards is flattened, filtered, sorted and
                            // collected back into one list.
                            return Observable.from(cardBasicDTOs)
                                    .filter(new Func1<CardBasicDTO, Boolean>() {
                                        @Override
                                        public Boolean call(CardBasicDTO card) {
                                            return filterCard(card);
                                        }
                                    })
                                    .sorted(new Func2<CardBasicDTO, CardBasicDTO, Integer>() {
                                        @Override
                                        public Integer call(CardBasicDTO card1, CardBasicDTO card2) {


                                            // Cards with equal default flags (null counts as
                                            // false) are ordered by sourceAt, newest first, with a
                                            // null sourceAt treated as 0. Example: two non-default
                                            // cards with sourceAt 9 and 5 give 9 first, and a
                                            // default card with 5 goes before a non-default card
                                            // with 9.
                                            if (Boolean.TRUE.equals(card1.getDefaultSource()) == Boolean.TRUE.equals(card2.getDefaultSource())) {
                                                long sourceAt1 = card1.getSourceAt() != null ? card1.getSourceAt() : 0;
                                                long sourceAt2 = card2.getSourceAt() != null ? card2.getSourceAt() : 0;

                                                return -Long.compare(sourceAt1, sourceAt2);
                                            }

                                            // Reached only when the flags differ, so the default
                                            // card sorts first.
                                            if (card1.getDefaultSource() != null && card1.getDefaultSource())
                                                return -1;

                                            if (card2.getDefaultSource() != null && card2.getDefaultSource())
                                                return 1;

                                            return 0;
                                        }

                                    })
                                    .toList();

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<CardBasicDTO>>() {
                                   @Override
                                   public void call(List<CardBasicDTO> cards) {
                                       handleCards(cards);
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
    public void setPayerNumber(String phoneNumber) {
        // Null or empty input leaves the current payer unchanged.
        if(!TextUtils.isEmpty(phoneNumber)){
            this.payerNumber=phoneNumber;
        }
    }

    @Override
    public void setAction(PaymentDirectionLogic.Direction action) {
        this.action = action;

        view.setChooseCardText(action);

        // Only PAY_INVOICE shows the new-card entry in the carousel.
        switch (action) {

            case PAY_INVOICE:
                view.listWithNewCard(true);
                break;

            default:
                view.listWithNewCard(false);
                break;

        }
        setTitle();

    }

    public void setTitle() {

        // Directions other than these two leave the title unchanged.
        switch (action) {

            case PAY_INVOICE:
                view.setActionBarTitle(R.string.toolbar_title__invoce_pay);
                break;
            case CREATE_INVOICE:
                view.setActionBarTitle(R.string.toolbar_title__invoce);
                break;
        }
    }

    @Override
    public void clickOnNext() {
        int centerCardPosition = view.getCenterCardPosition();
        clickOnCard(centerCardPosition);
    }

    @Override
    public void clickOnCard(int position) {
        CardBasicDTO cardBasicDTO = view.getCardByPosition(position);

        // No card at the position sends the user to the add-card screen instead.
        if(cardBasicDTO==null){
            clickOnAddButton();
        }else{
            card = cardBasicDTO;
            switch (action) {
                case PAY_INVOICE:


                    // The payment source refers to the stored card by its id.
                    SrcCardInfoRtDTO srcCardInfoRtDTO = new SrcCardInfoRtDTO(EnumCardType.card_id);
                    srcCardInfoRtDTO.setCardId(cardBasicDTO.getId());

                    startPaymentRtDTO.setSrc(srcCardInfoRtDTO);

                    view.openFragment(Card2InvoiceAmountFragment.newInstance());

                    break;
                case CREATE_INVOICE:
                    view.openFragment(InvoiceAmountFragment.newInstance(payerNumber, cardBasicDTO));
                    break;

            }
        }


    }

    @Override
    public void clickOnAddButton() {
        view.openFragment(InvoiceNewCardFragment.newInstance());
    }

    protected void handleCards(List<CardBasicDTO> cardBasicDTOs) {
        // A null or empty list, including one where the filter removed every card, skips the
        // carousel and opens the new-card screen.
        if (cardBasicDTOs == null || cardBasicDTOs.size() == 0) {
            view.openFragment(InvoiceNewCardFragment.newInstance(),false);
            return;
        }
        view.onCardsLoaded(cardBasicDTOs);
    }

    @Override
    public Bitmap getBankResourceFromCache(String bankId) {
        return bankResLogic.getBankLogoSmallFromCache(bankId);
    }

    @Override
    public Observable<Bitmap> getBankResource(String bankId) {
        return bankResLogic.getBankLogoSmall(bankId);
    }


    /**
     * Blocked and expired cards are always excluded. For PAY_INVOICE a card must also have BIN
     * info with a country code and a non-empty expiry. When an invoice is present, that country
     * code must equal the country code of the invoice's pay-to card.
     */
    protected boolean filterCard(CardBasicDTO card) {

        if (card.getBlocked()) {
            return false;
        }

        if (card.getExpired()) {
            return false;
        }

        if (action == PaymentDirectionLogic.Direction.PAY_INVOICE) {
            BinDTO binInfo = card.getBinDTO();
            if (binInfo == null) {
                return false;
            }
            if (binInfo.getCountryCode() == null) {
                return false;
            }

            if (TextUtils.isEmpty(card.getExpiry())) {
                return false;
            }

            if (invoiceDTO!=null&&!binInfo.getCountryCode().equals(invoiceDTO.getPayToCard().getCountryCode())) {
                return false;
            }
        }

        return true;
    }
}

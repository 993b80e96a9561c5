/*
 * Drives the card-entry screen from the BIN lookup for the source card. The lookup result is kept
 * in srcBinInfo and decides the PAN error, the bank logo or scan icon, and whether the cardholder
 * field is shown. When the request's source is already a saved card (card_id), bindView loads that
 * card, from cardsLogic's synchronous call or else by subscription, and passes it through the same
 * BIN handling. handleBinInfo must have run, through bindView or onPanChanged, before the
 * validators and setSrc methods read srcBinInfo. Validated input is finally written into the
 * start-payment request passed to the constructor.
 */
package com.renbetor.sendme.view.invoice.newcard.src;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.base.BasePresenter;

public abstract class BaseCardPresenter extends BasePresenter<IBaseCardView> implements IBaseCardPresenter {

    /**
     * Set once bindView sees a card_id source; validatePan then skips the CardsUtils PAN format
     * check.
     */
    private boolean initWithCardId = false;
    /**
     * Result of the last BIN lookup, or null if none matched or none has run; read by validatePan,
     * validateCardholder and both setSrc methods.
     */
    protected BinDTO srcBinInfo;
    /**
     * Shared payment request: setSrcCard replaces its src, while setSrcCardId edits the existing
     * one.
     */
    protected StartPaymentRtDTO startPaymentRtDTO;

    protected ICardsLogic cardsLogic;
    protected IBankResLogic bankResLogic;

    public BaseCardPresenter(Authenticator authenticator, StartPaymentRtDTO newPaymentDTO, ICardsLogic cardsLogic, IBankResLogic bankResLogic) {
        super(authenticator);

        this.startPaymentRtDTO = newPaymentDTO;
        this.cardsLogic = cardsLogic;
        this.bankResLogic = bankResLogic;
    }

    @Override
    public void bindView(IBaseCardView view) {
        super.bindView(view);

        if (startPaymentRtDTO.getSrc() != null && startPaymentRtDTO.getSrc().getType() == EnumCardType.card_id) {

            initWithCardId = true;

            // Synchronous lookup first; a null result falls through to the subscription below.
            CardBasicDTO cardBasic = cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());

            if (cardBasic != null) {
                view.showBrandIcon(CardType.cardTypeByPan(cardBasic.getPan()).getSmallIcon());
                view.setCard(cardBasic);

                BinDTO binInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());

                // BIN info comes from the request's src. Passing true keeps the scan icon hidden
                // when no bank logo is found for a saved card.
                handleBinInfo(startPaymentRtDTO.getSrc().getPan(), binInfo, true);
            } else {

                // Added to compositeSubscription along with the presenter's other work. Errors go
                // to handleError, and a null card leaves the view unchanged.
                compositeSubscription.add(
                        cardsLogic.getCardDetails(startPaymentRtDTO.getSrc().getCardId())
                                .compose(this.<CardBasicDTO>setDefaultSettings())
                                .subscribe(dto -> {
                                    if (dto != null) {
                                        view.showBrandIcon(CardType.cardTypeByPan(dto.getPan()).getSmallIcon());
                                        view.setCard(dto);

                                        BinDTO binInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());

                                        handleBinInfo(startPaymentRtDTO.getSrc().getPan(), binInfo, true);
                                    }
                                }, throwable -> handleError(throwable)));
            }
        }
    }

    @Override
    public void onPanChanged(String pan) {
        CardType cardType = CardType.cardTypeByPan(pan);
        view.showBrandIcon(cardType.getSmallIcon());
        // toBlocking().first() waits on the calling thread for the first BIN result, so
        // handleBinInfo always sees a finished lookup.
        handleBinInfo(pan, cardsLogic.getCardBinInfo(pan).toBlocking().first(), false);
    }

    /**
     * Three independent steps: PAN error, then logo or scan icon, then cardholder visibility.
     * Example: a 4-digit PAN with no BIN info shows no error, because an unmatched BIN is treated
     * as unsupported only from 6 digits on. A full PAN whose BIN country is unknown to
     * Country.getType gets the unsupported error.
     */
    protected void handleBinInfo(String pan, BinDTO binInfo, boolean isCardIdInitialized) {
        this.srcBinInfo = binInfo;

        if (pan != null && pan.length() >= 6 && srcBinInfo == null) {
            view.showPanError(R.string.fr_payment_error_pan_unsupported);
        } else if (srcBinInfo != null && Country.getType(srcBinInfo.getCountryCode()) == null) {
            view.showPanError(R.string.fr_payment_error_pan_unsupported);
        }

        // An empty bank id or "default" means there is no logo to load. The scan icon is shown
        // instead, except for a saved card.
        if (srcBinInfo != null && !TextUtils.isEmpty(srcBinInfo.getBankId()) && !"default".equals(srcBinInfo.getBankId())) {
            loadCardLogo(srcBinInfo.getBankId());
        } else if (!isCardIdInitialized) {
            view.showCardScanIcon();
        }

        // Only BIN country "BLR" asks for a cardholder name; any other country, or no BIN info,
        // hides the field.
        if (srcBinInfo != null && "BLR".equals(srcBinInfo.getCountryCode())) {
            view.showCardholderField();
        } else {
            view.hideCardholderField();
        }
    }

    protected void loadCardLogo(final String bankId) {
        compositeSubscription.add(
                bankResLogic.getBankLogoSmall(bankId)
                        .compose(this.<Bitmap>setDefaultSettings())
                        .subscribe(bitmap -> handleCardLogo(bitmap),
                                throwable -> handleError(throwable)));
    }

    /**
     * Sets the bitmap first, then reveals the logo view.
     */
    protected void handleCardLogo(Bitmap bitmap) {
        view.setBankLogoImage(bitmap);
        view.showBankLogo();
    }

    @Override
    public void setSrcCard(String cardNumber, String expiry, String csc, String cardholder) {
        String fullname = null;
        // srcBinInfo must be non-null here. The cardholder name is kept only for "BLR" cards and
        // sent as null otherwise.
        if ("BLR".equals(srcBinInfo.getCountryCode())) {
            fullname = cardholder;
        }
        startPaymentRtDTO.setSrc(new SrcCardInfoRtDTO(cardNumber, expiry, csc, fullname, true));
    }

    @Override
    public void setSrcCardId(String expiry, String csc, String cardholder) {
        String fullname = null;
        if ("BLR".equals(srcBinInfo.getCountryCode())) {
            fullname = cardholder;
            // For a saved card, the name is also stored against the card id, not only in the
            // request.
            cardsLogic.updateCardHolder(startPaymentRtDTO.getSrc().getCardId(), cardholder);
        }
        startPaymentRtDTO.getSrc().setExpiry(expiry);
        startPaymentRtDTO.getSrc().setCsc(csc);
        startPaymentRtDTO.getSrc().setCardholder(fullname);
    }

    @Override
    public boolean validatePan(String pan) {

        // Checks run in order: PAN format (skipped for saved cards), then BIN present, then a
        // known country, then the BLR brand rule. The first failure shows its error and returns
        // false.
        if (!initWithCardId && !CardsUtils.isPanValid(pan)) {
            view.showPanError(R.string.fr_payment_error_pan_incorrect);
            return false;
        }

        if (srcBinInfo == null) {
            view.showPanError(R.string.fr_payment_error_pan_unsupported);
            return false;
        }

        if (Country.getType(srcBinInfo.getCountryCode()) == null) {
            view.showPanError(R.string.fr_payment_error_pan_unsupported);
            return false;
        }

        // For BLR cards, VISA and MIR brands are rejected; any other brand passes.
        if ("BLR".equals(srcBinInfo.getCountryCode())) {
            CardType srcCardType = CardType.cardTypeByPan(pan);

            switch (srcCardType) {
                case VISA:
                case MIR:
                    view.showPanError(R.string.fr_payment_error_pan_unsupported);
                    return false;
            }
        }
        return true;
    }

    @Override
    public boolean validateExpiry(String expiry) {
        if (!CardsUtils.isExpiryDateValid(expiry)) {
            view.showExpiryError(R.string.fr_payment_error_expiry_incorrect);
            return false;
        }
        return true;
    }

    @Override
    public boolean validateCvc(String cvc) {
        if (!CardsUtils.isCvvValid(cvc)) {
            view.showCvcError(R.string.fr_payment_error_cvc_incorrect);
            return false;
        }
        return true;
    }

    @Override
    public boolean validateCardholder(String cardholder) {

        if (srcBinInfo != null && "BLR".equals(srcBinInfo.getCountryCode())) {
            if (TextUtils.isEmpty(cardholder)) {
                view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
                return false;
            }

            // Example: "IVAN   PETROV" collapses to "IVAN PETROV" and splits into parts of 4 and 6
            // letters, so it passes. "IVAN P" fails the 2–20 length rule. A single word, or a
            // leading space (split then yields an empty first part, three parts in all), gets the
            // empty-name error.
            cardholder = cardholder.replaceAll("\\s{2,}", " ");

            String[] splitName = cardholder.split(" ");

            if (splitName.length == 2) {
                if (splitName[0].length() < 2 || splitName[0].length() > 20 ||
                        splitName[1].length() < 2 || splitName[1].length() > 20) {
                    view.showCardholderError(R.string.fr_payment_error_cardholder_wrong_length);
                    return false;
                }
                return true;
            } else {
                view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
                return false;
            }
        }

        // Non-BLR cards, or no BIN info, need no cardholder name.
        return true;
    }
}

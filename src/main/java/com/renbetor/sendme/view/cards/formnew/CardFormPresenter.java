/*
 * Presenter for the card entry form. It looks up BIN data for a card number, uses it to choose
 * between the bank logo and the scan icon and whether to show the cardholder field, and validates
 * each field, reporting errors through the view. mBinInfo is the shared state: handleBinInfo
 * writes it, and validatePan, validateCardholder, isRequiredCardHolder and setCardLogoExist read
 * it, so their answers reflect the last lookup. updatePan and loadCardLogo fetch asynchronously
 * into compositeSubscription, while onPanChanged and loadCard fetch synchronously on the caller's
 * thread.
 */
package com.renbetor.sendme.view.cards.formnew;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.utils.ConstUtils;
import com.renbetor.sendme.utils.StringUtils;
import com.renbetor.sendme.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardFormPresenter extends BasePresenter<ICardFormView> implements
        ICardFormPresenter {

    ICardsLogic cardsLogic;
    protected IBankResLogic bankResLogic;
    protected PaymentDirectionLogic paymentDirectionLogic;

    /**
     * The last BIN result, possibly null; a null value makes validatePan fail and
     * isRequiredCardHolder return true.
     */
    protected BinDTO mBinInfo;

    String pan = null;
    CardBasicDTO card = null;
    boolean validPan = false;
    boolean validCardHolder = false;
    boolean validExpireDate = false;
    /**
     * cardLogoExist and lastAlias together record which bank's logo is already shown, so the same
     * logo is not fetched again on every PAN edit.
     */
    boolean cardLogoExist = false;
    String lastAlias = null;

    public CardFormPresenter(Authenticator authenticator,
                             ICardsLogic cardsLogic,
                             IBankResLogic bankResLogic,
                             PaymentDirectionLogic paymentDirectionLogic) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
        this.bankResLogic = bankResLogic;
        this.paymentDirectionLogic = paymentDirectionLogic;
    }

    @Override
    public void updatePan(String pan) {
        this.pan = pan;
        compositeSubscription.add(
                cardsLogic.getSrcCardBinInfo(pan)
                        .compose(this.<BinDTO>setDefaultSettingsWithProgress())
                        .subscribe(
                                dto -> handleBinInfo(dto),
                                throwable -> handleError(throwable)));
    }

    protected void handleBinInfo(BinDTO dto) {
        handleBinInfo(dto, false);
    }

    protected void handleBinInfo(BinDTO binInfo, boolean showCardholder) {
        mBinInfo = binInfo;
        // A null result, an empty bank id or the id "default" all count as no known bank. The scan
        // icon replaces the logo unless showCardholder is set, which is the path used for a stored
        // card.
        if (mBinInfo == null || TextUtils.isEmpty(mBinInfo.getBankId()) || "default".equals(mBinInfo.getBankId())) {
            if (!showCardholder) {
                view.showCardScanIcon();
                cardLogoExist = false;
            }
        } else {
            // A logo recorded for a different bank id than the current one is treated as stale, so
            // the new bank's logo gets loaded.
            if (cardLogoExist && !mBinInfo.getBankId().equals(lastAlias)){
                cardLogoExist = false;
            }
            if (!cardLogoExist) {
                loadCardLogo(mBinInfo.getBankId());
            }
        }
        // The cardholder field is shown for a stored card or a card whose BIN country code is BLR,
        // and hidden otherwise.
        if (showCardholder) {
            view.showCardholderField();
        } else if (mBinInfo != null && "BLR".equals(binInfo.getCountryCode())) {
            view.showCardholderField();
        } else {
            view.hideCardholderField();
        }
    }

    protected void loadCardLogo(String cardAlias) {
        // The logo is fetched on the io scheduler and delivered on the main thread, since
        // handleCardLogo touches the view.
        compositeSubscription.add(
                bankResLogic.getBankLogoSmall(cardAlias)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> handleCardLogo(bitmap),
                                throwable -> handleError(throwable)));
    }

    protected void handleCardLogo(Bitmap cardLogo) {
        view.setBankLogoImage(cardLogo);
        view.showBankLogo();
    }

    @Override
    public void setCardLogoExist(boolean exist){
        cardLogoExist = exist;
        // Requires mBinInfo to be non-null; it records the current bank id so handleBinInfo can
        // tell whether a later bank differs.
        lastAlias = mBinInfo.getBankId();
    }

    @Override
    public void loadCard(String id) {
        // getCardDetailsSync runs on the calling thread; a null card resets pan and clears the
        // form.
        CardBasicDTO card = cardsLogic.getCardDetailsSync(id);

        handleCardDetails(card);
    }

    protected void handleCardDetails(CardBasicDTO card) {
        this.card = card;
        if (this.card != null) {
            this.pan = card.getPan();
            checkOldCardName(card);
            view.setCard(this.card);
            setBrandIcon(this.card.getPan());
            // Passing true keeps the cardholder field visible for a stored card whatever its
            // country.
            handleBinInfo(card.getBinDTO(), true);
        } else {
            pan = null;
            view.setCard(null);
            this.handleBinInfo(null, true);
        }

    }

    private void checkOldCardName(CardBasicDTO card) {
        // Titles made only of Latin or Cyrillic letters, digits and the listed symbols are kept as
        // they are; any other title is rewritten with replaceAll, dropping each character outside
        // the bracketed class.
        if (!card.getTitle().toString().matches("([a-zA-Z]*|[а-яА-Я]*|[0-9]*|[ *_\\-+\\(\\)$€£¥¢₽ƒ]*)*")) {
            card.setTitle(card.getTitle().replaceAll("[^([a-zA-Z]*|[а-яА-Я]*|[0-9]*|[ *_\\-+\\(\\)$€£¥¢₽ƒ]*)*]", ""));
        }
    }

    @Override
    public boolean isCardRegistered() {
        // Only a stored card in the VERIFIED state counts as registered; a form with no loaded
        // card returns false.
        return card != null && card.getState() == CardBasicDTO.State.VERIFIED;
    }

    @Override
    public void onPanChanged(String pan) {
        if (TextUtils.isEmpty(pan)){
            view.clearAutoGeneratedName();
        }
        // Any edit clears validPan until validatePan passes again.
        validPan = false;
        CardType type = CardType.cardTypeByPan(pan);
        view.showBrandIcon(type.getSmallIcon());
        // The card name is prefilled from the brand only when cardTypeByPan recognises one.
        if (type != CardType.UNKNOWN) {
            view.setCardNameByBrand(type.getName());
        }
        // toBlocking().first() waits on the current thread for the first BIN result and throws if
        // the Observable errors or completes empty, unlike updatePan, which subscribes
        // asynchronously.
        BinDTO dto = cardsLogic.getCardBinInfo(pan).toBlocking().first();
        handleBinInfo(dto, false);
    }

    @Override
    public void enableNextButton() {
    }

    public void setBrandIcon(String pan) {
        CardType type = CardType.cardTypeByPan(pan);
        view.showBrandIcon(type.getSmallIcon());
    }

    @Override
    public boolean validateCardTitle(String cardName) {
        if (TextUtils.isEmpty(cardName)) {
            view.showTitleError(R.string.fr_card_edit__card_name_error_empty);
            return false;
        } else if (cardName.length() < ConstUtils.getCardNameMinLength(view.context())
                || cardName.length() > ConstUtils.getCardNameMaxLength(view.context())) {
            view.showTitleError(R.string.fr_card_edit__card_name_error_length);
            return false;
        }
        return true;
    }

    @Override
    public boolean validatePan(String pan, boolean showError) {
        // Checks run in order and stop at the first failure: PAN format, presence of BIN data, a
        // payment direction from this source, then the BLR rule. For example, a well-formed VISA
        // number whose BIN country is BLR fails with the unsupported message. A PAN that passes
        // also prefills a generated card name.
        if (!CardsUtils.isPanValid(pan)) {
            if (showError) {
                view.showPanError(R.string.fr_payment_error_pan_incorrect);
            }
            return false;
        } else if (mBinInfo == null) {
            if (showError) {
                view.showPanError(R.string.fr_payment_error_pan_unsupported);
            }
            return false;
        } else if (!paymentDirectionLogic.hasPaymentsForSource(mBinInfo)) {
            if (showError) {
                view.showPanError(R.string.fr_payment_error_pan_unsupported);
            }
            return false;
        } else if ("BLR".equals(mBinInfo.getCountryCode())) {
            switch (CardType.cardTypeByPan(pan)) {
                case VISA:
                case MIR:
                    if (showError) {
                        view.showPanError(R.string.fr_payment_error_pan_unsupported);
                    }
                    return false;
            }
        }
        CardType type = CardType.cardTypeByPan(pan);
        // The name comes from CardsUtils.getCardName with an empty first argument, the PAN and the
        // maximum name length from ConstUtils.
        view.setGeneratedCardName(type.getName(), CardsUtils.getCardName("", pan, ConstUtils.getCardNameMaxLength(view.context())));

        validPan = true;
        return true;
    }

    @Override
    public boolean validateExpiry(String expiry) {
        if (TextUtils.isEmpty(expiry)) {
            view.showExpiryError(R.string.fr_cardform__cardform_validthru_error_empty__bottom_hint);
            return false;
        } else if (!CardsUtils.isExpiryDateValid(expiry)) {
            view.showExpiryError(R.string.fr_cardform__cardform_validthru_error__bottom_hint);
            return false;
        }
        validExpireDate = true;
        return true;
    }

    @Override
    public boolean validateCvc(String cvc) {
        if (TextUtils.isEmpty(cvc)) {
            view.showCvcError(R.string.fr_cardform__cardform_cvv_error_empty__bottom_hint);
            return false;
        } else if (!CardsUtils.isCvvValid(cvc)) {
            view.showCvcError(R.string.fr_cardform__cardform_cvv_error__bottom_hint);
            return false;
        }
        return true;
    }

    @Override
    public boolean validateCardholder(String cardholder) {
        // The cardholder is checked only for BLR cards; all others pass.
        if (mBinInfo != null && "BLR".equals(mBinInfo.getCountryCode())) {
            if (TextUtils.isEmpty(cardholder)) {
                view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
                return false;
            } else {
                // The name is split on single spaces after StringUtils.replaceExtraSpaces and must
                // give exactly two parts of 2 to 20 characters each. For example, "AB CDE" passes,
                // "A BCD" gets the length error, and "ABCDE" gets the empty-name error because it
                // has one part.
                String[] nameParts = StringUtils.replaceExtraSpaces(cardholder.toString()).split(" ");
                if (nameParts.length == 2 && nameParts[0].length() >= 2 && nameParts[0].length() <= 20 &&
                        nameParts[1].length() >= 2 && nameParts[1].length() <= 20) {
                    validCardHolder = true;
                    return true;
                } else if (nameParts.length != 2) {
                    view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
                    return false;
                } else {
                    view.showCardholderError(R.string.fr_payment_error_cardholder_wrong_length);
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public boolean isRequiredCardHolder() {
        // With no BIN data yet the cardholder counts as required, which is stricter than
        // validateCardholder, which accepts any input in that case.
        return mBinInfo == null || "BLR".equals(mBinInfo.getCountryCode());
    }
}

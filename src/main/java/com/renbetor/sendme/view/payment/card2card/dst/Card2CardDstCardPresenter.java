/*
 * Drives the destination-card step of a card-to-card transfer by resolving BIN info for the source
 * and destination cards and deciding whether the transfer crosses countries. From that it shows or
 * hides the cardholder field and picks the brand icon, bank logo or scan icon on the bound view.
 * bindView preloads a saved destination when the request already holds a card id, while
 * onPanChanged reacts to a typed PAN. validatePan and validateCardholder gate submission, and
 * setDstCard or setDstCardId write the destination into the shared StartPaymentRtDTO before
 * opening the amount or billing-address screen. The validators read dstBinInfo and the
 * international flag, so those must be resolved first by onPanChanged or bindView.
 */
package com.renbetor.sendme.view.payment.card2card.dst;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.utils.StringUtils;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Card2CardDstCardPresenter extends BasePresenter<ICard2CardDstCardView>
        implements ICard2CardDstCardPresenter {
    /**
     * True only when both BINs are known and their country codes differ; every path recomputes it
     * through initPaymentType.
     */
    protected boolean                 isPaymentInternatioanal = false;
    protected StartPaymentRtDTO       startPaymentRtDTO;
    protected ICardsLogic             cardsLogic;
    protected ICommissionLogic        commissionLogic;
    protected BinDTO                  srcBinInfo;
    protected BinDTO                  dstBinInfo;
    protected IBankResLogic           bankResLogic;
    /**
     * Together with lastAlias, records whether the view reports a logo as shown and for which bank
     * id, so onPanChanged reloads the logo only when the bank changes.
     */
    boolean                           cardLogoExist           = false;
    String                            lastAlias               = null;
    protected PaymentDirectionLogic   paymentDirectionLogic;
    protected IAddressLogic           addressLogic;
    protected PaymentMenuItemDTO      paymentDirection;
    protected UserSharedPrefs         userPrefs;

    public Card2CardDstCardPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO,
                                     ICardsLogic cardsLogic, ICommissionLogic commissionLogic,
                                     PaymentDirectionLogic paymentDirectionLogic, IBankResLogic bankResLogic,
                                     IAddressLogic addressLogic, UserSharedPrefs userPrefs) {
        super(authenticator);
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.cardsLogic = cardsLogic;
        this.commissionLogic = commissionLogic;
        // The source BIN is looked up once here, and the payment direction below is derived from
        // it for every later support check.
        srcBinInfo = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
        this.bankResLogic = bankResLogic;
        this.paymentDirectionLogic = paymentDirectionLogic;
        this.addressLogic = addressLogic;
        this.userPrefs = userPrefs;
        paymentDirection = paymentDirectionLogic
                .directionForSource(PaymentDirectionLogic.Direction.CARD_TO_CARD, srcBinInfo);
    }

    @Override
    public void bindView(ICard2CardDstCardView view) {
        super.bindView(view);
        // Preloading happens only when the request's destination is a saved card referenced by id.
        if (startPaymentRtDTO.getDst() != null && startPaymentRtDTO.getDst().getType() == EnumDstFunds.card_id) {
            CardBasicDTO card = cardsLogic.getCardDetailsSync(startPaymentRtDTO.getDst().getCardId());
            dstBinInfo = card != null ? card.getBinDTO() : null;
            // The cached card is tried first; on a miss it is fetched asynchronously with progress
            // UI, and errors go to handleError.
            initPaymentType();
            if (card != null) {
                setCard(card);
            } else {
                compositeSubscription.add(cardsLogic.getCardDetails(startPaymentRtDTO.getDst().getCardId())
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(this::setCard, this::handleError));
            }
        }
    }

    private void initPaymentType() {
        // Example: source "BLR" and destination "POL" give true, while equal codes, or either BIN
        // missing, give false.
        if (srcBinInfo != null && dstBinInfo != null) {
            isPaymentInternatioanal = !TextUtils.equals(srcBinInfo.getCountryCode(), dstBinInfo.getCountryCode());
        } else {
            isPaymentInternatioanal = false;
        }
    }

    private boolean isSuportedCardForPayment() {
        // An unknown BIN on either side counts as unsupported.
        if (srcBinInfo != null && dstBinInfo != null) {
            return paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(paymentDirection, srcBinInfo,
                    dstBinInfo);
        }
        return false;
    }

    private void setCard(CardBasicDTO dto) {
        // Field visibility follows the current flag; a null card updates only the field.
        if (isPaymentInternatioanal) {
            view.showCardholderField();
        } else {
            view.hideCardholderField();
        }
        if (dto != null) {
            view.showBrandIcon(CardType.cardTypeByPan(dto.getPan()).getSmallIcon());
            view.setCard(dto);
        }
    }

    @Override
    public void onPanChanged(String pan) {
        CardType type = CardType.cardTypeByPan(pan);
        view.showBrandIcon(type.getSmallIcon());
        // Blocks the calling thread until the first BIN emission, and the result may be null for
        // an unknown PAN.
        dstBinInfo = cardsLogic.getDstCardBinInfo(pan).toBlocking().first();
        initPaymentType();
        boolean isDirectionSupported = isSuportedCardForPayment();
        // The direction error is shown only once at least 8 digits are typed, so short partial
        // input is not flagged.
        if (pan.length() >= 8 && !isDirectionSupported) {
            view.showPanError(R.string.fr_payment_error_direction_unsupported);
        }

        // The cardholder field appears for supported international transfers, or for any
        // destination whose country code is "BLR".
        if ((isPaymentInternatioanal && isDirectionSupported)
                || (dstBinInfo != null && "BLR".equals(dstBinInfo.getCountryCode()))) {
            view.showCardholderField();
        } else {
            view.hideCardholderField();
        }
        // A logo is shown only for a non-empty bank id other than "default"; otherwise the scan
        // icon returns and the logo flag is cleared.
        if (dstBinInfo != null && !TextUtils.isEmpty(dstBinInfo.getBankId())) {
            if (!"default".equals(dstBinInfo.getBankId())) {
                // Example: with bank A's logo shown and a PAN of bank B entered, the flag is
                // cleared and B's logo loads; another PAN of bank A triggers no reload.
                if (cardLogoExist && !dstBinInfo.getBankId().equals(lastAlias)) {
                    cardLogoExist = false;
                }
                if (!cardLogoExist) {
                    loadCardLogo(dstBinInfo.getBankId());
                }
            } else {
                view.showCardScanIcon();
                cardLogoExist = false;
            }
        } else {
            view.showCardScanIcon();
            cardLogoExist = false;
        }
    }

    protected void loadCardLogo(String bankAlias) {
        // The logo loads on the io scheduler and is delivered on the main thread; the subscription
        // joins compositeSubscription so it is managed with the presenter's other subscriptions.
        compositeSubscription.add(bankResLogic
                .getBankLogoSmall(bankAlias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCardLogo, this::handleError)
        );
    }

    protected void handleCardLogo(Bitmap bitmap) {
        view.setBankLogoImage(bitmap);
        view.showBankLogo();
    }

    @Override
    public void setCardLogoExist(boolean cardLogoExist) {
        this.cardLogoExist = cardLogoExist;
        // Reads dstBinInfo without a null check, so the view should report a logo only after a BIN
        // has been resolved.
        lastAlias = dstBinInfo.getBankId();
    }

    @Override
    public void setDstCard(String pan, String cardholder) {
        // The cardholder is kept only for international transfers or a "BLR" source and is nulled
        // otherwise; srcBinInfo must be non-null here.
        if (isPaymentInternatioanal || "BLR".equals(srcBinInfo.getCountryCode())) {
        } else {
            cardholder = null;
        }
        if (!TextUtils.isEmpty(cardholder)) {
            cardholder = StringUtils.replaceExtraSpaces(cardholder.toString());
        }

        // Replaces any previous destination, including a saved-card one, with a PAN-based
        // destination.
        startPaymentRtDTO.setDst(new DstCardInfoRtDTO(pan, null, cardholder));

        // The flag is recomputed before routing, so international transfers go through the address
        // check and domestic ones go straight to the amount screen.
        initPaymentType();
        if (isPaymentInternatioanal) {
            checkAddresAndOPenNextScreen();
        } else {
            view.openFragment(Card2CardAmountFragment.newInstance());
        }
    }

    @Override
    public void setDstCardId(String cardholder){
        // Updates the card-id destination already in the request; a non-empty cardholder on an
        // international transfer is also saved back to that card through updateCardHolder.
        if (!isPaymentInternatioanal) {
            cardholder = null;
        }
        if (!TextUtils.isEmpty(cardholder)) {
            cardholder = StringUtils.replaceExtraSpaces(cardholder.toString());
            cardsLogic.updateCardHolder(startPaymentRtDTO.getDst().getCardId(), cardholder);
        }

        // For domestic transfers this stores null, clearing any cardholder the destination had.
        startPaymentRtDTO.getDst().setCardholder(cardholder);
        if (isPaymentInternatioanal) {
            checkAddresAndOPenNextScreen();
        } else {
            view.openFragment(Card2CardAmountFragment.newInstance());
        }

    }

    /**
     * Unless the preference to use an address by default is set, the billing screen opens.
     * Otherwise an authorized user's first saved address fills srcCity, srcPostCode and srcStreet
     * in the request, and the amount screen opens; with no such address the billing screen opens.
     */
    public void checkAddresAndOPenNextScreen() {
        if (!userPrefs.isUseAddressByDefault()) {
            view.openFragment(Card2CardBillingAddressFragment.newInstance());
            return;
        }
        AddressDTO lastAddress = null;
        if (isAuthorizedUser()) {
            List<AddressDTO> addresses = addressLogic.getSavedAddresses();
            if (addresses != null && addresses.size() > 0) {
                lastAddress = addresses.get(0);
            }
        }
        if (lastAddress != null) {
            startPaymentRtDTO.putParameter("params.srcCity", lastAddress.getCity());
            startPaymentRtDTO.putParameter("params.srcPostCode", lastAddress.getPostalCode());
            startPaymentRtDTO.putParameter("params.srcStreet", lastAddress.getStreetAddress());
            view.openFragment(Card2CardAmountFragment.newInstance());
        } else {
            view.openFragment(Card2CardBillingAddressFragment.newInstance());
        }
    }

    @Override
    public boolean validatePan(String pan) {
        // Checks run in order: PAN format, sameness with the source PAN, unknown BIN, then
        // unsupported direction; the first failure shows its error and returns false.
        if (!CardsUtils.isPanValid(pan)) {
            view.showPanError(R.string.fr_payment_error_pan_incorrect);
            return false;
        }
        if (startPaymentRtDTO.getSrc() != null && TextUtils.equals(startPaymentRtDTO.getSrc().getPan(), pan)) {
            view.showPanError(R.string.fr_payment_error_pan_dst_same);
            return false;
        }

        if (dstBinInfo == null) {
            view.showPanError(R.string.fr_payment_error_pan_unsupported);
            return false;
        }
        if (!paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(paymentDirection, srcBinInfo,
                dstBinInfo)) {
            view.showPanError(R.string.fr_payment_error_direction_unsupported);
            return false;
        }
        return true;
    }

    @Override
    public boolean validateCardholder(String cardholder) {
        // Cardholder checks are skipped when the source BIN is unknown, or when the destination is
        // known, outside "BLR" and domestic; an unknown destination on a domestic transfer is
        // still checked.
        if (srcBinInfo == null) {
            return true;
        }
        if (dstBinInfo != null && !"BLR".equals(dstBinInfo.getCountryCode()) && !isPaymentInternatioanal) {
            return true;
        }
        if (TextUtils.isEmpty(cardholder)) {
            view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
            return false;
        }
        // After StringUtils.replaceExtraSpaces the name is split on single spaces into exactly two
        // parts of 2 to 20 characters each. Example: "IVAN PETROV" passes, "IVAN" or "IVAN I
        // PETROV" fail with the empty message, and "I PETROV" fails on length.
        cardholder = StringUtils.replaceExtraSpaces(cardholder.toString());
        String[] cardholderParts = cardholder.split(" ");
        if (cardholderParts.length != 2) {
            view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
            return false;
        }
        if (cardholderParts[0].length() < 2 || cardholderParts[0].length() > 20 || cardholderParts[1].length() < 2
                || cardholderParts[1].length() > 20) {
            view.showCardholderError(R.string.fr_payment_error_cardholder_wrong_length);
            return false;
        }
        return true;
    }
}

/*
 * Presenter for the payment step where the sender types or confirms a source card, shared by
 * several transfer directions. bindView either loads a saved card by id, trying getCardDetailsSync
 * first and falling back to the asynchronous getCardDetails, or leaves typed cards to
 * onPanChanged. Both paths end in handleBinInfo, which stores the BIN data in srcBinInfo and sets
 * the unsupported-PAN error, bank logo, Masterpass offer and cardholder field. The validate
 * methods then gate submission, and setSrcCard or setSrcCardId write the card into the shared
 * StartPaymentRtDTO before openNextFragment chooses the next screen from the direction. The submit
 * and routing methods read srcBinInfo directly, so handleBinInfo must have run before them.
 */
package com.renbetor.sendme.view.payment.base.src;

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
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.utils.StringUtils;
import com.renbetor.sendme.view.masterpass.BaseMasterpassPresenter;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseSrcCardPresenter extends BaseMasterpassPresenter<IBaseSrcCardView> implements IBaseSrcCardPresenter {

    /**
     * Request assembled across the payment screens; this presenter fills its source part and reads
     * its destination.
     */
    protected StartPaymentRtDTO startPaymentRtDTO;

    protected ICardsLogic cardsLogic;
    protected IBankResLogic bankResLogic;

    /**
     * BIN data of the current source card, replaced on every handleBinInfo call and null until the
     * first call or whenever a null BIN is passed in.
     */
    protected BinDTO srcBinInfo;

    /**
     * Set in bindView when the source is a saved card id; validatePan then skips the PAN format
     * check.
     */
    private boolean initWithCardId = false;
    /**
     * Passed as the last argument of SrcCardInfoRtDTO in setSrcCard and changed through
     * updateSourceCardAddInProfile.
     */
    protected boolean addInProfile = true;

    /**
     * Together with lastAlias, this stops the bank logo from reloading while the bank id stays the
     * same; the view confirms a shown logo through setCardLogoExist.
     */
    boolean cardLogoExist = false;
    String lastAlias = null;

    /**
     * Looked up once in the constructor, and only if the request already has a destination;
     * otherwise it stays null and the card-to-card routing skips the country comparison.
     */
    protected BinDTO dstBin = null;

    protected PaymentDirectionLogic paymentDirectionLogic;

    protected PaymentDirectionLogic.Direction direction;

    @Inject
    public BaseSrcCardPresenter(Authenticator authenticator, StartPaymentRtDTO startPaymentRtDTO,
                                ICardsLogic cardsLogic, PaymentDirectionLogic paymentDirectionLogic,
                                PaymentDirectionLogic.Direction direction, IBankResLogic bankResLogic,
                                IMasterpassLogic masterpassLogic, IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, masterpassLogic, menuTemplatesLogic);
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.cardsLogic = cardsLogic;
        this.paymentDirectionLogic = paymentDirectionLogic;

        this.direction = direction;
        this.bankResLogic = bankResLogic;

        if (startPaymentRtDTO.getDst() != null) {
            dstBin = getDstBinInfo();
        }
    }

    @Override
    public void bindView(IBaseSrcCardView view) {
        super.bindView(view);

        view.initMasterpass();

        // Only a saved-card source (type card_id) is prefilled here; a typed card is handled as
        // the view reports PAN changes through onPanChanged.
        if (startPaymentRtDTO.getSrc() != null &&
                startPaymentRtDTO.getSrc().getType() == EnumCardType.card_id) {
            initWithCardId = true;
            // A null result from the synchronous lookup falls back to the asynchronous request,
            // which shows progress and sends failures to handleError.
            CardBasicDTO cardInfo = cardsLogic.getCardDetailsSync(startPaymentRtDTO.getSrc().getCardId());
            if (cardInfo != null) {
                initCard(cardInfo);
            } else {
                compositeSubscription.add(cardsLogic.getCardDetails(startPaymentRtDTO.getSrc().getCardId())
                        .compose(this.<CardBasicDTO>setDefaultSettingsWithProgress())
                        .subscribe(
                                loaded -> {
                                    initCard(loaded);
                                },
                                e -> handleError(e)));
            }
        }
    }

    /**
     * Takes the BIN from the request's source object rather than from the PAN, and passes
     * card=true so that handleBinInfo keeps the scan icon untouched and hides the Masterpass
     * offer.
     */
    private void initCard(CardBasicDTO cardInfo) {
        if (cardInfo != null) {
            view.showBrandIcon(CardType.cardTypeByPan(cardInfo.getPan()).getSmallIcon());
            view.setCard(cardInfo);
            BinDTO binDTO = getSrcBinInfo();
            handleBinInfo(cardInfo.getPan(), binDTO, true);
        }
    }

    @Override
    public void updateSourceCardAddInProfile(boolean addInProfile) {
        this.addInProfile = addInProfile;
    }

    @Override
    public void onPanChanged(String pan) {
        CardType cardType = CardType.cardTypeByPan(pan);
        view.showBrandIcon(cardType.getSmallIcon());

        // toBlocking().first() makes the calling thread wait for the BIN lookup before the view is
        // updated.
        BinDTO binDTO = cardsLogic.getSrcCardBinInfo(pan).toBlocking().first();
        handleBinInfo(pan, binDTO, false);
    }

    /**
     * card is true for a saved card and false for a typed PAN. The unsupported error appears only
     * once the PAN has at least 8 characters, so a 6-character PAN with an unsupported BIN shows
     * no error yet.
     */
    protected void handleBinInfo(String pan, BinDTO binDTO, boolean card) {
        srcBinInfo = binDTO;

        if (pan.length() >= 8 && !paymentDirectionLogic.isDirectionSupportedForSource(direction, binDTO)) {
            view.showPanError(R.string.fr_payment_error_pan_unsupported);
        }

        // An empty bank id or "default" counts as no bank. Otherwise the logo loads when none is
        // confirmed or when the bank changed: with lastAlias "A" and a confirmed logo, bank id "A"
        // loads nothing, while "B" clears the flag and loads.
        if (srcBinInfo != null && !TextUtils.isEmpty(srcBinInfo.getBankId()) && !"default".equals(srcBinInfo.getBankId())) {
            if (cardLogoExist && !srcBinInfo.getBankId().equals(lastAlias)) {
                cardLogoExist = false;
            }
            if (!cardLogoExist) {
                loadCardLogo(srcBinInfo.getBankId());
            }
        } else {
            // For a typed card with no usable bank, the logo flag resets and the scan icon
            // returns; a saved card leaves the view as it is.
            if (!card) {
                cardLogoExist = false;
                view.showCardScanIcon();
            }
        }

        // The Masterpass offer appears only for typed cards that canShowMasterpassForCard accepts
        // by brand, country and the view's payment direction.
        if (srcBinInfo != null && !card && canShowMasterpassForCard(binDTO.getBrandName(), binDTO.getCountryCode(), view.getPaymentDirection())) {
            view.showMasterpassCardAddInfo();
        } else {
            view.hideMasterpassCardAddInfo();
        }

        // The cardholder field exists only for BIN country "BLR"; validateCardholder and both
        // setSrc methods apply the same rule.
        if (srcBinInfo != null && "BLR".equals(srcBinInfo.getCountryCode())) {
            view.showCardholderField();
        } else {
            view.hideCardholderField();
        }

    }

    /**
     * Fetches on the io scheduler and hands the bitmap to the view on the main thread; the
     * subscription joins the presenter's compositeSubscription.
     */
    protected void loadCardLogo(String bankId) {
        compositeSubscription.add(bankResLogic.getBankLogoSmall(bankId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logo -> {
                    handleCardLogo(logo);
                }, throwable -> {
                    handleError(throwable);
                }));
    }

    protected void handleCardLogo(Bitmap logo) {

        view.setBankLogoImage(logo);
        view.showBankLogo();
    }

    /**
     * Remembers which bank id the confirmed logo belongs to, so handleBinInfo can detect a bank
     * change; it reads srcBinInfo, so handleBinInfo must have run first.
     */
    @Override
    public void setCardLogoExist(boolean exist) {
        cardLogoExist = exist;
        lastAlias = srcBinInfo.getBankId();
    }

    @Override
    public void setSrcCard(String pan, String expiry, String cvv, String cardholder) {
        String card_holder_set = cardholder;

        // The cardholder is sent only for "BLR" cards; for any other country it becomes null
        // whatever was typed, and a kept name has its extra spaces collapsed.
        if (!"BLR".equals(srcBinInfo.getCountryCode())) {
            card_holder_set = null;
        }

        if (!TextUtils.isEmpty(card_holder_set)) {
            card_holder_set = StringUtils.replaceExtraSpaces(card_holder_set.toString());
        }

        // A new SrcCardInfoRtDTO replaces any earlier source and carries the current addInProfile
        // choice.
        startPaymentRtDTO.setSrc(new SrcCardInfoRtDTO(pan, expiry, cvv, card_holder_set, addInProfile));
        openNextFragment();
    }

    @Override
    public void setSrcCardId(String expiry, String cvv, String cardholder) {
        String card_holder_set = cardholder;

        if (!"BLR".equals(srcBinInfo.getCountryCode())) {
            card_holder_set = null;
        }

        // A non-empty "BLR" cardholder is also saved for the card id through updateCardHolder; the
        // existing source object is then updated in place, not replaced.
        if (!TextUtils.isEmpty(card_holder_set)) {
            card_holder_set = StringUtils.replaceExtraSpaces(card_holder_set.toString());
            cardsLogic.updateCardHolder(startPaymentRtDTO.getSrc().getCardId(), card_holder_set);
        }

        startPaymentRtDTO.getSrc().setExpiry(expiry);
        startPaymentRtDTO.getSrc().setCsc(cvv);
        // For cards from any country other than "BLR", this clears the stored cardholder to null.
        startPaymentRtDTO.getSrc().setCardholder(card_holder_set);
        openNextFragment();
    }

    /**
     * Checks run in this order: PAN format for typed cards only, then BIN presence, then direction
     * support; showError false validates without showing errors.
     */
    @Override
    public boolean validatePan(String pan, boolean showError) {
        // A saved card skips only the format check; BIN presence and direction support still apply
        // to it.
        if (!initWithCardId && !CardsUtils.isPanValid(pan)) {
            if (showError) {
                view.showPanError(R.string.fr_payment_error_pan_incorrect);
            }
            return false;
        }

        if (srcBinInfo == null) {
            if (showError) {
                view.showPanError(R.string.fr_payment_error_pan_unsupported);
            }
            return false;
        }

        if (!paymentDirectionLogic.isDirectionSupportedForSource(direction, srcBinInfo)) {
            if (showError) {
                view.showPanError(R.string.fr_payment_error_pan_unsupported);
            }
            return false;
        }

        return true;
    }

    /**
     * Unlike validatePan, this and validateCvc always show their error on failure.
     */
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
        // Only "BLR" cards are checked; all others pass. After the spaces are collapsed, the name
        // must be exactly two words of 2 to 20 characters: "AB CDE" passes, "ABC" or "AB CD EF"
        // fails with the empty message, and "A BCD" fails with the length message.
        if (srcBinInfo != null && "BLR".equals(srcBinInfo.getCountryCode())) {
            if (TextUtils.isEmpty(cardholder)) {
                view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
                return false;
            }

            cardholder = StringUtils.replaceExtraSpaces(cardholder.toString());
            String[] parts = cardholder.split(" ");
            if (parts.length != 2) {
                view.showCardholderError(R.string.fr_payment_error_cardholder_empty);
                return false;
            }

            if (parts[0].length() < 2 || parts[0].length() > 20 ||
                    parts[1].length() < 2 || parts[1].length() > 20) {
                view.showCardholderError(R.string.fr_payment_error_cardholder_wrong_length);
                return false;
            }
        }

        return true;
    }

    /**
     * The next screen depends on the direction alone; a direction missing from the switch opens
     * nothing.
     */
    protected void openNextFragment() {
        switch (direction) {
            case CARD_TO_CARD:
                if (startPaymentRtDTO.getDst() == null) {
                    if (isAuthorizedUser()) {
                        view.openFragment(Card2CardChooseDstCardFragment.newInstance());
                    } else {
                        view.openFragment(Card2CardDstCardFragment.newInstance());
                    }
                } else {
                    // Source and destination in different BIN countries, for example "KAZ" to
                    // "BLR", go to the billing address screen first; equal countries, or no
                    // dstBin, go straight to the amount.
                    if (dstBin != null && !TextUtils.equals(srcBinInfo.getCountryCode(), dstBin.getCountryCode())) {
                        view.openFragment(Card2CardBillingAddressFragment.newInstance());
                    } else {
                        view.openFragment(Card2CardAmountFragment.newInstance());

                    }
                }
                break;
            case CARD_TO_CARD_INT:
                if (startPaymentRtDTO.getDst() == null) {
                    if (isAuthorizedUser()) {
                        // An authorized user reaches the card chooser only if
                        // checkDstCardForAuthUser finds at least one usable saved card.
                        checkDstCardForAuthUser();
                    } else {
                        view.openFragment(Card2CardDstCardFragment.newInstance());

                    }
                } else {
                    view.openFragment(Card2CardAmountFragment.newInstance());

                }
                break;
            case CARD_TO_CASH:
                // Cash payouts from a "KAZ" card use the Kazpost sender screen; every other
                // country goes to the direction picker.
                switch (srcBinInfo.getCountryCode()) {
                    case "KAZ":
                        view.openFragment(Card2CashKazpostSenderFragment.newInstance());
                        break;
                    default:
                        view.openFragment(Card2CashDirectionFragment.newInstance());
                        break;
                }
                break;
            case CARD_TO_MOBILE:
                view.openFragment(Card2MobileProvidersFragment.newInstance());
                break;
            case CARD_TO_WALLET:
                view.openFragment(Card2WalletListFragment.newInstance());
                break;
            case CARD_TO_LOGIN:
                view.openFragment(Card2LoginNumberFragment.newInstance());
                break;
        }
    }

    /**
     * Keeps the saved cards that are not blocked, not expired, not the source card itself and
     * supported as a destination for this source BIN, then passes the collected list to
     * handleCheckCardResult on the main thread.
     */
    private void checkDstCardForAuthUser() {
        compositeSubscription.add(cardsLogic.getCards()
                .flatMap(items ->
                        Observable.from(items)
                                .filter(item -> {
                                    if (item.getBlocked()) {
                                        return false;
                                    }
                                    if (item.getExpired()) {
                                        return false;
                                    }
                                    if (item.getId().equals(startPaymentRtDTO.getSrc().getCardId())) {
                                        return false;
                                    }
                                    return paymentDirectionLogic.isDirectionSupportedForSourceAndDestination(direction, srcBinInfo, item.getBinDTO());
                                })
                                .toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        cards -> {
                            handleCheckCardResult(cards);
                        },
                        e -> handleError(e)
                ));
    }

    /**
     * One or more remaining cards open the chooser; an empty or null list opens manual card entry.
     */
    final void handleCheckCardResult(List<CardBasicDTO> cards) {
        if (cards != null && cards.size() > 0) {
            view.openFragment(Card2CardChooseDstCardFragment.newInstance());
        } else {
            view.openFragment(Card2CardDstCardFragment.newInstance());
        }
    }

    /**
     * Both BIN lookups go through cardsLogic.getBinInfo with the request's destination or source
     * object.
     */
    private BinDTO getDstBinInfo() {
        return cardsLogic.getBinInfo(startPaymentRtDTO.getDst());
    }

    private BinDTO getSrcBinInfo() {
        return cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }
}

/*
 * Drives the screen that picks where a card-to-cash transfer goes: country, payment system, city,
 * currency, and then the fee for the entered amount. The constructor resolves the source card's
 * BIN once, and bindView turns it into the list of supported payment menu items that the country
 * list and the KAZPOST amount limits read from. For KAZPOST, loadCommissionRules must have stored
 * a rule before loadCommission can compute the fee locally. Other systems ask InfoWorker for the
 * partner fee. nextToKazpost writes the amount into the shared payment bean and opens the sender
 * screen.
 */
package com.renbetor.sendme.view.payment.card2cash.direction;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.InfoWorker;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CommissionRuleDTO;
import com.renbetor.openapi.dto.info.Country;
import com.renbetor.openapi.dto.info.PartnerCommission;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CitySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CountrySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CurrencySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.KazpostCountry;
import com.renbetor.sendme.view.payment.card2cash.direction.model.PaymentSystem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.SystemSelectItem;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class Card2CashDirectionPresenter extends BasePresenter<ICard2CashDirectionView> implements ICard2CashDirectionPresenter {

    /**
     * Held apart from compositeSubscription so each new fee request can cancel the one before it,
     * and so unbindView can cancel it too.
     */
    private Subscription commissionSubscription = null;
    /**
     * Last fee response from the partner service, written in loadCommission for systems other than
     * KAZPOST.
     */
    private PartnerCommission partnerCommission = null;

    private List<PaymentMenuItemDTO> paymentMenuItems = null;

    /**
     * Fee rule for KAZPOST; while it is null, the KAZPOST branch of loadCommission emits nothing.
     */
    private CommissionRuleDTO commissionRule = null;

    private StartPaymentRtDTO paymentBean;

    PaymentMenuItemDTO paymentMenu = null;

    private ICommissionLogic commissionLogic;
    private ICardsLogic cardsLogic;
    private MenuWorker menuWorker;
    private InfoWorker infoWorker;

    /**
     * Resolves the card-to-cash menu direction and the payments that the source card supports.
     */
    PaymentDirectionLogic paymentDirectionLogic;

    private BinDTO srcBinInfo = null;

    @Inject
    public Card2CashDirectionPresenter(Authenticator mAuthenticator,
                                       StartPaymentRtDTO paymentBean,
                                       ICommissionLogic commissionLogic,
                                       ICardsLogic cardsLogic,
                                       MenuWorker menuWorker,
                                       InfoWorker infoWorker,
                                       PaymentDirectionLogic paymentDirectionLogic) {
        super(mAuthenticator);
        this.paymentBean = paymentBean;
        this.commissionLogic = commissionLogic;
        this.cardsLogic = cardsLogic;
        this.menuWorker = menuWorker;
        this.infoWorker = infoWorker;
        this.paymentDirectionLogic = paymentDirectionLogic;
        // The BIN info is looked up once here from the source card already set on the shared
        // payment bean, so that bean must hold the source before construction.
        srcBinInfo = cardsLogic.getBinInfo(paymentBean.getSrc());
    }

    @Override
    public void bindView(ICard2CashDirectionView view) {
        super.bindView(view);
        // Filling paymentMenuItems here is what later lookups rely on, so countries, getMinAmount
        // and getMaxAmount should only be called after the view is bound.
        initSupportedPaymentItems();
    }

    @Override
    public void unbindView() {
        // Cancelling here keeps a fee result that arrives late from reaching the view after it is
        // unbound.
        if(commissionSubscription != null && !commissionSubscription.isUnsubscribed())
            commissionSubscription.unsubscribe();
        super.unbindView();
    }

    private void initSupportedPaymentItems() {
        // Computed only on the first bind; binding the view again reuses the same list.
        if (paymentMenuItems == null) {
            PaymentMenuItemDTO paymentDirection = paymentDirectionLogic
                    .directionForSource(PaymentDirectionLogic.Direction.CARD_TO_CASH, srcBinInfo);
            paymentMenuItems = paymentDirectionLogic
                    .getPaymentsSupportedForSource(paymentDirection, srcBinInfo);
        }
    }

    /**
     * Maps each menu item's payment id to a PaymentSystem and drops ids that have no match. The
     * result is an empty list if the items were never initialized.
     */
    private List<PaymentSystem> getSupportedPaymentSystems() {
        List<PaymentSystem> systems = new ArrayList<>();
        if (paymentMenuItems != null) {
            for (PaymentMenuItemDTO item : paymentMenuItems) {
                PaymentSystem paymentSystem = PaymentSystem.getPaymentSystemByPaymentId(paymentDirectionLogic
                        .getPaymentIdFromItem(item));
                if (paymentSystem != null) {
                    systems.add(paymentSystem);
                }
            }
        }
        return systems;
    }

    /**
     * Returns the first menu item whose payment id equals the system's id, or null if none
     * matches. It iterates paymentMenuItems directly, so that list must already be filled by
     * bindView.
     */
    private PaymentMenuItemDTO getPaymentItemForPaymentSystem(PaymentSystem paymentSystem) {
        for (PaymentMenuItemDTO paymentItem : paymentMenuItems) {
            if (paymentDirectionLogic.getPaymentIdFromItem(paymentItem).equals(paymentSystem.paymentId)) {
                return paymentItem;
            }
        }
        return null;
    }

    @Override
    public Observable<List<CountrySelectItem>> countries(boolean loadFullList) {
        List<Observable<CountrySelectItem>> countryList = new ArrayList<>();
        for (PaymentSystem paymentSystem : getSupportedPaymentSystems()) {
            switch (paymentSystem) {
                case KAZPOST:
                    // Only KAZPOST adds its own country. Any other supported system adds nothing,
                    // so without the full list the result may be empty.
                    countryList.add(Observable.just(new CountrySelectItem(KazpostCountry.country)));
                    break;
            }
        }
        if (loadFullList) {
            countryList.add(Observable.from(new CountrySelectItem[]{
                    new CountrySelectItem(new Country("AZE", "Азербайджан")),
                    new CountrySelectItem(new Country("ARM", "Армения")),
                    new CountrySelectItem(new Country("BLR", "Беларусь")),
                    new CountrySelectItem(new Country("GEO", "Грузия")),
                    new CountrySelectItem(new Country("KAZ", "Казахстан")),
                    new CountrySelectItem(new Country("KGZ", "Кыргызстан")),
                    new CountrySelectItem(new Country("MDA", "Молдавия")),
                    new CountrySelectItem(new Country("TJK", "Таджикистан")),
                    new CountrySelectItem(new Country("UZB", "Узбекистан")),
                    new CountrySelectItem(new Country("TKM", "Туркмения")),
                    new CountrySelectItem(new Country("UKR", "Украина")),
            }));
        }

        // merge subscribes to the sources in order, and these sources emit as soon as they are
        // subscribed. The first item for each ISO3 code is kept, so a payment-system country wins
        // over the fixed entry with the same code.
        return Observable.merge(countryList).distinct(country -> country.country.getIso3()).toList();
    }

    @Override
    public Observable<List<SystemSelectItem>> systems(String country, boolean loadFullList) {
        // A String switch throws NullPointerException on null, so country must not be null.
        switch (country) {
            case "KAZ":
                // Kazakhstan offers KAZPOST, plus Western Union and MoneyGram in full mode. Every
                // other country gets those two only in full mode and an empty list otherwise.
                return Observable.just(loadFullList ?
                        Arrays.asList(PaymentSystem.KAZPOST, PaymentSystem.WESTERN_UNION, PaymentSystem.MONEYGRAM) :
                        Arrays.asList(PaymentSystem.KAZPOST))
                        .flatMap(systems -> Observable.from(systems)
                                .map((system) -> new SystemSelectItem(system)).toList());
            default:
                return Observable.just(loadFullList ?
                        Arrays.asList(PaymentSystem.WESTERN_UNION, PaymentSystem.MONEYGRAM) :
                        new ArrayList<PaymentSystem>())
                        .flatMap(systems -> Observable.from(systems)
                                .map((system) -> new SystemSelectItem(system)).toList());
        }
    }

    @Override
    public Observable<List<CitySelectItem>> cities(PaymentSystem system, String country) {
        switch (system) {
            default:
                // Completes without emitting, so subscribers receive no city list for any system.
                return Observable.empty();
        }
    }

    @Override
    public Observable<List<CurrencySelectItem>> currencies(PaymentSystem system, String country, String city) {
        switch (system) {
            case KAZPOST:
                // KAZPOST is paid out only in tenge. Every other system completes without emitting
                // a currency list.
                return Observable.just(Arrays.asList(Currency.getInstance("KZT")))
                        .flatMap(currencies -> Observable.from(currencies)
                                .map((currency) -> new CurrencySelectItem(currency)).toList());
            default:
                return Observable.empty();
        }
    }

    @Override
    public void loadCommissionRules(PaymentSystem system, String currencyCode) {
        switch (system) {
            case KAZPOST:
                // On error, handleError runs and the rule stored earlier stays in place. A later
                // loadCommission will then still use that older rule.
                compositeSubscription.add(commissionLogic
                        .updateCommissionRules(system.paymentId, currencyCode)
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe((rule) -> {
                                    commissionRule = rule;
                                    view.requestFocusOnAmount();
                                },
                                (error) -> {
                                    handleError(error, o -> view.requestFocusOnAmount());
                                }));
                break;
            default:
                // Clearing the rule stops a KAZPOST rule from lingering after the user switches to
                // another system.
                commissionRule = null;
                view.requestFocusOnAmount();
        }
    }

    @Override
    public void loadCommission(final PaymentSystem system, String country,
                               String city, final String currencyCode, final int amount) {
        if (system == null) {
            return;
        }
        switch (system) {
            case KAZPOST:
                // Only the latest amount's fee should reach the view, so the request still in
                // flight is cancelled first.
                if(commissionSubscription != null && !commissionSubscription.isUnsubscribed()) {
                    commissionSubscription.unsubscribe();
                }
                commissionSubscription = Observable.just(amount)
                        .filter(a -> commissionRule != null)
                        .map((a) -> commissionLogic.getComissionForAmount(amount, commissionRule))
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe((commissionAmount) -> {
                            // The total is the entered amount plus the computed fee. For example,
                            // amount 10000 with fee 150 shows 10150 in the same currency.
                            view.setTotalAmount(amount + commissionAmount, currencyCode);
                            view.setCommission(commissionAmount, currencyCode);
                            view.requestFocusOnAmount();
                        });
                break;
            default:
                if(commissionSubscription != null && !commissionSubscription.isUnsubscribed()) {
                    commissionSubscription.unsubscribe();
                }
                // Both bounds are 0 for systems other than KAZPOST, so here only an amount of 0
                // passes. Any other amount shows the amount error and sets both fields to 0 RUB.
                if (!isAmountValid(system, currencyCode, amount)) {
                    view.setCommission(0, "RUB");
                    view.setTotalAmount(0, "RUB");
                    view.requestFocusOnAmount();
                } else {
                    // The partner fee is requested with RUB as the sending currency. The total and
                    // commission strings in the response are parsed as integers.
                    commissionSubscription = infoWorker.commissionByPartner(system.type, country,
                            city, currencyCode, String.valueOf(amount), "RUB", null)
                            .compose(setDefaultSettingsWithProgress())
                            .doOnNext((partnerCommission) -> this.partnerCommission = partnerCommission)
                            .doOnNext((partnerCommission) ->
                                    view.setTotalAmount(
                                            Integer.parseInt(partnerCommission.getTotalAmount()),
                                            partnerCommission.getCurrency()))
                            .subscribe((partnerCommission) -> {
                                        view.setCommission(Integer.parseInt(partnerCommission.getCommission()),
                                                partnerCommission.getCurrency());
                                        view.requestFocusOnAmount();
                                    },
                                    (error) -> handleError(error, o -> view.requestFocusOnAmount()));
                }
        }
    }

    /**
     * The minimum is checked before the maximum, so at most one error is shown. Each failure also
     * reports the formatted limit to the view.
     */
    protected boolean isAmountValid(PaymentSystem system, String currency, int amount) {
        int minAmount = getMinAmount(system, currency);
        if (amount < minAmount) {
            view.showAmountError(R.string.fr_payment_error_amount_min, MoneyUtil.formatMoney(minAmount));
            return false;
        }
        int maxAmount = getMaxAmount(system, currency);
        if (amount > maxAmount) {
            view.showAmountError(R.string.fr_payment_error_amount_max, MoneyUtil.formatMoney(maxAmount));
            return false;
        }
        return true;
    }

    protected int getMinAmount(PaymentSystem system, String currency) {
        switch (system) {
            case KAZPOST:
                // The KAZPOST minimum comes from the "minValue" format option of the matching menu
                // item's amount parameter. For example, "100" gives 100.
                return Integer.parseInt(getPaymentItemForPaymentSystem(system).getPayment().getAmountParameter().getFormat().getFormatOptions().get("minValue"));
            default:
                return 0;
        }
    }

    protected int getMaxAmount(PaymentSystem system, String currency) {
        switch (system) {
            case KAZPOST:
                // Same lookup as the minimum, but reads the "maxValue" option.
                return Integer.parseInt(getPaymentItemForPaymentSystem(system).getPayment().getAmountParameter().getFormat().getFormatOptions().get("maxValue"));
            default:
                return 0;
        }
    }

    @Override
    public void nextToKazpost(int amount) {
        // Earlier parameters are cleared so the sender screen starts from the amount alone.
        paymentBean.clearParameters();
        paymentBean.setAmount(String.valueOf(amount));
        view.openFragment(Card2CashKazpostSenderFragment.newInstance());
    }

    @Override
    public void handleError(Throwable e) {
        // The one-argument form always returns focus to the amount field after the base error
        // handling.
        super.handleError(e, o -> view.requestFocusOnAmount());
    }
}

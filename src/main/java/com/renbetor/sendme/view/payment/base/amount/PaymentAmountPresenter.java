/*
 * Drives a payment amount screen: it fills the shared start-payment request with currency, payment
 * id, amount and commission, checks the amount against menu and commission limits, and starts,
 * accepts or declines the payment. bindView must run first, since it looks up the menu item and
 * subscribes to commission rules and to typed amounts. Each amount is written into the request at
 * once but recalculated only after 400 ms without typing. Starting goes through amount and CVC
 * checks, and the returned state may show an offer that acceptPayment or declinePayment then
 * answers; subclasses supply the currency.
 */
package com.renbetor.sendme.view.payment.base.amount;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CommissionRuleDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.data.TempData;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.model.CurrencyType;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public abstract class PaymentAmountPresenter<T extends IPaymentAmountView>
        extends BasePresenter<T>
        implements IPaymentAmountPresenter<T> {

    /**
     * Carries each typed amount from onAmountChanged into the debounced commission pipeline set up
     * in bindView; amounts sent before bindView reach no subscriber.
     */
    private PublishSubject<Integer> amountChanges = PublishSubject.create();
    protected PaymentDirectionLogic paymentDirectionLogic;
    protected PaymentMenuItemDTO paymentMenuItem;
    protected ICommissionLogic commissionLogic;
    protected IPaymentLogic paymentLogic;
    /**
     * Whole rule set from updateCommissionRules; stays null until that first response arrives, and
     * getProviderAlias falls back while it is.
     */
    protected CommissionRuleDTO commissionRule;
    protected StartPaymentRtDTO startPaymentRtDTO;
    protected ICardsLogic cardsLogic;

    public PaymentAmountPresenter( Authenticator authenticator,
                                   StartPaymentRtDTO startPaymentRtDTO,
                                  ICommissionLogic commissionLogic,
                                  IPaymentLogic paymentLogic,
                                  PaymentDirectionLogic paymentDirectionLogic,
                                   ICardsLogic cardsLogic) {
        super(authenticator);
        this.startPaymentRtDTO = startPaymentRtDTO;
        this.commissionLogic = commissionLogic;
        this.paymentLogic = paymentLogic;
        this.paymentDirectionLogic = paymentDirectionLogic;
        this.cardsLogic = cardsLogic;
    }

    @Override
    public void bindView(T view) {
        super.bindView(view);
        view.setCurrency(getCurrency());
        startPaymentRtDTO.setCurrency(getCurrency().name());
        startPaymentRtDTO.setPaymentId(getPaymentId());
        // Needed by isAmountValid, which rejects every amount while this lookup gives null.
        paymentMenuItem = paymentDirectionLogic.getPaymentMenuItemByPaymentId(getPaymentId());
        // The amount is stored in the request before the debounce, so startPayment sees the last
        // typed value, while commission is recalculated only once typing pauses for 400 ms; typing
        // 1, 10, 100 quickly stores each but calculates for 100 only.
        compositeSubscription.addAll(
                commissionLogic.updateCommissionRules(startPaymentRtDTO)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::handleCommissionRule, this::handleError
                        ),

                commissionCalculation(amountChanges.map(String::valueOf)
                        .doOnNext(startPaymentRtDTO::setAmount)
                        .map(Integer::parseInt)
                        .debounce(400, TimeUnit.MILLISECONDS)
                )
        );
    }

    /**
     * Shows the amount a repeated payment brings in the request; shown, it is counted like a typed
     * one. For the steps whose view takes the request's minor units, after bindView.
     */
    protected void showAmount() {
        if (getAmount() != null) {
            view.setAmount(Integer.parseInt(getAmount()));
        }
    }


    @Override
    public void onAmountChanged(int amount) {
        amountChanges.onNext(amount);
    }

    /**
     * Lets subclasses feed other amount streams into the same calculation, which uses the rule set
     * last stored in the field; errors are only printed, which ends that subscription.
     */
    protected Subscription commissionCalculation(Observable<Integer> calculationObservable) {
        return calculationObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer value) -> {
                            commissionCalculation(commissionRule, value);
                        }, Throwable::printStackTrace
                );
    }


    protected boolean isAmountValid(int amount) {
        if (paymentMenuItem == null) {
            return false;
        }

        // The lower bound is the stricter of the menu's minValue and the commission rule's
        // minimum, so 100 and 500 give 500; the upper bound comes from the commission rule alone.
        int minAmount = getCommonMinAmount();
        if(amount < minAmount){
            view.showAmountError(R.string.fr_payment_error_amount_min, MoneyUtil.formatMoney(minAmount));
            return false;
        }

        int maxAmount = getCommonMaxAmount();
        if(amount > maxAmount){
            view.showAmountError(R.string.fr_payment_error_amount_max, MoneyUtil.formatMoney(maxAmount));
            return false;
        }

        return true;
    }

    private int getCommonMinAmount(){
        return Math.max(getMinAmount(), commissionLogic.getComissionMinValue(commissionRule));
    }

    private int getCommonMaxAmount(){
        return commissionLogic.getComissionMaxValueWithoutCommission(commissionRule);
    }

    protected String getAmount() {
        return startPaymentRtDTO.getAmount();
    }

    @Override
    public Country getSrcCountry() {
        return null;
    }

    protected int getMinAmount() {
        return Integer.parseInt(paymentMenuItem.getPayment().getAmountParameter().getFormat().getFormatOptions().get("minValue"));
    }

    protected int getMaxAmount() {
        return Integer.parseInt(paymentMenuItem.getPayment().getAmountParameter().getFormat().getFormatOptions().get("maxValue"));
    }

    @Override
    public void startPayment() {
        int amount = 0;
        try {
            // A null or non-numeric amount leaves 0, which is then validated like any typed value.
            amount = Integer.parseInt(getAmount());
        } catch (Exception e) {
            //ignore exception:
        }



        // isPaymentValid runs only after the amount passes, and may open a CVC dialog that retries
        // this whole method.
        if (isAmountValid(amount) &&
                isPaymentValid()) {

            compositeSubscription.add(
                    paymentLogic.startPayment(
                            startPaymentRtDTO
                    )
                    .doOnSubscribe(() -> {
                        // Logged on subscription, so only when the request is actually sent.
                        Application.applicationComponent().analytics().logPaymentStart(
                                startPaymentRtDTO.getPaymentId());
                    })
                    .compose(setDefaultSettingsWithProgress())
                    .subscribe(
                                    paymentStateDTO -> {
                                        // The token is saved before the state is handled, so it is
                                        // stored even when the state is not an offer.
                                        saveToken();
                                        handlePaymentState(paymentStateDTO);
                                    }, this::handleError
                            ));
        }
    }

    @Override
    public void acceptPayment() {

        compositeSubscription.add(
                paymentLogic.acceptPayment()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                        this::handlePaymentState,
                                        this::handleError
                        ));

    }

    @Override
    public void declinePayment() {


        compositeSubscription.add(
                paymentLogic.declinePayment()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                paymentState -> {
                                    // The declined state's contents are not used; only the
                                    // progress indicator is hidden.
                                    view.hideProgress();
                                }, this::handleError));
    }

    protected void handleCommissionRule(CommissionRuleDTO commissionRule) {
        this.commissionRule = commissionRule;
    }

    /**
     * Invalid amounts show and send zero commission and total; amount 1000 with a rule giving
     * commission 50 shows total 1050 and writes "50" into the request. The returned value is the
     * commission, not the total.
     */
    protected Integer commissionCalculation(CommissionRuleDTO commissionRules, Integer amount) {
        int total = 0;
        int commission = 0;
        if(isAmountValid(amount)) {
            CommissionRuleDTO.RuleDTO commissionRule = commissionLogic.getCommissionRuleForAmount(amount, commissionRules);
            // Resolves to the RuleDTO overload, which only updates the shown commission info and
            // leaves the stored rule set unchanged.
            handleCommissionRule(commissionRule);
            commission = commissionLogic.calculateCommission(amount, commissionRule);
            total = commission + amount;
        }

        view.setTotalAmount(total);
        view.setCommission(commission);
        startPaymentRtDTO.setCommission(String.valueOf(commission));

        return commission;
    }


    protected void handleCommissionRule(CommissionRuleDTO.RuleDTO commissionRule) {
        if (commissionRule == null) {
            return;
        }
        double percent = commissionRule.getCommissionValue().getPercentValue();
        int add = commissionRule.getCommissionValue().getAddValue().intValue();
        // Add and min values are truncated to int before display.
        int min = commissionRule.getCommissionValue().getMinValue().intValue();

        view.setCommissionInfo(percent, add, min);
    }

    protected boolean isPaymentValid() {
        // A saved-card source is sent by id, so any PAN is cleared from it.
        if (startPaymentRtDTO.getSrc().getType() == EnumCardType.card_id) {
            startPaymentRtDTO.getSrc().setPan(null);
        }

        return checkCvc();
    }

    private boolean checkCvc() {
        // Only a three-character CSC passes; otherwise the user is asked, and the callback stores
        // the answer and calls startPayment again, revalidating everything.
        if (startPaymentRtDTO.getSrc().getCsc() == null ||
                startPaymentRtDTO.getSrc().getCsc().length() != 3) {
            view.showCvcDialog(cvc -> {
                startPaymentRtDTO.getSrc().setCsc(cvc);
                startPayment();
            });
            return false;
        }
        return true;
    }

    protected void handlePaymentState(PaymentStateDTO paymentStateDTO) {
        // Only OFFER produces a view update; other states are ignored here, which subclasses may
        // change by overriding.
        switch (paymentStateDTO.getState()) {
            case OFFER:
                int amount = paymentStateDTO.getAmount();
                int commission = paymentStateDTO.getCommission();
                CurrencyType currencyType = CurrencyType.getType(paymentStateDTO.getCurrency());

                view.showOffer(amount, commission, currencyType);
                break;

            default:
                break;
        }
    }

    @Override
    public String getProviderAlias(){
       if(commissionRule != null){
           return commissionRule.getProviderAlias();
       }
       // Alias used until commission rules have loaded.
       return "list-intervale";
    }

    protected abstract CurrencyType getCurrency();

    public void saveToken(){
        // The token is kept only for an authorized user who asked to add the source card to the
        // profile or who pays to a card destination.
        if (isAuthorizedUser()) {
            if ((startPaymentRtDTO.getSrc() != null && startPaymentRtDTO.getSrc().isAddToProfile()) || (startPaymentRtDTO.getDst() != null && startPaymentRtDTO.getDst().getType() == EnumDstFunds.card)) {
                new TempData(view.context()).savePaymentToken(paymentLogic.getToken());
            }
        }
    }
}

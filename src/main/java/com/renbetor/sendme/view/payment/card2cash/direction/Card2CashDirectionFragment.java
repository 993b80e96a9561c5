/*
 * Runs the screen for a card-to-cash transfer where the user picks a payout country, a transfer
 * system, optionally a city, and a currency, then types an amount and moves on. The choices
 * cascade: each setter clears every deeper choice and asks the presenter for the next level's
 * options, which are fed into a reusable select fragment, and a list with exactly one entry is
 * picked automatically. One shared subscription holds whichever option load is current, so
 * starting a new load cancels the one before it. Amount edits are debounced into commission
 * requests, and the presenter reports back through setCommission, setTotalAmount and
 * showAmountError.
 */
package com.renbetor.sendme.view.payment.card2cash.direction;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.openapi.dto.info.City;
import com.renbetor.openapi.dto.info.Country;
import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.MoneyUtil;
import com.renbetor.sendme.view.commission.CommissionMainFragment;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CitySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CountrySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CurrencySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.PaymentSystem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.SystemSelectItem;
import com.renbetor.sendme.view.select.ObservableSelectFragment;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Currency;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class Card2CashDirectionFragment extends BasePaymentChildFragment implements ICard2CashDirectionView {

    @Inject protected Card2CashDirectionPresenter presenter;

    @BindView(R.id.progress_bar) protected ProgressBar progressBar;

    @BindView(R.id.country_field) protected EditTextFieldView countryField;
    @BindView(R.id.system_field) protected EditTextFieldView systemField;


    @BindView(R.id.city_layout) protected RelativeLayout cityLayout;
    @BindView(R.id.city_field) protected EditTextFieldView cityField;
    @BindView(R.id.currency_field) protected EditTextFieldView currencyField;
    @BindView(R.id.amount_field) protected EditTextFieldView amountField;
    @BindView(R.id.commission_field) protected EditTextFieldView commissionField;
    @BindView(R.id.total_amount_field) protected EditTextFieldView totalAmountField;

    @BindView(R.id.info_text_view) protected TextView infoTextView;
    @BindView(R.id.next_button) protected Button nextButton;

    /**
     * Each of the four choices is kept next to the select fragment that offers its options. The
     * fragments are created once per fragment instance, so their items and listeners survive a
     * view rebuild.
     */
    protected Country selectedCountry = null;
    protected ObservableSelectFragment<CountrySelectItem> selectCountryFragment = new ObservableSelectFragment<>();

    protected PaymentSystem selectedPaymentSystem = null;
    protected ObservableSelectFragment<SystemSelectItem> selectSystemFragment = new ObservableSelectFragment<>();

    protected City selectedCity = null;
    protected ObservableSelectFragment<CitySelectItem> selectCityFragment = new ObservableSelectFragment<>();

    protected Currency selectedCurrency = null;
    protected ObservableSelectFragment<CurrencySelectItem> selectCurrencyFragment = new ObservableSelectFragment<>();

    /**
     * Holds the latest option load (countries, systems, cities or currencies). The amount stream
     * is kept in a separate field so that replacing an option load never stops commission updates.
     */
    private Subscription subscription = null;
    private Subscription amountSubscription = null;

    /**
     * Read from a boolean resource and passed unchanged to the presenter's country and system
     * queries.
     */
    private boolean withFake = false;

    public static Card2CashDirectionFragment newInstance() {
        return new Card2CashDirectionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onViewCreated, which uses the presenter.
        getPaymentComponent().inject(this);

        withFake = getResources().getBoolean(R.bool.with_fake_card2cash);

        selectCountryFragment.setTitle("Страна выдачи");
        // Each select fragment calls back into the matching setter, so choosing from a list takes
        // the same path as an automatic selection.
        selectCountryFragment.setOnItemSelectionListener(item -> setSelectedCountry(item.country));

        selectSystemFragment.setTitle("Система перевода");
        selectSystemFragment.setOnItemSelectionListener(item -> setSelectedSystem(item.system));

        selectCityFragment.setTitle("Город выдачи");
        selectCityFragment.setOnItemSelectionListener(item -> setSelectedCity(item.city));

        selectCurrencyFragment.setTitle("Валюта выдачи");
        selectCurrencyFragment.setOnItemSelectionListener(item -> setSelectedCurrency(item.currency));
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_card2cash_direction, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is bound before any load starts, so presenter callbacks have a target.
        presenter.bindView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            infoTextView.setText(Html.fromHtml(getString(R.string.payment_card_to_cash_direction_commission), Html.FROM_HTML_MODE_LEGACY));
        } else {
            infoTextView.setText(Html.fromHtml(getString(R.string.payment_card_to_cash_direction_commission)));
        }


        // Text changes are turned into an int amount, debounced for 400 ms, and dropped until both
        // a system and a currency are chosen. For example, typing "1", "12", "125" quickly sends
        // only 125. The observeOn is needed because debounce emits on a background scheduler, and
        // updateCommission leads to UI updates.
        amountSubscription = RxTextView.textChanges(amountField.getEditText())
                .map(o -> String.valueOf(o))
                .map(amount -> MoneyUtil.getIntFromMoneyStringValue(amount))
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter(amount -> selectedPaymentSystem != null)
                .filter(amount -> selectedCurrency != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(amount -> {
                    updateCommission(amount);
                });

        // Countries are loaded only when none is chosen yet, so a rebuilt view keeps the existing
        // choice and its list without a new request.
        if(selectedCountry == null) {
            setSubscription(
                    selectCountryFragment.setObservable(presenter.countries(withFake))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    o -> { setCountries(o); },
                                    o -> { o.printStackTrace(); }
                            )
            );
        }


        // The city row starts hidden, and setSelectedSystem hides it again each time it runs.
        cityLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Both streams are stopped before the presenter is unbound, so no late result reaches a
        // view that is being torn down.
        unsubscribe();
        if(amountSubscription != null && !amountSubscription.isUnsubscribed()) {
            amountSubscription.unsubscribe();
        }
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        nextButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        nextButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.country_field)
    protected void onCountryClicked() {
        openFragment(selectCountryFragment);
    }

    @OnClick(R.id.system_field)
    protected void onSystemClicked() {
        // The systems list depends on the country, so without a country the user only gets a
        // dialog and the picker does not open.
        if(selectedCountry == null) {
            new InfoDialogBuilder(getFragmentManager())
                    .setMessage("Выберите страну выдачи.")
                    .setLeftButtonCaption(getString(android.R.string.ok))
                    .setLeftButtonAction(DismissInterface::_dismiss)
                    .show();
            return;
        }
        openFragment(selectSystemFragment);
    }

    @OnClick(R.id.city_field)
    protected void onCityClicked() {
        // Cities and currencies are both loaded for a given country and system, so both must be
        // chosen first.
        if(selectedCountry == null || selectedPaymentSystem == null) {
            new InfoDialogBuilder(getFragmentManager())
                    .setMessage("Выберите страну выдачи и систему перевода.")
                    .setLeftButtonCaption(getString(android.R.string.ok))
                    .setLeftButtonAction(DismissInterface::_dismiss)
                    .show();
            return;
        }
        openFragment(selectCityFragment);

    }

    @OnClick(R.id.currency_field)
    protected void onCurrencyClicked() {
        if(selectedCountry == null || selectedPaymentSystem == null) {
            new InfoDialogBuilder(getFragmentManager())
                    .setMessage("Выберите страну выдачи и систему перевода.")
                    .setLeftButtonCaption(getString(android.R.string.ok))
                    .setLeftButtonAction(DismissInterface::_dismiss)
                    .show();

            return;
        }
        openFragment(selectCurrencyFragment);
    }

    @OnClick(2131296725)
    protected void onCommissionClick() {
        openFragment(new CommissionMainFragment());
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        if(selectedCountry == null) {
            countryField.setError("Выберите страну выдачи");
            return;
        }
        if(selectedPaymentSystem == null) {
            systemField.setError("Выберите систему перевода");
            return;
        }
        if(selectedCurrency == null) {
            currencyField.setError("Выберите валюту выдачи");
            return;
        }

        // Validation runs in order: country, then system, then currency, then amount. Only the
        // first missing field shows an error before the method returns.
        int amount = MoneyUtil.getIntFromMoneyStringValue(amountField.getText());
        // The presenter decides whether the amount fits the rules for this system and currency. An
        // invalid amount only moves focus to the field.
        if(!presenter.isAmountValid(selectedPaymentSystem, selectedCurrency.getCurrencyCode(), amount)) {
            amountField.requestFocus();
            return;
        }

        switch (selectedPaymentSystem) {
            case KAZPOST:
                presenter.nextToKazpost(amount);
                break;
            default:
                break;
        }
    }


    // --------- ICard2CashDirectionView -----------

    @Override
    public void setCountries(List<CountrySelectItem> countries) {
        selectCountryFragment.setItems(countries);
    }

    @Override
    public void setSystems(List<SystemSelectItem> systems) {
        selectSystemFragment.setItems(systems);
        // Auto-selecting a single entry fills the field and starts the next load at once. For
        // example, a country with only one system goes straight on to loading currencies. The same
        // applies to cities and currencies below.
        if(systems.size() == 1) {
            setSelectedSystem(systems.get(0).system);
        }
    }

    @Override
    public void setCities(List<CitySelectItem> cities) {
        selectCityFragment.setItems(cities);
        if(cities.size() == 1) {
            setSelectedCity(cities.get(0).city);
        }
    }

    @Override
    public void setCurrencies(List<CurrencySelectItem> currencies) {
        selectCurrencyFragment.setItems(currencies);
        if(currencies.size() == 1) {
            setSelectedCurrency(currencies.get(0).currency);
        }
    }

    @Override
    public void setCommission(int commission, String currencyStringCode) {
        commissionField.setText(MoneyUtil.formatMoney(commission));
        commissionField.setPostfix(currencyStringCode);
    }

    @Override
    public void setTotalAmount(int amount, String currencyStringCode) {
        totalAmountField.setText(MoneyUtil.formatMoney(amount));
        totalAmountField.setPostfix(currencyStringCode);
    }

    @Override
    public void showAmountError(int resId, Object... args) {
        // A focused field shows the message as an error with the hint cleared. An unfocused field
        // shows the message as its hint instead.
        if(amountField.isFocused()) {
            amountField.setHint(null);
            amountField.setError(getString(resId, args));
        } else {
            amountField.setHint(getString(resId, args));
            amountField.setHintEnabled(true);
        }
    }


    protected void setSelectedCountry(Country country) {
        // The comparison is by reference. A new choice resets system, city and currency, and those
        // calls also clear the amount and zero the totals. Choosing the same object again keeps
        // the deeper choices, but the systems are still reloaded.
        if (this.selectedCountry != country) {
            this.selectedCountry = country;
            setSelectedSystem(null);
            setSelectedCity(null);
            setSelectedCurrency(null);
        }

        updateSelectedCountryField();

        // Loading systems replaces any option load still running.
        if (this.selectedCountry != null) {
            setSubscription(
                    selectSystemFragment.setObservable(presenter.systems(this.selectedCountry.getIso3(), withFake))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    o -> { setSystems(o); },
                                    o -> { o.printStackTrace(); }
                            )
            );

        }
    }

    private void updateSelectedCountryField() {
        countryField.setText(selectedCountry == null ? null : selectedCountry.getName());
    }

    protected void setSelectedSystem(PaymentSystem paymentSystem) {
        // Any system other than KAZPOST is rejected with a toast and treated as null, so
        // selectedPaymentSystem only ever holds null or KAZPOST.
        if(paymentSystem != null && paymentSystem != PaymentSystem.KAZPOST) {
            new ToastBuilder(getContext())
                    .setMessage("Сервис находится в разработке")
                    .show();
            paymentSystem = null;
        }

        // Changing the system clears the city and the currency. setSelectedCity(null) clears the
        // currency as well, so the second call finds no change.
        if(selectedPaymentSystem != paymentSystem) {
            selectedPaymentSystem = paymentSystem;
            setSelectedCity(null);
            setSelectedCurrency(null);
        }

        // The fields above are written again here because the nested reset calls only update their
        // own level and the levels above them.
        updateSelectedCountryField();
        updateSelectedSystemField();

        cityLayout.setVisibility(View.GONE);

        // For KAZPOST, currencies are loaded with a null city code straight from the country.
        // Other systems would load cities first, and each city's currencies would follow.
        if (selectedPaymentSystem != null) {
            switch (selectedPaymentSystem) {
                case KAZPOST:
                    setSubscription(
                            selectCurrencyFragment.setObservable(presenter.currencies(selectedPaymentSystem, selectedCountry.getIso3(), null))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            o -> { setCurrencies(o); },
                                            o -> { o.printStackTrace(); }
                                    )
                    );

                    break;
                default:
                    setSubscription(
                            selectCityFragment.setObservable(presenter.cities(selectedPaymentSystem, selectedCountry.getIso3()))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            o -> { setCities(o); },
                                            o -> { o.printStackTrace(); }
                                    )
                    );
                    break;
            }
        }
    }

    private void updateSelectedSystemField() {
        systemField.setText(selectedPaymentSystem == null ? null : selectedPaymentSystem.title);
    }


    protected void setSelectedCity(City city) {
        // A new city resets the currency and then reloads currencies for that city code. This path
        // uses selectedCountry and selectedPaymentSystem without a null check, so it relies on the
        // guard in onCityClicked or on being reached from setSelectedSystem.
        if (selectedCity != city) {
            selectedCity = city;
            setSelectedCurrency(null);
        }

        updateSelectedCountryField();
        updateSelectedSystemField();
        updateSelectedCityField();

        if (selectedCity != null) {
            setSubscription(
                    selectCurrencyFragment.setObservable(presenter.currencies(selectedPaymentSystem, selectedCountry.getIso3(), selectedCity.getCode()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    o -> { setCurrencies(o); },
                                    o -> { o.printStackTrace(); }
                            )
            );
        }
    }

    private void updateSelectedCityField() {
        cityField.setText(selectedCity == null ? null : selectedCity.getTitle());
    }


    protected void setSelectedCurrency(Currency currency) {
        // A change of currency clears the typed amount and shows zero commission and total with
        // the new code. For a null currency, the code shown is null.
        if (selectedCurrency != currency) {
            selectedCurrency = currency;
            amountField.setText("");

            setTotalAmount(0, selectedCurrency == null ? null : selectedCurrency.getCurrencyCode());
            setCommission(0, selectedCurrency == null ? null : selectedCurrency.getCurrencyCode());
        }

        updateSelectedCountryField();
        updateSelectedSystemField();
        updateSelectedCityField();
        updateSelectedCurrencyField();

        // The amount field's postfix always follows the current currency, even when the value has
        // not changed.
        amountField.setPostfix(selectedCurrency != null ? selectedCurrency.getCurrencyCode() : null);

        // Commission rules are requested each time a non-null currency is set, including a repeat
        // of the same one, so the presenter can check amounts and report errors.
        if (selectedCurrency != null) {
            presenter.loadCommissionRules(selectedPaymentSystem, currency.getCurrencyCode());
        }
    }

    private void updateSelectedCurrencyField() {
        currencyField.setText(selectedCurrency == null ? null : selectedCurrency.getCurrencyCode());
    }

    @Override
    public void requestFocusOnAmount() {
        // The keyboard opens 100 ms later. The guard skips it if the fragment is no longer visible
        // or the field is gone by then.
        amountField.postDelayed(() -> {
            if(isVisible() && amountField != null) {
                showKeyboard(amountField.getEditText());
            }
        }, 100);
    }

    protected void updateCommission(int amount) {
        // Null parts are passed on as null. For KAZPOST the city code is always null because no
        // city is chosen on that path.
        presenter.loadCommission(
                selectedPaymentSystem,
                selectedCountry == null ? null : selectedCountry.getIso3(),
                selectedCity == null ? null : selectedCity.getCode(),
                selectedCurrency == null ? null : selectedCurrency.getCurrencyCode(), amount);
    }

    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Cancelling first means only the latest load can deliver items, so a slow earlier response
     * cannot overwrite a newer selection's list.
     */
    protected void setSubscription(Subscription subscription) {
        unsubscribe();
        this.subscription = subscription;
    }
}

/*
 * Collects the sender's name, phone, address, tax code and identity-document details and checks
 * each through the injected presenter. Each field is checked when it loses focus, and the Next
 * button checks all of them again in screen order before passing them to presenter.setSender. The
 * show*Error and showFieldsFor* methods are this view's side of the ICard2CashKazpostSenderView
 * contract with the presenter. The chosen document type, held in senderPassportType, sets which
 * document fields show and goes into every document check.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.sender;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.model.PassportFromEnum;
import com.renbetor.sendme.view.payment.card2cash.kazpost.model.PassportType;
import com.renbetor.sendme.view.select.SimpleSelectFragment;

import java.util.Arrays;

import javax.inject.Inject;

public class Card2CashKazpostSenderFragment extends BasePaymentChildFragment implements ICard2CashKazpostSenderView {

    /**
     * Set during onCreate, so it is present before onViewCreated binds the view to it.
     */
    @Inject
    protected Card2CashKazpostSenderPresenter presenter;

    @BindView(R.id.first_name_field)
    protected EditTextFieldView firstNameField;
    @BindView(R.id.last_name_field)
    protected EditTextFieldView lastNameField;
    @BindView(R.id.middle_name_field)
    protected EditTextFieldView middleNameField;
    @BindView(R.id.is_resident_switch)
    protected SwitchCompat isResidentSwitch;
    @BindView(R.id.phone_field)
    protected EditTextFieldView phoneField;
    @BindView(R.id.address_field)
    protected EditTextFieldView addressField;
    @BindView(R.id.taxcode_field)
    protected EditTextFieldView taxcodeField;
    @BindView(R.id.passport_type_text_view)
    protected TextView passwordTypeTextView;
    @BindView(R.id.series_doc_field)
    protected EditTextFieldView seriesDocField;
    @BindView(R.id.number_doc_field)
    protected EditTextFieldView numberDocField;
    @BindView(R.id.date_doc_field)
    protected EditTextFieldView dateDocField;
    @BindView(R.id.from_doc_field)
    protected EditTextFieldView fromDocField;
    @BindView(R.id.from_doc_select_button)
    protected Button fromDocSelectButton;

    /**
     * Starts as TYPE_001 and changes only through updatePassportType; the document checks and
     * setSender read it.
     */
    private PassportType senderPassportType = PassportType.TYPE_001;
    /**
     * Issuing authority picked from the list; only updatePassportFrom writes it, and it is null
     * until a pick is made or whenever the document type is not TYPE_001.
     */
    private PassportFromEnum senderPassPassportFrom = null;

    public static Card2CashKazpostSenderFragment newInstance() {
        return new Card2CashKazpostSenderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, which calls presenter.bindView and
        // would fail on a null presenter.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_card2cash_kazpost_sender, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);

        // The date field shows its mask built on the X character, and the date check later gets
        // both the masked and the unmasked text.
        dateDocField.setCharToMask("X");
        dateDocField.setMaskVisibility(true);

        lastNameField.setEditTextListener();
    }

    @Override
    public void onDestroyView() {
        // Pairs with bindView in onViewCreated, so the presenter is bound only while a view exists
        // and binds again when the view is recreated.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnFocusChange(R.id.last_name_field)
    protected void onSenderLastNameFocusChanged(boolean hasFocus) {
        // Checks only when focus leaves the field, so a half-typed value is not flagged; the
        // boolean result is ignored here because onNextClicked checks again.
        if (!hasFocus) {
            String text = lastNameField.getText();
            presenter.validateLastName(text);
        }
    }

    @OnFocusChange(R.id.first_name_field)
    protected void onSenderFirstNameFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String text = firstNameField.getText();
            presenter.validateFirstName(text);
        }
    }

    @OnFocusChange(R.id.middle_name_field)
    protected void onSenderMiddleNameFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String text = middleNameField.getText();
            presenter.validateMiddleName(text);
        }
    }

    @OnFocusChange(R.id.phone_field)
    protected void onPhoneFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // Puts the digit 7 before the unmasked digits exactly as onNextClicked does, so the
            // value checked on blur matches the one submitted.
            String text = "7" + phoneField.getTextWithoutMask();
            presenter.validatePhone(text);
        }
    }

    @OnFocusChange(R.id.address_field)
    protected void onAddressFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // Line breaks become spaces, so "Main St\nApt 5" is checked as "Main St Apt 5"; a
            // "\r\n" pair becomes two spaces.
            String text = addressField.getText().replace("\n", " ").replace("\r", " ");
            presenter.validateAddress(text);
        }
    }

    @OnCheckedChanged(R.id.is_resident_switch)
    protected void onIsResidentChanged(boolean isChecked) {
        // Hiding the field also clears it, so a code typed while the switch was on is not sent
        // after it is turned off. showFieldsForKaz and showFieldsForRus reach this too, since
        // setChecked fires the listener when the state changes.
        taxcodeField.setVisibility((isChecked ? View.VISIBLE : View.GONE));
        taxcodeField.setText(null);
    }

    @OnFocusChange(R.id.taxcode_field)
    protected void onTaxcodeFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String text = taxcodeField.getText();
            // The switch state goes with the code so the check can allow for the field being
            // hidden and empty when the switch is off.
            presenter.validateTaxcode(isResidentSwitch.isChecked(), text);
        }
    }

    @OnFocusChange(R.id.series_doc_field)
    protected void onSeriesDocFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String text = seriesDocField.getText();
            // The type is passed because whether a series is needed depends on its required level,
            // which also drives the field's visibility in updatePassportType.
            presenter.validateSeriesDoc(senderPassportType, text);
        }
    }

    @OnFocusChange(R.id.number_doc_field)
    protected void onNumberDocFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String text = numberDocField.getText();
            presenter.validateNumberDoc(senderPassportType, text);
        }
    }

    @OnFocusChange(R.id.date_doc_field)
    protected void onDateDocFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String text = dateDocField.getText();
            String unmaskedText = dateDocField.getTextWithoutMask();
            // Both forms go to the check: the text as shown with its mask and the text with the
            // mask removed.
            presenter.validateDateDoc(senderPassportType, text, unmaskedText);
        }
    }

    @OnFocusChange(R.id.from_doc_field)
    protected void onFromDocFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String text = fromDocField.getText();
            presenter.validateFromDoc(senderPassportType, text);
        }
    }

    @OnClick(R.id.passport_type_text_view)
    protected void onPassportTypeClicked() {
        SimpleSelectFragment<PassportType> selectFragment = new SimpleSelectFragment<>();
        selectFragment.setTitle("Вид документа");
        // Offers every PassportType value; the picked one is sent to updatePassportType.
        selectFragment.setItems(Arrays.asList(PassportType.values()));
        selectFragment.setOnItemSelectionListener(this::updatePassportType);
        openFragment(selectFragment);
    }

    @OnClick(R.id.from_doc_select_button)
    protected void onFromDocSelectClicked() {
        SimpleSelectFragment<PassportFromEnum> selectFragment = new SimpleSelectFragment<>();
        selectFragment.setTitle("Орган выдачи");
        selectFragment.setItems(Arrays.asList(PassportFromEnum.values()));
        // Offers every PassportFromEnum value; the picked one is sent to updatePassportFrom, which
        // fills the from-doc field.
        selectFragment.setOnItemSelectionListener(this::updatePassportFrom);
        openFragment(selectFragment);
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // Checks fields top to bottom and stops at the first failure, opening the keyboard on that
        // field, so the user lands on the earliest problem and setSender runs only when every
        // check passes.
        String lastName = lastNameField.getText();
        if(!presenter.validateLastName(lastName)){
            lastNameField.showKeyboard();
            return;
        }
        String firstName = firstNameField.getText();
        if(!presenter.validateFirstName(firstName)){
            firstNameField.showKeyboard();
            return;
        }
        String middleName = middleNameField.getText();
        if(!presenter.validateMiddleName(middleName)){
            middleNameField.showKeyboard();
            return;
        }

        // Read once so the tax-code check and setSender see the same switch state.
        boolean isResident = isResidentSwitch.isChecked();

        // Built the same way as in onPhoneFocusChanged, so the submitted phone is the one that
        // passed the check.
        String phone = "7" + phoneField.getTextWithoutMask();
        if(!presenter.validatePhone(phone)){
            phoneField.showKeyboard();
            return;
        }
        String address = addressField.getText().replace("\n", " ").replace("\r", " ");
        if(!presenter.validateAddress(address)){
            addressField.showKeyboard();
            return;
        }
        String taxcode = taxcodeField.getText();
        if(!presenter.validateTaxcode(isResident, taxcode)) {
            taxcodeField.showKeyboard();
            return;
        }
        String seriesDoc = seriesDocField.getText();
        if(!presenter.validateSeriesDoc(senderPassportType, seriesDoc)){
            seriesDocField.showKeyboard();
            return;
        }
        String numberDoc = numberDocField.getText();
        if(!presenter.validateNumberDoc(senderPassportType, numberDoc)){
            numberDocField.showKeyboard();
            return;
        }
        String dateDoc = dateDocField.getText();
        String unmaskedText = dateDocField.getTextWithoutMask();
        if(!presenter.validateDateDoc(senderPassportType, dateDoc, unmaskedText)){
            dateDocField.showKeyboard();
            return;
        }
        String fromDoc = fromDocField.getText();
        if(!presenter.validateFromDoc(senderPassportType, fromDoc)){
            fromDocField.showKeyboard();
            return;
        }

        // First name comes before last name here, unlike the checking order above; the document
        // type is the current senderPassportType.
        presenter.setSender(
                firstName, lastName, middleName, isResident, phone, address, taxcode,
                senderPassportType, seriesDoc, numberDoc, dateDoc, fromDoc);
    }

    @Override
    public void showFirstNameError(int resourceId) {
        firstNameField.setError(resourceId);
    }

    @Override
    public void showLastNameError(int resourceId) {
        lastNameField.setError(resourceId);
    }

    @Override
    public void showMiddleNameError(int resourceId) {
        middleNameField.setError(resourceId);
    }

    @Override
    public void showPhoneError(int resourceId) {
        phoneField.setError(resourceId);
    }

    @Override
    public void showAddressError(int resourceId) {
        addressField.setError(resourceId);
    }

    @Override
    public void showTaxcodeError(int resourceId) {
        taxcodeField.setError(resourceId);
    }

    @Override
    public void showSeriesDocError(int resourceId) {
        seriesDocField.setError(resourceId);
    }

    @Override
    public void showNumberDocError(int resourceId) {
        numberDocField.setError(resourceId);
    }

    @Override
    public void showDateDocError(int resourceId) {
        dateDocField.setError(resourceId);
    }

    @Override
    public void showFromDocError(int resourceId) {
        fromDocField.setError(resourceId);
    }

    @Override
    public void showFieldsForKaz() {
        // The checked state makes onIsResidentChanged show and clear the tax-code field; a call
        // when already checked changes nothing.
        isResidentSwitch.setChecked(true);
    }

    @Override
    public void showFieldsForRus() {
        // Unchecking hides and clears the tax-code field through onIsResidentChanged.
        isResidentSwitch.setChecked(false);
    }

    protected void updatePassportType(PassportType type) {
        senderPassportType = type;
        // The type's name field is the label shown on the picker text view.
        passwordTypeTextView.setText(senderPassportType.name);
        // The series field follows the type's required level: WITHOUT hides it, OPTIONAL shows it
        // with a plain title, and REQUIRED shows it with a title ending in an asterisk.
        switch (senderPassportType.required) {
            case WITHOUT:
                seriesDocField.setVisibility(View.GONE);
                break;
            case OPTIONAL:
                seriesDocField.setTitle("Серия документа");
                seriesDocField.setVisibility(View.VISIBLE);
                break;
            case REQUIRED:
                seriesDocField.setTitle("Серия документа*");
                seriesDocField.setVisibility(View.VISIBLE);
                break;
        }
        // Only TYPE_001 gets the authority picker: the select button and arrow icon are shown and
        // FROM_1 is filled in as the default.
        if (senderPassportType == PassportType.TYPE_001) {
            fromDocSelectButton.setVisibility(View.VISIBLE);
            fromDocField.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.arrow, 0
            );
            updatePassportFrom(PassportFromEnum.FROM_1);
        } else {
            fromDocSelectButton.setVisibility(View.GONE);
            // Other types drop the icon and clear the authority, leaving the from-doc field for
            // free text.
            fromDocField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            updatePassportFrom(null);
        }
    }

    protected void updatePassportFrom(PassportFromEnum passportFrom) {
        senderPassPassportFrom = passportFrom;
        // Puts the authority's value text in the field, or clears it on null; this text, not the
        // enum, is what the from-doc check and setSender read.
        fromDocField.setText(senderPassPassportFrom == null ? null : senderPassPassportFrom.value);
    }


}

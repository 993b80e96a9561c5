/*
 * Recipient-details screen for a card-to-cash payment. The fragment collects names, phone, address
 * and code word, and it delegates every check to the injected presenter. Each field is validated
 * when it loses focus, and Next re-checks every field in order before handing all six values to
 * presenter.setRecipient. The presenter reports failures back through the show*Error callbacks,
 * which set the error on the matching field. The presenter is bound in onViewCreated and unbound
 * in onDestroyView.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.recipient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import javax.inject.Inject;

public class Card2CashKazpostRecipientFragment extends BasePaymentChildFragment implements ICard2CashKazpostRecipientView {

    /**
     * Filled during onCreate, so the presenter is usable from onViewCreated onward.
     */
    @Inject
    protected Card2CashKazpostRecipientPresenter presenter;

    @BindView(R.id.last_name_field)
    protected EditTextFieldView lastNameField;
    @BindView(R.id.first_name_field)
    protected EditTextFieldView firstNameField;
    @BindView(R.id.middle_name_field)
    protected EditTextFieldView middleNameField;
    @BindView(R.id.phone_field)
    protected EditTextFieldView phoneField;
    @BindView(R.id.address_field)
    protected EditTextFieldView addressField;
    @BindView(R.id.code_word_field)
    protected EditTextFieldView codeWordField;

    public static Card2CashKazpostRecipientFragment newInstance() {
        return new Card2CashKazpostRecipientFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which dereferences presenter.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_card2cash_kazpost_recipient, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with unbindView in onDestroyView. While the view exists, the presenter can call
        // back into the show*Error methods and into openFragment.
        presenter.bindView(this);
        lastNameField.setEditTextListener();
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before super tears the view down, so it cannot reach field
        // views that are being released.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnFocusChange(R.id.last_name_field)
    protected void onSenderLastNameFocusChanged(boolean hasFocus) {
        // Validates only on focus loss, so an error appears after the user leaves the field rather
        // than while they type. The boolean returned by the validator is ignored here.
        if (!hasFocus)
            presenter.validateLastName(lastNameField.getText());
    }

    @OnFocusChange(R.id.first_name_field)
    protected void onSenderFirstNameFocusChanged(boolean hasFocus) {
        if (!hasFocus)
            presenter.validateFirstName(firstNameField.getText());
    }

    @OnFocusChange(R.id.middle_name_field)
    protected void onSenderMiddleNameFocusChanged(boolean hasFocus) {
        if (!hasFocus)
            presenter.validateMiddleName(middleNameField.getText());
    }

    @OnFocusChange(R.id.phone_field)
    protected void onPhoneFocusChanged(boolean hasFocus) {
        // Prepends "7" to the unmasked text, so ten entered characters become eleven, the minimum
        // validatePhone accepts. The same expression is used again in onNextClicked so both checks
        // see identical input.
        if (!hasFocus)
            presenter.validatePhone("7" + phoneField.getTextWithoutMask());
    }

    @OnFocusChange(R.id.address_field)
    protected void onAddressFocusChanged(boolean hasFocus) {
        // Line breaks become spaces, so "a\r\nb" is checked as "a  b". onNextClicked applies the
        // same replacement, so the value validated here matches the one submitted.
        if (!hasFocus)
            presenter.validateAddress(addressField.getText().replace("\n", " ").replace("\r", " "));
    }

    @OnFocusChange(R.id.code_word_field)
    protected void onCodeWordFocusChanged(boolean hasFocus) {
        if (!hasFocus)
            presenter.validateCodeWord(codeWordField.getText());
    }

    /**
     * Checks fields top to bottom and stops at the first failure, raising the keyboard on that
     * field. The failing validator has already shown the error message. Only when all six pass are
     * the values sent.
     */
    @OnClick(R.id.next_button)
    protected void onNextClicked() {

        String lastName = lastNameField.getText();
        if(!presenter.validateLastName(lastName)) {
            lastNameField.showKeyboard();
            return;
        }

        String firstName = firstNameField.getText();
        if(!presenter.validateFirstName(firstName)) {
            firstNameField.showKeyboard();
            return;
        }

        String middleName = middleNameField.getText();
        if(!presenter.validateMiddleName(middleName)) {
            middleNameField.showKeyboard();
            return;
        }

        // Built exactly as in onPhoneFocusChanged. Because of the "7" prefix the value is never
        // empty, so an empty field fails the length check instead.
        String phone = "7" + phoneField.getTextWithoutMask();
        if(!presenter.validatePhone(phone)) {
            phoneField.showKeyboard();
            return;
        }

        String address = addressField.getText().replace("\n", " ").replace("\r", " ");
        if(!presenter.validateAddress(address)) {
            addressField.showKeyboard();
            return;
        }

        String codeWord = codeWordField.getText();
        if(!presenter.validateCodeWord(codeWord)) {
            codeWordField.showKeyboard();
            return;
        }

        // setRecipient validates all six values again before storing them, so it stays correct
        // even when called without this pre-check.
        presenter.setRecipient(firstName, lastName, middleName, phone, address, codeWord);
    }

    @Override
    public void showFirstNameError(@StringRes int messageRes) {
        // Called from the presenter's validators with a string resource id, which is forwarded
        // unchanged to the field's setError.
        firstNameField.setError(messageRes);
    }

    @Override
    public void showLastNameError(@StringRes int messageRes) {
        lastNameField.setError(messageRes);
    }

    @Override
    public void showMiddleNameError(@StringRes int messageRes) {
        middleNameField.setError(messageRes);
    }

    @Override
    public void showPhoneError(@StringRes int messageRes) {
        phoneField.setError(messageRes);
    }

    @Override
    public void showAddressError(@StringRes int messageRes) {
        addressField.setError(messageRes);
    }

    @Override
    public void showCodeWordError(@StringRes int messageRes) {
        codeWordField.setError(messageRes);
    }
}

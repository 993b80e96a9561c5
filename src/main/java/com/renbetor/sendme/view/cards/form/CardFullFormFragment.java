/*
 * Adds an expiry-date field and a CVV field to the card-number form it extends, wiring their live
 * feedback, prefilling and validation. In onViewCreated, each field's before-change events hide
 * its error and its after-change events colour the text by validity. Values arrive from three
 * places: a card scan, a saved template of type CARD, or showCardDetails, which locks the date
 * field until onClearTitleClicked unlocks it. validate() checks the inherited fields first, then
 * the date, then the CVV, and moves focus to the first field that fails.
 */
package com.renbetor.sendme.view.cards.form;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.rx.RxEditTextFormatted;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewBeforeTextChangeEvent;

import io.card.payment.CreditCard;

import rx.Observable;

public class CardFullFormFragment extends CardPanFormFragment {

    @BindView(R.id.fr_cardform__layout_full)
    View fullDataLayout;
    @BindView(R.id.fr_cardform__edtxt_carddate)
    EditTextFormatted cardDateEditText;
    @BindView(R.id.fr_cardform__txtinpl_carddate)
    TextInputLayout cardDateLayout;
    @BindView(R.id.fr_cardform__edtxt_cvv)
    EditText cardCvvEditText;
    @BindView(R.id.fr_cardform__txtinpl_cvv)
    TextInputLayout cardCvvLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cardform_full, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The four subscriptions go into the inherited compositeSubscription. Because
        // before-change events fire before the text is replaced, editing a field clears the error
        // that validate() put on it, and the colour then reflects the new text.
        compositeSubscription.addAll(
                expiryDateBeforeChanges()
                        .subscribe(s -> hideTHRUDateError()),
                expiryDateChanges()
                        .map(CardsUtils::isExpiryDateValid)
                        .subscribe(b -> setValidTextColor(cardDateEditText, b)),
                cvvBeforeChanges()
                        .subscribe(s -> hideCVVError()),
                cvvChanges()
                        .map(CardsUtils::isCvvValid)
                        .subscribe(b -> setValidTextColor(cardCvvEditText, b))
        );
    }

    @Override
    protected void onCardScanned(CreditCard scanResult) {
        super.onCardScanned(scanResult);
        if (scanResult.isExpiryValid()) {
            // Builds the unmasked MMYY form that the date field takes. The year is reduced modulo
            // 100 and each part is zero-padded to two digits, so month 5 becomes "05".
            cardDateEditText.setText(String.format("%02d%02d", scanResult.expiryMonth, scanResult.expiryYear % 100));
        }
    }

    @Override
    public void initFromTemplate(SrcDestDTO srcDestT) {
        super.initFromTemplate(srcDestT);
        if (srcDestT != null) {
            // Only CARD templates carry an expiry and CSC here; for any other type the fields keep
            // whatever the superclass left.
            switch (srcDestT.getType()) {
                case CARD:
                    // Empty template values are skipped, so text already in the field is not
                    // overwritten with nothing.
                    if (!TextUtils.isEmpty(srcDestT.getExpiry())) {
                        cardDateEditText.setText(srcDestT.getExpiry());
                    }
                    if (!TextUtils.isEmpty(srcDestT.getCsc())) {
                        cardCvvEditText.setText(srcDestT.getCsc());
                    }
                    break;
            }
        }
    }

    @Override
    public void showCardDetails(String title, String expiry) {
        super.showCardDetails(title, expiry);
        // The expiry comes with the shown card, so the date field is locked. The CVV is emptied
        // and its error hidden, so the code has to be typed again for this card.
        cardDateEditText.setEnabled(false);
        cardDateEditText.setText(expiry);
        cardCvvEditText.setText(null);
        cardCvvLayout.setErrorEnabled(false);
    }

    @Override
    protected void onClearTitleClicked() {
        super.onClearTitleClicked();
        // Reverses showCardDetails: the date field is editable again, and both fields start empty.
        cardDateEditText.setEnabled(true);
        cardDateEditText.setText(null);
        cardCvvEditText.setText(null);
        cardCvvLayout.setErrorEnabled(false);
    }

    public String getExpiryDate() {
        // Returns the digits without the mask characters, which is the form
        // CardsUtils.isExpiryDateValid checks.
        return cardDateEditText.getTextWithoutMask();
    }

    public Observable<String> expiryDateChanges() {
        return RxEditTextFormatted.textWithoutMaskChanges(cardDateEditText);
    }

    public Observable<String> expiryDateBeforeChanges() {
        return RxEditTextFormatted.textWithoutMaskChangesBeforeChange(cardDateEditText);
    }

    public String getCvv() {
        return cardCvvEditText.getText().toString();
    }

    public Observable<String> cvvChanges() {
        return RxTextView.textChanges(cardCvvEditText).map(CharSequence::toString);
    }

    public Observable<String> cvvBeforeChanges() {
        return RxTextView.beforeTextChangeEvents(cardCvvEditText).map(TextViewBeforeTextChangeEvent::text).map(CharSequence::toString);
    }

    public void clearCvv() {
        cardCvvEditText.getText().clear();
    }

    @Override
    public boolean validate() {
        // The && chain short-circuits. The date is checked only if the inherited fields pass, and
        // the CVV only if the date passes, so each call shows at most one new error and moves
        // focus to that one field.
        return super.validate()
                && validateTHRUDate()
                && validateCVV();
    }

    private boolean validateTHRUDate() {
        // An empty field gets its own message, which is kept apart from the message for a
        // malformed or invalid date.
        if (TextUtils.isEmpty(cardDateEditText.getTextWithoutMask())) {
            showTHRUDateError(getString(R.string.fr_cardform__cardform_validthru_error_empty__bottom_hint));
            return false;
        }
        if (!CardsUtils.isExpiryDateValid(cardDateEditText.getTextWithoutMask())) {
            showTHRUDateError(getString(R.string.fr_cardform__cardform_validthru_error__bottom_hint));
            return false;
        }
        return true;
    }

    private void showTHRUDateError(String error) {
        cardDateLayout.setError(error);
        // requestFocus is posted to the view's queue, so it runs on the UI thread after the
        // current call returns instead of inside it.
        cardDateEditText.post(cardDateEditText::requestFocus);
    }

    private void hideTHRUDateError() {
        // This runs on every before-change event, so the layout is touched only when an error is
        // actually shown.
        if (cardDateLayout.isErrorEnabled()) {
            cardDateLayout.setErrorEnabled(false);
        }
    }

    private boolean validateCVV() {
        String cvv = getCvv();
        // Same two-step check as the date: an empty CVV gets one message, and a CVV that
        // CardsUtils.isCvvValid rejects gets another.
        if (TextUtils.isEmpty(cvv)) {
            showCVVError(getString(R.string.fr_cardform__cardform_cvv_error_empty__bottom_hint));
            return false;
        }
        if (!CardsUtils.isCvvValid(cvv)) {
            showCVVError(getString(R.string.fr_cardform__cardform_cvv_error__bottom_hint));
            return false;
        }
        return true;
    }

    private void showCVVError(String error) {
        cardCvvLayout.setError(error);
        cardCvvEditText.post(cardCvvEditText::requestFocus);
    }

    private void hideCVVError() {
        if (cardCvvLayout.isErrorEnabled()) {
            cardCvvLayout.setErrorEnabled(false);
        }
    }

}

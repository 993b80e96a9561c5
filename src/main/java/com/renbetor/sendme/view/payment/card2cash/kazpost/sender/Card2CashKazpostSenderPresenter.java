/*
 * Validates the sender's personal and identity-document details for a card-to-cash transfer. When
 * every check passes, it writes them as named parameters into the injected StartPaymentRtDTO and
 * opens the recipient step. The source card's BIN info is looked up once and decides in bindView
 * which country's field set the view shows. Validators run in a fixed order and stop at the first
 * failure, each reporting its own error to the view, so one field error appears per submit.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.sender;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.payment.card2cash.kazpost.model.PassportType;
import com.renbetor.sendme.view.payment.card2cash.kazpost.recipient.Card2CashKazpostRecipientFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class Card2CashKazpostSenderPresenter extends BasePresenter<ICard2CashKazpostSenderView> implements ICard2CashKazpostSenderPresenter {

    /**
     * Parameters are added to this request in place. The optional ones left out are removed, so
     * none put by an earlier submit stays.
     */
    private StartPaymentRtDTO startPaymentRtDTO;
    /**
     * BIN info for the request's source card; bindView reads its country code.
     */
    private BinDTO sourceBin;

    @Inject
    public Card2CashKazpostSenderPresenter(final Authenticator authenticator, final StartPaymentRtDTO startPaymentRtDTO, final ICardsLogic cardsLogic) {
        super(authenticator);
        this.startPaymentRtDTO = startPaymentRtDTO;
        // The lookup happens only here, so a later change to the request's source is not
        // reflected.
        this.sourceBin = cardsLogic.getBinInfo(startPaymentRtDTO.getSrc());
    }

    @Override
    public void bindView(ICard2CashKazpostSenderView view) {
        super.bindView(view);
        // Only "KAZ" and "RUS" switch the form; any other country code leaves the view's current
        // field set.
        if ("KAZ".equals(sourceBin.getCountryCode())) {
            view.showFieldsForKaz();
        } else if ("RUS".equals(sourceBin.getCountryCode())) {
            view.showFieldsForRus();
        }

    }

    @Override
    public void setSender(String firstName, String lastName, String middleName, boolean isResident, String phone, String address, String taxcode, PassportType passportType,
                          String seriesDoc, String numberDoc, String dateDoc, String fromDoc) {
        // The || chain short-circuits. For example, an empty last name shows only the last-name
        // error and no later field is checked. The date string is passed twice: once as the text
        // to parse and once as the text to length-check.
        if (!validateLastName(lastName) || !validateFirstName(firstName) || !validateMiddleName(middleName) || !validatePhone(phone)
                || !validateAddress(address) || !validateTaxcode(isResident, taxcode) || !validateSeriesDoc(passportType, seriesDoc)
                || !validateNumberDoc(passportType, numberDoc) || !validateDateDoc(passportType, dateDoc, dateDoc) || !validateFromDoc(passportType, fromDoc)) {
            return;
        }

        // Reached only when all validators passed, so each required value written here is
        // non-empty.
        startPaymentRtDTO.putParameter("params.cliLastname", lastName);
        startPaymentRtDTO.putParameter("params.cliName", firstName);
        // An empty or null middle name removes the key instead of sending an empty value.
        if (!TextUtils.isEmpty(middleName)) {
            startPaymentRtDTO.putParameter("params.cliMidname", middleName);
        } else {
            startPaymentRtDTO.getParameters().remove("params.cliMidname");
        }
        startPaymentRtDTO.putParameter("params.cliResident", isResident ? "1" : "0");
        // Non-residents always send twelve zeros and their typed taxcode is ignored, matching
        // validateTaxcode, which skips them.
        startPaymentRtDTO.putParameter("params.cliTaxcode", isResident ? taxcode : "000000000000");
        startPaymentRtDTO.putParameter("params.cliAddr", address);
        startPaymentRtDTO.putParameter("params.cliPhone", phone);
        startPaymentRtDTO.putParameter("params.passportType", passportType.code);
        // The series is sent when it is REQUIRED, or when it is OPTIONAL and was entered.
        // Otherwise it is removed; for example, OPTIONAL with "" removes the key.
        if (passportType.required == PassportType.SeriesRequired.REQUIRED
                || (passportType.required == PassportType.SeriesRequired.OPTIONAL && !TextUtils.isEmpty(seriesDoc))) {
            startPaymentRtDTO.putParameter("params.passportSer", seriesDoc);
        } else {
            startPaymentRtDTO.getParameters().remove("params.passportSer");
        }
        startPaymentRtDTO.putParameter("params.passportNum", numberDoc);
        startPaymentRtDTO.putParameter("params.passportDate", dateDoc);
        startPaymentRtDTO.putParameter("params.passportOrg", fromDoc);
        // Navigation comes after every parameter is written, so the recipient step sees the
        // complete sender data.
        view.openFragment(Card2CashKazpostRecipientFragment.newInstance());
    }

    protected boolean validateLastName(String lastName) {
        if (TextUtils.isEmpty(lastName)) {
            view.showLastNameError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    protected boolean validateFirstName(String firstName) {
        if (TextUtils.isEmpty(firstName)) {
            view.showFirstNameError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    /**
     * The middle name is optional and this check always passes, so showMiddleNameError is never
     * called from this class.
     */
    protected boolean validateMiddleName(String middleName) {
        return true;
    }

    protected boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.showPhoneError(R.string.kazpost_field_error_required);
            return false;
        }
        // Only the length is checked, not the characters: "7701234567" (10 characters) fails, and
        // any input of 11 or more characters passes.
        if (phone.length() < 11) {
            view.showPhoneError(R.string.kazpost_field_phone_error_invalid);
            return false;
        }
        return true;
    }

    protected boolean validateAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            view.showAddressError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    protected boolean validateTaxcode(boolean isResident, String taxcode) {
        if (!isResident) {
            return true;
        }
        if (TextUtils.isEmpty(taxcode)) {
            view.showTaxcodeError(R.string.kazpost_field_error_required);
            return false;
        }
        // Residents need at least 12 characters; an 11-character code shows the invalid error.
        if (taxcode.length() < 12) {
            view.showTaxcodeError(R.string.kazpost_field_taxcode_error_invalid);
            return false;
        }
        return true;
    }

    protected boolean validateSeriesDoc(PassportType passportType, String seriesDoc) {
        // Only REQUIRED enforces a value; for any other setting an empty series passes.
        if (passportType.required != PassportType.SeriesRequired.REQUIRED) {
            return true;
        }
        if (TextUtils.isEmpty(seriesDoc)) {
            view.showSeriesDocError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    protected boolean validateNumberDoc(PassportType passportType, String numberDoc) {
        if (TextUtils.isEmpty(numberDoc)) {
            view.showNumberDocError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

    /**
     * setSender passes the same string as dateDocSource and dateDoc. dateDoc is length-checked and
     * dateDocSource is parsed.
     */
    protected boolean validateDateDoc(PassportType passportType, String dateDocSource, String dateDoc) {
        if (TextUtils.isEmpty(dateDoc)) {
            view.showDateDocError(R.string.kazpost_field_error_required);
            return false;
        }
        // "1.1.2000" has 8 characters and passes this check, so the parse below decides.
        if (dateDoc.length() < 8) {
            view.showDateDocError(R.string.kazpost_field_date_error_invalid);
            return false;
        }
        try {
            SimpleDateFormat ddMMyyyyFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            // Non-lenient parsing makes "31.02.2020" throw instead of rolling over to March, and
            // the catch below reports it as invalid.
            ddMMyyyyFormat.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(ddMMyyyyFormat.parse(dateDocSource));
            // The parsed date falls at midnight, so today's date is earlier than now and passes,
            // while tomorrow fails. Years before 1900 also fail.
            if (calendar.get(Calendar.YEAR) < 1900 || !calendar.before(Calendar.getInstance())) {
                view.showDateDocError(R.string.kazpost_field_date_error_invalid);
                return false;
            }
        } catch (Exception ex) {
            view.showDateDocError(R.string.kazpost_field_date_error_invalid);
            return false;
        }
        return true;
    }

    protected boolean validateFromDoc(PassportType passportType, String fromDoc) {
        if (TextUtils.isEmpty(fromDoc)) {
            view.showFromDocError(R.string.kazpost_field_error_required);
            return false;
        }
        return true;
    }

}

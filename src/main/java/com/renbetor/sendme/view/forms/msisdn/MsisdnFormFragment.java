/*
 * Form fragment for entering a phone number as a chosen country plus a masked local part. When the
 * view is created, the country is read from default shared preferences, falling back to RUS, and
 * the user can change it through a SelectCountryFragment dialog. Each change updates the label,
 * the flag and the input mask. getMsisdn joins the country prefix with the unmasked digits, and
 * validateMsisdn checks that combined length against the country's length. It shows an error on
 * the input layout, which is cleared on the next text change.
 */
package com.renbetor.sendme.view.forms.msisdn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.country.SelectCountryFragment;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.renbetor.sendme.view.forms.BaseFormFragment;

public class MsisdnFormFragment extends BaseFormFragment {

    private static final String KEY_SAVED_COUNTRY = "KEY_SAVED_COUNTRY";

    @BindView(R.id.form_msisdn__txt_country)
    protected TextView countryTextView;

    @BindView(R.id.form_msisdn__txtinpl_msisdn)
    protected TextInputLayout msisdnInputLayout;

    @BindView(R.id.form_msisdn__edtxt_msisdn)
    protected EditTextFormatted msisdnEditText;

    /**
     * Null until onViewCreated sets it, and getMsisdn, setMsisdn and validation dereference it, so
     * they must not run before the view exists.
     */
    protected Country currentCountry = null;

    /**
     * Finds the country from the number itself, then formats as in the overload below.
     */
    public static String formatMsisdn(Context context, String msisdn) {
        return formatMsisdn(context, Country.getByMsisdn(msisdn), msisdn);
    }

    /**
     * With a country, drops as many leading characters as the prefix has and lays the rest into
     * the country's mask; a null country returns the number unchanged. msisdn must be at least as
     * long as the prefix, or substring throws.
     */
    public static String formatMsisdn(Context context, Country country, String msisdn) {
        if (country != null) {
            String numberWithoutPrefix = msisdn.substring(country.prefix.length());
            return EditTextFormatted.createTextWithMask(context.getString(country.maskResource), numberWithoutPrefix).toString();
        }
        return msisdn;
    }

    public static Country getSavedCountry(final Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Country.valueOf throws IllegalArgumentException if the stored string is not a Country
        // constant name.
        return Country.valueOf(pref.getString(KEY_SAVED_COUNTRY, Country.RUS.name()));
    }

    public static void setSavedCountry(final Context context, final Country country) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(KEY_SAVED_COUNTRY, country.name()).apply();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.form_msisdn, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting the country here also installs the first mask on the number field.
        setCurrentCountry(getSavedCountry(getActivity()));
    }

    @OnTextChanged(R.id.form_msisdn__edtxt_msisdn)
    protected void onMsisdnTextChanged() {
        // Removes the error that validateMsisdn set, as soon as the user edits again.
        msisdnInputLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.form_msisdn__txt_country)
    protected void onChooseCountryClicked() {
        SelectCountryFragment countryFragment = SelectCountryFragment.newInstance();
        // The pick is applied and the dialog closed, but it is not written to preferences here.
        countryFragment.setOnCountrySelectListener(country -> {
            setCurrentCountry(country);
            countryFragment.dismiss();
        });
        countryFragment.show(getChildFragmentManager(), countryFragment.getClass().getSimpleName());
    }

    public String getMsisdn() {
        // Example: a prefix of "+1" and unmasked digits "5550100" give "+15550100".
        return currentCountry.prefix + msisdnEditText.getTextWithoutMask();
    }

    /**
     * Empty or null input just clears the field. A number that starts with the current prefix has
     * that prefix removed. Otherwise the text is set as is, so a number for another country keeps
     * its own prefix in the field.
     */
    public void setMsisdn(final String msisdn) {
        if (TextUtils.isEmpty(msisdn)) {
            msisdnEditText.setText(msisdn);
            return;
        }
        String prefix = currentCountry.prefix;
        if (msisdn.startsWith(prefix)) {
            String withoutPrefix = msisdn.substring(prefix.length());

            msisdnEditText.setText(withoutPrefix);
        } else {
            msisdnEditText.setText(msisdn);
        }
    }

    public boolean validateMsisdn() {
        // The length check includes the prefix, since getMsisdn prepends it.
        if (!isMsisdnValid(getMsisdn())) {
            msisdnInputLayout.setError(getString(R.string.form_msisdn__msisdn_error__bottom_hint));
            return false;
        }
        return true;
    }

    protected void setCurrentCountry(final Country country) {
        // Reference comparison suffices for enum constants. Picking the same country again counts
        // as no change, so the entered digits survive.
        boolean countryChanged = (this.currentCountry != country);
        this.currentCountry = country;

        countryTextView.setText(currentCountry.titleResource);
        // Flag on the left, selection arrow on the right, nothing above or below.
        countryTextView.setCompoundDrawablesWithIntrinsicBounds(
                currentCountry.flagIcon,
                0,
                R.drawable.arrow_select_card,
                0
        );

        updateMsisdnMask(countryChanged);
    }

    public Country getCurrentCountry() {
        return currentCountry;
    }

    protected void updateMsisdnMask(final boolean countryChanged) {
        // Captured before the new mask is applied so the digits can be put back under it.
        String textWithoutMask = msisdnEditText.getTextWithoutMask();
        msisdnEditText.setMask(getString(currentCountry.maskResource));
        // Keep the entered digits only when the country stays the same
        if (!countryChanged) {
            msisdnEditText.setText(textWithoutMask);
        }
    }

    protected boolean isMsisdnValid(final String value) {
        // Example: a country length of 9 accepts "+15550100" (9 characters) and rejects any
        // shorter or longer value.
        return !TextUtils.isEmpty(value) && value.length() == currentCountry.length;
    }
}

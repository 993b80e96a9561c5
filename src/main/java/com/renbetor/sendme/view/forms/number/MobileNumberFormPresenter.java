/*
 * Drives a phone number form: it reduces typed or picked numbers to digits, looks up their region,
 * and pushes an input mask and the cleaned number to the view, while checking numbers against a
 * list of allowed countries supplied by the caller. The fields number, regionCode and mask cache
 * the last state, so repeated input with the same digits does no work. setCountriesForValidate
 * must be called before handleContactPhoneNumber or validateNumber, because both loop over the
 * countries array.
 */
package com.renbetor.sendme.view.forms.number;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.utils.mobilephone.RussianOperators;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

import javax.inject.Inject;

public class MobileNumberFormPresenter extends BasePresenter<IMobileNumberFormView> implements IMobileNumberFormPresenter {

    /**
     * Allowed countries, set only through setCountriesForValidate and null until then.
     */
    Country[] validateCountries;

    String regionCode = null;

    String mask = null;

    /**
     * Last digit string handled by onPhoneChanged, used to skip repeated updates.
     */
    String number = null;

    @Inject
    public MobileNumberFormPresenter(Authenticator authenticator) {
        super(authenticator);
    }

    @Override
    public void bindView(IMobileNumberFormView view) {
        super.bindView(view);
        // Obtains the shared PhoneNumberUtil instance at bind time, so the singleton is created
        // here rather than on the first keystroke.
        PhoneNumberUtil.getInstance();
    }

    @Override
    public void formatNumberOnStart(String text) {
        // Empty text is ignored here, unlike onPhoneChanged, where it resets the form.
        if (!TextUtils.isEmpty(text)) onPhoneChanged(text);
    }

    @Override
    public void handleContactPhoneNumber(final String phoneNumber) {
        if (phoneNumber == null) return;

        String regionCode;
        // Mobile numbers use a dedicated region lookup, and other numbers fall back to the general
        // one.
        if (MyPhoneNumberUtils.isMobileNumber(phoneNumber)) {
            regionCode = MyPhoneNumberUtils.getRegionCodeForMobileNumber(phoneNumber);
        } else {
            regionCode = MyPhoneNumberUtils.getRegionCode(phoneNumber);
        }
        for (int i = 0; i < validateCountries.length; i++) {
            Country country = validateCountries[i];
            if (regionCode.equals(country.iso_3166_1_alpha2)) {
                // For Russia the number must be a mobile on a known operator; if so, its digits
                // minus the country code are prefixed with 7, otherwise the user is warned and may
                // go on with the bare digits.
                if (country == Country.RUS) {
                    if (RussianOperators.isMobileRussianNumber(phoneNumber)) {
                        String phoneNumberWithoutCountryCode = phoneNumber.replaceAll("\\D", "");
                        String resultPhoneNumber = "7" + RussianOperators.getNumberWothoutCountryCode(phoneNumberWithoutCountryCode);
                        onPhoneChanged(resultPhoneNumber);
                    } else {
                        view.showWarningDialog(o -> {
                            String tmpPhone = phoneNumber.replaceAll("\\D", "");
                            String tmpPhone2 = tmpPhone.startsWith("+") ? tmpPhone : ("+" + tmpPhone);
                            onPhoneChanged(tmpPhone2);
                        });
                    }
                    // Russia returns after either branch, so later countries are never checked.
                    return;
                } else if (MyPhoneNumberUtils.isMobileNumber(phoneNumber)) {
                    onPhoneChanged(phoneNumber.replaceAll("\\D", ""));
                    return;
                }
            }
        }
        // Reached when no allowed country matches the region, or one matches but the number is not
        // mobile; the raw number is applied only after the user confirms the dialog.
        view.showWarningDialog(o -> {
            onPhoneChanged(phoneNumber);
        });
    }


    @Override
    public boolean validateNumber(String number) {
        boolean valid = false;
        String regionCode = MyPhoneNumberUtils.getRegionCode(number);
        for (int i = 0; i < validateCountries.length; i++) {
            Country country = validateCountries[i];
            // Only the first allowed country whose code matches decides: its digit count must
            // equal country.length, and the number must be mobile, and for Russia also on a known
            // operator.
            if (regionCode.equals(country.iso_3166_1_alpha2)) {
                if (MyPhoneNumberUtils.getJustNumber(number).length() != country.length) {
                    view.showNumberError(R.string.number_field_phone_error_invalid);
                } else
                if (!(country == Country.RUS && !RussianOperators.isMobileRussianNumber(number))
                        && MyPhoneNumberUtils.isMobileNumber(number)
                        ) {
                    valid = true;
                } else {
                    view.showErrorNumberNotBelongCountry();
                    view.requestFocusPhoneNumber();
                }
                return valid;
            }
        }
        // No allowed country matched the region.
        view.showNumberError("Номер телефона не поддерживается");
        return valid;
    }


    @Override
    public void onPhoneChanged(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            final String justNumber = MyPhoneNumberUtils.getJustNumber(s.toString().toString());
            // Digits equal to the cached number mean nothing changed, so the view updates are
            // skipped.
            if (!TextUtils.isEmpty(justNumber) && !justNumber.equals(number)) {
                number = justNumber;
                String regionCode = MyPhoneNumberUtils.getRegionCode(number);
                String mask = "";
                // ZZ is treated as an unknown region: there is no mask lookup and no view update,
                // though the digits are still cached.
                if (!regionCode.equals("ZZ")) {
                    mask = MyPhoneNumberUtils.getMaskForRegion(view.context(), regionCode);
                }
                if (TextUtils.isEmpty(mask)) {
                    // Fallback mask of a plus sign and twelve digit slots, 13 characters in all,
                    // which also sets the length checkOnFullNumber expects.
                    mask = "+dddddddddddd";
                }
                if (!regionCode.equals("ZZ")) {
                    if (!regionCode.equals(this.regionCode)) {
                        // A switch between two regions also clears the stored mask in setRegion,
                        // so the comparison below then reapplies the mask to the view even if the
                        // string is unchanged.
                        setRegion(regionCode);
                    }

                    if (!mask.equals(this.mask)) {
                        setMask(mask);
                        if (!TextUtils.isEmpty(this.mask))
                            view.setMask(this.mask);
                    }

                    view.setNumber(justNumber);
                }
            } else
            if (!TextUtils.isEmpty(number) && !number.equals(justNumber)) {
                number = justNumber;
            }
        } else {
            // Empty input clears all cached state, so the next entry starts fresh.
            number = null;
            regionCode = null;
            mask = null;
            view.resetForm();
        }
    }

    @Override
    public void setCountriesForValidate(Country[] validateCountries) {
        this.validateCountries = validateCountries;
    }

    private void setRegion(String region) {
        // The first region set leaves the mask as it is, while a switch to a different region
        // clears it.
        if (TextUtils.isEmpty(regionCode)) {
            regionCode = region;
        } else if (!regionCode.equals(region)) {
            regionCode = region;
            mask = "";
        }
    }

    @Override
    public void setMask(String mask) {
        // Empty masks are ignored, keeping the previous mask.
        if (!TextUtils.isEmpty(mask)) {
            this.mask = mask;
        }
    }

    @Override
    public void checkOnFullNumber(String number) {
        // Complete means the formatted text is as long as the current mask, for example 13
        // characters for the fallback mask; with no mask the error always shows.
        if (!(mask != null && number.length() == mask.length()))
            view.showNumberError("Номер введен не полностью");
    }
}

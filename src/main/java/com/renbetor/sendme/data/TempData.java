/*
 * Keeps one payment token in the preferences file "temp_data_pref". Saving replaces the previous
 * token, and reading returns "" when none was saved.
 */
package com.renbetor.sendme.data;

import android.content.Context;

import com.renbetor.sendme.data.sharedprefs.BaseSharedPrefs;

public class TempData extends BaseSharedPrefs {

    private static final String PREF_NAME = "temp_data_pref";

    private static final String payment_token = "payment_token";

    public TempData(Context context) {
        super(context, PREF_NAME);
    }

    public String getSavedPaymentToken() {
        return getStorage().getString(payment_token);
    }

    public void savePaymentToken(String token) {
        getStorage().saveString(payment_token, token);
    }
}

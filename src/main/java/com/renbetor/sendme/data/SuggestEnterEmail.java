/*
 * Remembers, separately for each pan value, whether to suggest entering an email after a payment,
 * in the preferences file "user_email_pref".
 */
package com.renbetor.sendme.data;

import android.content.Context;

import com.renbetor.sendme.data.sharedprefs.BaseSharedPrefs;

public class SuggestEnterEmail extends BaseSharedPrefs {

    private static final String PREF_NAME = "user_email_pref";
    private static final String SHOW_SUGGEST_AFTER_FIRST_PAYMENT = "email_suggest_after_first_payment";


    public SuggestEnterEmail(Context context) {
        super(context, PREF_NAME);
    }

    /**
     * The key is the constant with pan appended, so pan "1234" reads
     * "email_suggest_after_first_payment1234"; a key that was never set gives true.
     */
    public boolean isSuggestEnterEmailAfterPayment(String pan) {
        return getStorage().getBoolean(SHOW_SUGGEST_AFTER_FIRST_PAYMENT+pan, true);
    }

    public void notShowSuggestEnterEmailAfterPayment(String pan) {
        getStorage().saveBoolean(SHOW_SUGGEST_AFTER_FIRST_PAYMENT+pan, false);
    }
}

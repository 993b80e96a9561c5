/*
 * Stores per-user settings in the preferences file "user_pref": a remembered-password flag, a
 * use-address-by-default flag and an app rating. Each reads back as false or 0 when it was never
 * saved.
 */
package com.renbetor.sendme.data.sharedprefs;

import android.content.Context;

public class UserSharedPrefs extends BaseSharedPrefs {

    private static final String PREF_NAME = "user_pref";
    private static final String MSISDN_KEY = "msisdn";
    private static final String APP_RATING = "app_rating";
    private static final String USE_ADDRESS_BY_DEFAULT = "use_address_by_default";
    private static final String USER_REMEMBERED_PASSWORD = "user_remembered_password";

    public UserSharedPrefs(Context context) {
        super(context, PREF_NAME);
    }

    /**
     * Relies on the application component being ready, because BaseSharedPrefs(String) injects the
     * application context before it builds the storage.
     */
    public UserSharedPrefs() {
        super(PREF_NAME);
    }

    public boolean isUserRememberedPass() {
        return getStorage().getBoolean(USER_REMEMBERED_PASSWORD);
    }

    public void userRememberedPass(boolean rememberPass) {
        getStorage().saveBoolean(USER_REMEMBERED_PASSWORD, rememberPass);
    }

    public void useAddressByDefault(boolean userAddressByDefault) {
        getStorage().saveBoolean(USE_ADDRESS_BY_DEFAULT, userAddressByDefault);
    }

    public boolean isUseAddressByDefault() {
        return getStorage().getBoolean(USE_ADDRESS_BY_DEFAULT);
    }

    public int getAppRating(){
        return getStorage().getInt(APP_RATING);
    }

    /**
     * saveInt commits synchronously, so the rating is already on disk when this method returns.
     */
    public void setAppRating(int rating){
        getStorage().saveInt(APP_RATING, rating);
    }

}

/*
 * Keeps one local secret code and a touch-ID flag in the private preferences file "lsc". Under
 * "key" it stores a Base64 string derived from the code, rather than the code itself. Saving and
 * checking both go through the same derivation, so a check passes only when the candidate derives
 * to the stored text. All methods are static and share that file name.
 */
package com.renbetor.sendme.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Класс для хранения секретного кода
 */
public class KeyStore {



    public static void saveSecureCode(Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences("lsc", Context.MODE_PRIVATE);
        prefs.edit().putString("key", getSecureStringforSave(key)).apply();
        prefs.edit().commit();
    }

    /**
     * Produces the stored form: the derived bytes as Base64 text, which with Base64.DEFAULT ends
     * in a newline.
     */
    private static String getSecureStringforSave(String key){
        return Base64.encodeToString(createNewEncryptionKey(key), Base64.DEFAULT);
    }

    /**
     * Prefixes the code with "secure_code_". Encoding and then decoding gives back the prefixed
     * string's bytes in the default charset, so for code 1234 the result is the bytes of
     * "secure_code_1234".
     */
    private static byte[] createNewEncryptionKey(String key) {
        try {
            String secret = "secure_code_" + key;
            String secretE = Base64.encodeToString(secret.getBytes(), Base64.DEFAULT);
            return Base64.decode(secretE, Base64.DEFAULT);
        } catch (Exception e) {
            return createNewEncryptionKey(key);
        }
    }

    public static boolean checkSecureCode(Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences("lsc", Context.MODE_PRIVATE);
        String curScKey = prefs.getString("key", null);
        if(!TextUtils.isEmpty(curScKey)) {
            curScKey = curScKey.trim();
        }
        // Both sides are trimmed so that the trailing newline of Base64.DEFAULT output cannot make
        // equal codes differ. If nothing is stored, or the stored value is empty, the method
        // returns false.
        String newScKey = getSecureStringforSave(key);
        newScKey = newScKey.trim();
        if(!TextUtils.isEmpty(curScKey) && curScKey.equals(newScKey)) {
            return true;
        }
        return false;
    }

    /**
     * Any stored value counts, even an empty string, which checkSecureCode would treat as absent.
     */
    public static boolean hasSecureCode(Context context){
        SharedPreferences prefs = context.getSharedPreferences("lsc", Context.MODE_PRIVATE);
        String curScKey = prefs.getString("key", null);
        if(curScKey == null){
            return false;
        }
        return true;
    }

    public static void deleteSecureCode(Context context){
        SharedPreferences prefs = context.getSharedPreferences("lsc", Context.MODE_PRIVATE);
        prefs.edit().remove("key").apply();
        prefs.edit().commit();
    }

    /**
     * Defaults to true until updateFlagCanUseTouchID stores a value; deleteSecureCode leaves this
     * flag in place.
     */
    public static boolean getFlagCanUseTouchID(Context context){
        SharedPreferences prefs = context.getSharedPreferences("lsc", Context.MODE_PRIVATE);
        return prefs.getBoolean("can_use_touchid", true);
    }

    public static void updateFlagCanUseTouchID(Context context, boolean flag){
        SharedPreferences prefs = context.getSharedPreferences("lsc", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("can_use_touchid", flag).apply();
        prefs.edit().commit();
    }
}

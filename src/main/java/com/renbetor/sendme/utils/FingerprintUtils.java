package com.renbetor.sendme.utils;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Checks only whether fingerprint authentication can be offered; no scan is started.
 */
public class FingerprintUtils {

    /**
     * Method for checking availability of fingerprint scanner.
     * If all checks are successful, returns true
     *
     * @param context of activity
     * @return true, if fingerprint can be used, false - otherwise
     */
    public static boolean isFingerprintAvailable(Context context) {
        // check if android version is at least 6.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        // Fetched after the SDK check because FINGERPRINT_SERVICE and FingerprintManager exist
        // only from API 23.
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        // Check if the fingerprint sensor exists
        if (fingerprintManager == null) {
            return false;
        }

        // Check if the fingerprint sensor has been found
        if (!fingerprintManager.isHardwareDetected()) {
            return false;
        }

        // Check if the fingerprint permission has been granted
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        // Check if at least one fingerprint is registered
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return false;
        }

        // Check if the lock screen is enabled
        if (keyguardManager == null) {
            return false;
        }

        // A secure lock screen (PIN, pattern or password) is also required.
        if (!keyguardManager.isKeyguardSecure()) {
            return false;
        }

        return true;
    }

}

/*
 * Runs the login screen against the stub server: a new number registers, a known number logs in
 * again, a wrong code is refused, and a code from an SMS broadcast is filled in. Every test uses a
 * fresh number from AppRun.newMsisdn.
 */
package com.renbetor.sendme.view.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with the phone number and the code of the SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AgainstStubServer {

    @Test
    public void newUserRegistersWithTheSmsCode() {
        // AppRun.login takes a new number through the whole flow and returns the activity that
        // ends up open.
        Activity main = AppRun.login(server, AppRun.newMsisdn());

        assertTrue(main instanceof MainActivity);
        // Authorization is read from the app's user logic, not from the screen.
        assertTrue(Application.applicationComponent().userLogic().isAuthorized());
    }

    @Test
    public void registeredUserLogsInAgainWithANewCode() {
        String msisdn = AppRun.newMsisdn();
        Activity main = AppRun.login(server, msisdn);
        // Logging out first means the same number must take the returning-user path.
        Application.applicationComponent().userLogic().logout(main);

        Activity auth = AppRun.openLogin();
        AppRun.enterPhone(auth, msisdn);
        // The code is read from the server after the phone step, since that step is what produces
        // it.
        AppRun.enterOtp(auth, server.lastOtp(msisdn));

        // A returning user is taken on to set a secure code.
        assertTrue(AppRun.next(auth) instanceof RegisterSecureCodeActivity);
        assertTrue(Application.applicationComponent().userLogic().isAuthorized());
    }

    @Test
    public void wrongCodeShowsItsErrorAndIsCleared() {
        String msisdn = AppRun.newMsisdn();
        Activity auth = AppRun.openLogin();
        AppRun.enterPhone(auth, msisdn);
        // A code that is always wrong but still four digits, e.g. "1234" gives "1235" and "9999"
        // wraps to "0000"; %04d keeps any leading zeros.
        String wrong = String.format("%04d", (Integer.parseInt(server.lastOtp(msisdn)) + 1) % 10000);
        AppRun.enterOtp(auth, wrong);

        // The toast may come late, so the test waits for it before reading its texts.
        AppRun.waitFor("the error", () -> ShadowToast.getLatestToast() != null);
        assertTrue(AppRun.texts(ShadowToast.getLatestToast().getView()).contains(auth.getString(R.string.INVALID_OTP)));
        // A refused code must clear the field and open no next activity.
        assertEquals("", ((TextView) auth.findViewById(R.id.otpEditText)).getText().toString());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void codeFromTheSmsIsFilledInAndSent() {
        String msisdn = AppRun.newMsisdn();
        Activity auth = AppRun.openLogin();
        AppRun.enterPhone(auth, msisdn);

        // setPackage sends the broadcast only to the app's own receivers.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(auth.getPackageName());
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        // The code sits inside message text, so the app must pick it out of the SMS.
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Код для входа: " + server.lastOtp(msisdn));
        auth.sendBroadcast(sms);

        // No typing of the code: receiving the broadcast alone must move the app on.
        assertTrue(AppRun.next(auth) instanceof RegisterSecureCodeActivity);
    }
}

/*
 * Drives the local passcode screens through the UI and checks the stored code with KeyStore after
 * each flow: first registration after a phone and OTP login, change from the settings, unlock
 * after the session is cleared, and the forgot-code path. The OTP comes from the stub server's
 * lastOtp. Every entry is synchronised by waitForTitle, which waits for the prompt the screen
 * shows next. While waiting it advances the main looper, so the delayed reset after a wrong code
 * actually happens.
 */
package com.renbetor.sendme.view.securecode;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.data.KeyStore;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.main.auth.AuthMainFragment;
import com.renbetor.sendme.view.securecode.enter.EnterSecureCodeActivity;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local passcode: set after login, changed in the settings, asked for to unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureCodeTest extends AgainstStubServer {

    @Test
    public void repeatThatDiffersIsRefusedAndTheFirstCodeIsKept() {
        String msisdn = AppRun.newMsisdn();
        Activity auth = AppRun.openLogin();
        AppRun.enterPhone(auth, msisdn);
        AppRun.enterOtp(auth, server.lastOtp(msisdn));
        Activity register = AppRun.next(auth);
        // A first login with no stored code must lead to the screen that creates one.
        assertTrue(register instanceof RegisterSecureCodeActivity);

        AppRun.enterPasscode(register, "1234");
        waitForTitle(register, R.string.fr_securecode__repeate_securecode);
        AppRun.enterPasscode(register, "5678");
        // A repeat of 5678 after 1234 is a mismatch, and nothing may be stored yet.
        waitForTitle(register, R.string.fr_securecode__incorrect_securecode);
        assertFalse(KeyStore.hasSecureCode(register));

        // After the error the screen goes back to the repeat prompt, still holding 1234, so
        // entering 1234 now completes registration.
        waitForTitle(register, R.string.fr_securecode__repeate_securecode);
        AppRun.enterPasscode(register, "1234");
        assertTrue(AppRun.next(register) instanceof MainActivity);
        assertTrue(KeyStore.checkSecureCode(register, "1234"));
    }

    @Test
    public void codeIsChangedInTheSettings() {
        Activity main = AppRun.login(server, AppRun.newMsisdn());
        AppRun.click(main.findViewById(R.id.navigation_menu));
        AppRun.click(main.findViewById(R.id.fr_menu__settings));
        AppRun.waitFor("the settings", () -> main.findViewById(R.id.fr_settings__layout_change_securecode) != null);
        AppRun.click(main.findViewById(R.id.fr_settings__layout_change_securecode));
        Activity change = AppRun.next(main);

        waitForTitle(change, R.string.fr_securecode__enter_old_securecode);
        // The old code is AppRun.PASSCODE, the one AppRun.login set up.
        AppRun.enterPasscode(change, AppRun.PASSCODE);
        waitForTitle(change, R.string.fr_securecode__create_securecode);
        AppRun.enterPasscode(change, "5678");
        waitForTitle(change, R.string.fr_securecode__repeate_securecode);
        AppRun.enterPasscode(change, "5678");

        AppRun.waitFor("the screen to close", change::isFinishing);
        assertTrue(AppRun.texts(ShadowToast.getLatestToast().getView())
                .contains(change.getString(R.string.fr_securecode__securecode_changed_toast_msg)));
        // Only the new code 5678 must match now.
        assertTrue(KeyStore.checkSecureCode(change, "5678"));
    }

    @Test
    public void passcodeUnlocksTheAppWithoutASession() {
        AppRun.login(server, AppRun.newMsisdn());
        // What the end of the process leaves: the passcode and the device, no session.
        Application.applicationComponent().userLogic().clearSession();

        AppCompatActivity main = (AppCompatActivity) AppRun.next(AppRun.launch());
        // The launch leads to main, and main opens the unlock screen.
        Activity unlock = AppRun.next(main);
        assertTrue(unlock instanceof EnterSecureCodeActivity);
        // The wrong code 0000 shows the error title first. The enter prompt comes back only after
        // time passes, which waitForTitle supplies.
        AppRun.enterPasscode(unlock, "0000");
        waitForTitle(unlock, R.string.fr_securecode__incorrect_securecode);
        waitForTitle(unlock, R.string.fr_securecode__enter_securecode);
        AppRun.enterPasscode(unlock, AppRun.PASSCODE);

        AppRun.waitFor("the unlock screen to close", unlock::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        // Robolectric does not hand the result back by itself, so main is given the unlock result
        // using the unlock screen's intent as the request.
        shadowOf(main).receiveResult(unlock.getIntent(), Activity.RESULT_OK, null);
        AppRun.waitFor("the user's home", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof AuthMainFragment);
        // The unlock restored an authorised state even though the session was cleared.
        assertTrue(Application.applicationComponent().userLogic().isAuthorized());
    }

    @Test
    public void forgottenCodeLogsOutAndOpensTheLogin() {
        String msisdn = AppRun.newMsisdn();
        AppRun.login(server, msisdn);
        Application.applicationComponent().userLogic().clearSession();
        Activity unlock = AppRun.next(AppRun.next(AppRun.launch()));

        AppRun.click(unlock.findViewById(R.id.fr_securecode__forgot_securecode));
        // The stored code is removed at the moment of the click, before the login screen is
        // reached.
        assertFalse(KeyStore.hasSecureCode(unlock));
        Activity auth = AppRun.next(unlock);
        assertTrue(auth instanceof AuthActivity);
        AppRun.enterPhone(auth, msisdn);
        AppRun.enterOtp(auth, server.lastOtp(msisdn));
        // Logging in again asks for a new code, because the old one was removed.
        assertTrue(AppRun.next(auth) instanceof RegisterSecureCodeActivity);
    }

    /** Waits for the title; time goes on meanwhile, as a wrong code is cleared a moment after its shake. */
    private static void waitForTitle(Activity activity, int title) {
        String text = activity.getString(title);
        // The view is looked up once and then polled.
        TextView view = activity.findViewById(R.id.fr_securecode__title);
        AppRun.waitFor("the title " + text, () -> {
            boolean shown = text.equals(view.getText().toString());
            if (!shown) {
                // Time moves on 50 ms only on polls that fail, so the shake and delayed clear of a
                // wrong code can run until the expected title appears.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            return shown;
        });
    }
}

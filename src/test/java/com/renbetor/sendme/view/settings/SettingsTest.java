/*
 * Drives the settings screen under Robolectric against the stub server from AgainstStubServer,
 * with one test per group of settings: the fingerprint switch, Masterpass and log-out; profile
 * deletion; and email, web password and billing address. Each test makes a new msisdn, logs in
 * through AppRun and opens settings with openSettings. It then clicks through the screens and
 * checks the toasts shown and the server state, which it reads back through a StubCustomer for the
 * same msisdn.
 */
package com.renbetor.sendme.view.settings;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainFragment;
import com.renbetor.sendme.view.masterpass.MasterpassAboutFragment;
import com.renbetor.sendme.view.settings.billingaddress.BillingAddressCachedFragment;
import com.renbetor.sendme.view.settings.email.EmailSettingsFragment;
import com.renbetor.sendme.view.settings.password.PasswordSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.List;

import static com.renbetor.sendme.ScreenParts.current;
import static com.renbetor.sendme.ScreenParts.dialog;
import static com.renbetor.sendme.ScreenParts.settle;
import static com.renbetor.sendme.ScreenParts.started;
import static com.renbetor.sendme.ScreenParts.toast;
import static com.renbetor.sendme.ScreenParts.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AgainstStubServer {

    /** The fingerprint switch is kept, Masterpass is explained, and the user logs out. */
    @Test
    public void fingerprintMasterpassAndLogOut() {
        // The fingerprint hardware, enrolled fingerprints, a secure lock screen and the permission
        // are all set on shadows before AppRun.login starts the app, so whatever the app reads
        // from them on start already holds.
        Context app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        String msisdn = AppRun.newMsisdn();
        // The customer is registered and given a Masterpass wallet on the server before login, so
        // the settings screen opens for an account that has both.
        StubCustomer.register(server, msisdn);
        server.connectMasterpassWallet(msisdn);
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);

        SettingsFragment settings = openSettings(main);
        SwitchCompat fingerprint = settings.getView().findViewById(R.id.fr_settings__touchid_switch);
        assertTrue(fingerprint.isShown());
        // The switch's starting state is not assumed. The test flips it, reopens settings to get a
        // newly built fragment, and expects the opposite state: off before the click means on
        // after reopening. This shows the choice is kept, not only that the view toggled.
        boolean was = fingerprint.isChecked();
        AppRun.click(fingerprint);
        settings = openSettings(main);
        assertEquals(!was, ((SwitchCompat) settings.getView().findViewById(R.id.fr_settings__touchid_switch)).isChecked());

        // The Masterpass row must lead to MasterpassAboutFragment, checked here by its heading
        // text.
        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_masterpass));
        MasterpassAboutFragment masterpass = current(main, MasterpassAboutFragment.class);
        assertTrue(AppRun.texts(masterpass.getView()).contains("Кошелёк Masterpass"));

        settings = openSettings(main);
        // Log-out is confirmed in the dialog. The activity that main then started is launched with
        // AppRun.start and must be a MainActivity showing the anonymous home.
        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_exit));
        AppRun.click(withText(dialog(main).getView(), "Да"));
        AppCompatActivity home = (AppCompatActivity) AppRun.start(started(main));
        assertTrue(home instanceof MainActivity);
        current(home, AnonymousMainFragment.class);
    }

    /** The profile is deleted on the server and the app returns to the anonymous home. */
    @Test
    public void deletesTheProfile() {
        String msisdn = AppRun.newMsisdn();
        // Login comes first; signIn then gives a handle for reading this customer's data straight
        // from the server.
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);

        SettingsFragment settings = openSettings(main);
        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_delete_profile));
        AppRun.click(withText(dialog(main).getView(), "Удалить"));
        AppCompatActivity home = (AppCompatActivity) AppRun.start(started(main));
        current(home, AnonymousMainFragment.class);
        // Once the profile is deleted, reading it is expected to end in an AssertionError whose
        // message names ACCESS_DENIED. If get returns normally, the IllegalStateException is not
        // an AssertionError, so it escapes the catch and fails the test.
        try {
            customer.get("profile");
            throw new IllegalStateException("the profile is still there");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("ACCESS_DENIED"));
        }
    }

    /** Email set and removed, web password set, billing address added and deleted. */
    @Test
    public void emailPasswordAndBillingAddress() {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);

        SettingsFragment settings = openSettings(main);
        // A new account starts with no email, which the screen shows as a placeholder text.
        assertTrue(AppRun.texts(settings.getView()).contains("Почта не указана"));
        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_email));
        EmailSettingsFragment email = current(main, EmailSettingsFragment.class);
        AppRun.type(email.getView().findViewById(R.id.fr_email_settings__edtxt_email), "ivan@mail.example");
        AppRun.click(email.getView().findViewById(R.id.fr_email_settings__button_add));
        // The toast and the new address show up later than the click, so the test polls for both.
        // shown is a copy of settings because settings is reassigned below and a lambda can
        // capture only an effectively final local.
        settings = current(main, SettingsFragment.class);
        AppRun.waitFor("the toast", () -> ShadowToast.getLatestToast() != null
                && List.of("Письмо для подтверждения отправлено").equals(toast()));
        SettingsFragment shown = settings;
        AppRun.waitFor("the address", () -> AppRun.texts(shown.getView()).contains("ivan@mail.example"));
        JsonObject profile = customer.get("profile").getAsJsonObject();
        assertEquals("ivan@mail.example", profile.get("contactEmail").getAsString());
        // Adding an email also turns on email notifications on the server.
        assertTrue(customer.get("profile/notification-status").getAsJsonObject().get("email").getAsBoolean());

        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_email));
        email = current(main, EmailSettingsFragment.class);
        AppRun.click(email.getView().findViewById(R.id.delete_button));
        AppRun.click(withText(dialog(main).getView(), "Да"));
        settings = current(main, SettingsFragment.class);
        assertEquals(List.of("Адрес почты удалён"), toast());
        // Removing the email drops the contactEmail key from the profile rather than leaving it
        // blank.
        assertFalse(customer.get("profile").getAsJsonObject().has("contactEmail"));

        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_set_password));
        PasswordSettingsFragment password = current(main, PasswordSettingsFragment.class);
        // Four characters, the fewest the screen takes.
        AppRun.type(password.getView().findViewById(R.id.password_edit_text), "4815");
        // The repeat field must match the first field for the save to go through.
        AppRun.type(password.getView().findViewById(R.id.repeat_password_edit_text), "4815");
        AppRun.click(password.getView().findViewById(R.id.save_button));
        settings = current(main, SettingsFragment.class);
        assertEquals(List.of("Пароль сохранён"), toast());
        assertTrue(customer.get("profile").getAsJsonObject().get("passwordExist").getAsBoolean());

        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_billing_address));
        BillingAddressCachedFragment address = current(main, BillingAddressCachedFragment.class);
        // settle runs before the form is filled. The fields are set with EditTextFieldView.setText
        // directly instead of AppRun.type.
        settle(main);
        ((EditTextFieldView) address.getView().findViewById(R.id.fr_form_billing_address__edtxt_street)).setText("Ленина 1");
        ((EditTextFieldView) address.getView().findViewById(R.id.fr_form_billing_address__edtxt_city)).setText("Москва");
        ((EditTextFieldView) address.getView().findViewById(R.id.fr_form_billing_address__edtxt_zipcode)).setText("101000");
        AppRun.click(address.getView().findViewById(R.id.fr_settings__billing_address__button_save));
        settings = current(main, SettingsFragment.class);
        // The toast puts street, city and postcode in that order, and the server then holds
        // exactly one address, with the city as typed.
        assertEquals(List.of("Адрес Ленина 1, Москва, 101000 добавлен"), toast());
        assertEquals(1, customer.get("address").getAsJsonArray().size());
        assertEquals("Москва", customer.get("address").getAsJsonArray().get(0).getAsJsonObject().get("city").getAsString());

        AppRun.click(settings.getView().findViewById(R.id.fr_settings__layout_billing_address));
        address = current(main, BillingAddressCachedFragment.class);
        // The delete button is only waited on until it shows, since the saved address appears on
        // this screen after it opens.
        View delete = address.getView().findViewById(R.id.delete_button);
        AppRun.waitFor("the saved address", delete::isShown);
        AppRun.click(delete);
        AppRun.click(withText(dialog(main).getView(), "Да"));
        current(main, SettingsFragment.class);
        assertEquals(List.of("Адрес Ленина 1, Москва, 101000 удалён"), toast());
        // After deletion the server returns an empty address array, not a missing one.
        assertEquals(0, customer.get("address").getAsJsonArray().size());
    }

    /** The menu tab, then its settings row. */
    private static SettingsFragment openSettings(AppCompatActivity main) {
        // The settings row exists only once the menu has been built, so the test waits for it
        // before clicking. Each call returns the SettingsFragment shown at that moment, which is
        // why the tests call this again after changes rather than keeping an old fragment.
        AppRun.click(main.findViewById(R.id.navigation_menu));
        AppRun.waitFor("the menu", () -> main.findViewById(R.id.fr_menu__settings) != null);
        AppRun.click(main.findViewById(R.id.fr_menu__settings));
        return current(main, SettingsFragment.class);
    }
}

package com.renbetor.sendme.view.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic.Direction;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.recipient.Card2CashKazpostRecipientFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.result.v2.Card2CashKazpostResultFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountFragment;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountFragment;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;
import com.renbetor.sendme.view.payment.card2wallet.account.Card2WalletAccountFragment;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountFragment;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payments other than card to card, started as the app's screens start them: mobile top-up,
 * e-wallet top-up, cash through Kazpost, to another user by phone; repeating and continuing one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherPaymentsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void mobileTopUpThrough3dsToSuccess() throws Exception {
        AppCompatActivity payment = newPayment(Direction.CARD_TO_MOBILE);
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2MobileProvidersFragment.class);
        clickRow(payment, "Билайн");

        current(payment, Card2MobileNumberFragment.class);
        AppRun.type(field(payment, R.id.phone_edit_text), "123456789");
        AppRun.click(field(payment, R.id.next_button));

        Card2MobileAmountFragment amount = current(payment, Card2MobileAmountFragment.class);
        assertTrue(AppRun.texts(amount.getView()).toString(), AppRun.texts(amount.getView()).contains("+7 (912) 345-67-89"));
        AppRun.type(field(payment, R.id.amount_edit_text), "100");
        AppRun.click(field(payment, R.id.next_button));

        pass3ds(payment);
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains(payment.getString(R.string.fr_bill__transfer_success)));
    }

    @Test
    public void walletTopUpThrough3dsToSuccess() throws Exception {
        AppCompatActivity payment = newPayment(Direction.CARD_TO_WALLET);
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2WalletListFragment.class);
        clickRow(payment, "Элсом");

        current(payment, Card2WalletAccountFragment.class);
        assertFalse(field(payment, R.id.next_button).isEnabled());
        AppRun.type(edit(field(payment, R.id.fr_customedittext_edtxt)), "12345678");
        AppRun.click(field(payment, R.id.next_button));

        Card2WalletAmountFragment amount = current(payment, Card2WalletAmountFragment.class);
        assertTrue(AppRun.texts(amount.getView()).contains("12345678"));
        AppRun.type(field(payment, R.id.amount_edit_text), "100");
        waitText(payment, R.id.commission_text_view, "10");
        AppRun.click(field(payment, R.id.next_button));

        pass3ds(payment);
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains(payment.getString(R.string.fr_bill__transfer_success)));
    }

    @Test
    public void cashThroughKazpostWithSenderRecipientAndAmount() throws Exception {
        AppCompatActivity payment = newPayment(Direction.CARD_TO_CASH);
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2CashDirectionFragment.class);
        AppRun.click(field(payment, R.id.country_button));
        clickRow(payment, "Казахстан");
        current(payment, Card2CashDirectionFragment.class);
        AppRun.waitFor("Kazpost and tenge", () -> "КазПочта".equals(((EditTextFieldView) field(payment, R.id.system_field)).getText())
                && "KZT".equals(((EditTextFieldView) field(payment, R.id.currency_field)).getText()));
        AppRun.type(edit(field(payment, R.id.amount_field)), "2000");
        waitText(payment, R.id.commission_field, "300");
        waitText(payment, R.id.total_amount_field, "2300");
        AppRun.click(field(payment, R.id.next_button));

        current(payment, Card2CashKazpostSenderFragment.class);
        AppRun.type(edit(field(payment, R.id.last_name_field)), "Иванов");
        AppRun.type(edit(field(payment, R.id.first_name_field)), "Иван");
        AppRun.type(edit(field(payment, R.id.phone_field)), "9123456789");
        AppRun.type(edit(field(payment, R.id.address_field)), "Москва, Тверская 1");
        AppRun.type(edit(field(payment, R.id.series_doc_field)), "N");
        AppRun.type(edit(field(payment, R.id.number_doc_field)), "1234567");
        AppRun.type(edit(field(payment, R.id.date_doc_field)), "12.05.2015");
        AppRun.type(edit(field(payment, R.id.from_doc_field)), "МВД");
        AppRun.click(field(payment, R.id.next_button));

        current(payment, Card2CashKazpostRecipientFragment.class);
        AppRun.type(edit(field(payment, R.id.last_name_field)), "Петров");
        AppRun.type(edit(field(payment, R.id.first_name_field)), "Пётр");
        AppRun.type(edit(field(payment, R.id.phone_field)), "7011234567");
        AppRun.type(edit(field(payment, R.id.address_field)), "Алматы, Абая 1");
        AppRun.type(edit(field(payment, R.id.code_word_field)), "весна");
        AppRun.click(field(payment, R.id.next_button));

        Card2CashKazpostAmountFragment amount = current(payment, Card2CashKazpostAmountFragment.class);
        List<String> texts = AppRun.texts(amount.getView());
        assertTrue(texts.toString(), texts.contains("Иванов Иван") && texts.contains("Петров Пётр"));
        waitText(payment, R.id.commission_text_view, "300");
        AppRun.click(field(payment, R.id.next_button));

        pass3ds(payment);
        Card2CashKazpostResultFragment result = current(payment, Card2CashKazpostResultFragment.class);
        AppRun.waitFor("the transfer code", () -> AppRun.texts(result.getView()).contains("весна"));
        System.out.println(AppRun.texts(result.getView()));
    }

    @Test
    public void toAnotherUserByPhoneThrough3dsToSuccess() throws Exception {
        String recipient = AppRun.newMsisdn();
        registerWithCard(recipient, "5555555555554444");
        AppCompatActivity payment = newPayment(Direction.CARD_TO_LOGIN);
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2LoginNumberFragment.class);
        AppRun.type(field(payment, R.id.phone_edit_text), recipient);
        AppRun.click(field(payment, R.id.next_button));

        Card2LoginAmountFragment amount = current(payment, Card2LoginAmountFragment.class);
        String shown = MsisdnFormFragment.formatMsisdn(payment, recipient);
        assertTrue(AppRun.texts(amount.getView()).contains(shown));
        AppRun.type(field(payment, R.id.amount_edit_text), "1000");
        waitText(payment, R.id.commission_text_view, "30");
        AppRun.click(field(payment, R.id.next_button));

        pass3ds(payment);
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains(payment.getString(R.string.fr_bill__transfer_success)));
    }

    @Test
    public void unknownNumberOffersToInviteThePersonByShare() throws Exception {
        String stranger = AppRun.newMsisdn();
        AppCompatActivity payment = newPayment(Direction.CARD_TO_LOGIN);
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2LoginNumberFragment.class);
        AppRun.type(field(payment, R.id.phone_edit_text), stranger);
        AppRun.click(field(payment, R.id.next_button));
        current(payment, Card2LoginAmountFragment.class);
        AppRun.type(field(payment, R.id.amount_edit_text), "1000");
        waitText(payment, R.id.commission_text_view, "30");
        AppRun.click(field(payment, R.id.next_button));

        String shown = MsisdnFormFragment.formatMsisdn(payment, stranger);
        DialogFragment dialog = dialog(payment);
        assertTrue(AppRun.texts(dialog.getView()).contains(payment.getString(R.string.card2login_error_LOGIN_NOT_FOUND, shown)));
        AppRun.click(dialog.getView().findViewById(R.id.button2));
        Intent chooser = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(shown));
    }

    // ================================ helpers ================================

    /**
     * Another person's phone: registers the number and a card with the server, as the app on that
     * phone would (SMS code, card registration with its 3-DS page).
     */
    private void registerWithCard(String msisdn, String pan) throws Exception {
        post("profile/registration/start", null, "msisdn=" + msisdn);
        String otp = "msisdn=" + msisdn + "&otp=" + server.lastOtp(msisdn);
        post("profile/registration/verify-otp", null, otp);
        String session = new JSONObject(post("profile/registration/confirm", null, otp)).getString("sessionId");
        String token = new JSONObject(post("token", session, "")).getString("token");
        String state = post("card/registration/" + token + "/start", session,
                "type=card&pan=" + pan + "&expiry=1230&csc=123&returnUrl=https%3A%2F%2Freturn3DS.payments.example");
        HttpURLConnection page = (HttpURLConnection) new URL(new JSONObject(state).getString("url")).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        page.disconnect();
    }

    private String post(String path, String session, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/api/v4/sendme/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (session != null) {
            connection.setRequestProperty("X-IV-Authorization", "Session " + session);
        }
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(path, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The dialog the payment screen shows. */
    private static DialogFragment dialog(AppCompatActivity activity) {
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor("a dialog", () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    dialog[0] = (DialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    /** Opens the home screen (the start loads the payment menu), then a new payment of the direction. */
    private static AppCompatActivity newPayment(Direction direction) {
        Activity main = AppRun.next(AppRun.launch());
        return (AppCompatActivity) AppRun.start(PaymentActivity.createNewPaymentIntent(main, direction));
    }

    private static void enterSourceCard(AppCompatActivity payment, String pan) {
        current(payment, PaymentMainUnauthFragment.class);
        AppRun.type(field(payment, R.id.pan_edit_text), pan);
        AppRun.type(field(payment, R.id.expiry_edit_text), "1230");
        AppRun.type(field(payment, R.id.cvc_edit_text), "123");
        AppRun.click(field(payment, R.id.next_button));
    }

    /**
     * The bank's 3-DS page: fetched as the browser would, it authenticates the payment and sends
     * the browser on to the return address, which the app's WebViewClient catches.
     */
    private void pass3ds(AppCompatActivity payment) throws Exception {
        BaseRedirectFragment redirect = current(payment, BaseRedirectFragment.class);
        WebView webView = redirect.getView().findViewById(R.id.fr_card_redirect__web_view);
        String[] page = new String[1];
        AppRun.waitFor("the 3-DS page", () -> (page[0] = shadowOf(webView).getLastLoadedUrl()) != null);
        HttpURLConnection connection = (HttpURLConnection) new URL(page[0]).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        String returnUrl = connection.getHeaderField("Location");
        connection.disconnect();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, returnUrl));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text field inside a field view of the app's own. */
    private static TextView edit(View field) {
        return field instanceof EditTextFieldView ? ((EditTextFieldView) field).getEditText() : (TextView) field;
    }

    /** Waits for the field with the id to show the text. */
    private static void waitText(AppCompatActivity activity, int id, String text) {
        String[] shown = new String[1];
        try {
            AppRun.waitFor(text, () -> text.equals(shown[0] = edit(field(activity, id)).getText().toString()));
        } catch (AssertionError e) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " shows " + shown[0] + ", not " + text);
        }
    }

    /** The view with the id on the current screen, once it is there. */
    private static View field(AppCompatActivity activity, int id) {
        View[] view = new View[1];
        AppRun.waitFor(activity.getResources().getResourceEntryName(id), () -> (view[0] = activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getView().findViewById(id)) != null);
        return view[0];
    }

    private static <T extends Fragment> T current(AppCompatActivity activity, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Presses the row of a list on the current screen that shows the text. */
    private static void clickRow(AppCompatActivity activity, String text) {
        View[] row = new View[1];
        AppRun.waitFor("a row " + text + " in " + activity.getSupportFragmentManager().findFragmentById(R.id.container)
                + AppRun.texts(activity.getSupportFragmentManager().findFragmentById(R.id.container).getView()), () -> (row[0] = findRow(
                activity.getSupportFragmentManager().findFragmentById(R.id.container).getView(), text)) != null);
        AppRun.click(row[0]);
    }

    private static View findRow(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}

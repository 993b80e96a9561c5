/*
 * Robolectric tests, run with native graphics, that drive the payments other than card to card
 * through the app's real screens against the stub server: mobile top-up, e-wallet top-up, cash
 * through Kazpost, and transfers to a user by phone, plus repeating a payment from its bill and
 * finishing one started on another device. A flow starts from the home screen's list of
 * directions, picked by title. Each step is found as the fragment in R.id.container, and its views
 * are found by id, always by polling until they appear. Server-side state, such as cards,
 * templates and payments made elsewhere, is set up through StubCustomer's HTTP calls. The 3-DS
 * step is passed without the bank page's UI: the page's URL is fetched directly, and its redirect
 * target is handed to the app's WebViewClient.
 */
package com.renbetor.sendme.view.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.ScreenParts;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.favorites.list.FavoritesListFragment;
import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment;
import com.renbetor.sendme.view.history.history.HistoryFragment;
import com.renbetor.sendme.view.main.auth.AuthMainFragment;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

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
public class OtherPaymentsTest extends AgainstStubServer {

    @Test
    public void mobileTopUpThrough3dsToSuccess() throws Exception {
        // newPayment launches the app, waits for the home screen and taps the direction with this
        // title; the payment starts on the unauthenticated source-card step.
        AppCompatActivity payment = newPayment("Пополнение баланса телефона");
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2MobileProvidersFragment.class);
        // iconOf walks the MegaCom row and returns the drawable resource of its first visible
        // image, so the row must show the operator's own icon.
        assertEquals(R.drawable.icon_mobile_operator_megacom, iconOf(row(payment, "MegaCom")));
        // enterTopUp ends with a short real-time pause, so the amount step has settled before its
        // texts are read.
        Card2MobileAmountFragment amount = enterTopUp(payment, "Билайн", "100");
        // The amount step repeats the phone number typed as 123456789, shown in its formatted
        // form.
        assertTrue(AppRun.texts(amount.getView()).contains("+7 (912) 345-67-89"));
        AppRun.click(field(payment, R.id.next_button));

        passToSuccess(payment);
    }

    @Test
    public void walletTopUpThrough3dsToSuccess() throws Exception {
        AppCompatActivity payment = newPayment("Пополнение электронного кошелька");
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2WalletListFragment.class);
        // Checks the wallet row's icon the same way as the operator row, via iconOf.
        assertEquals(R.drawable.icon_wallet_balance, iconOf(row(payment, "Баланс")));
        clickRow(payment, "Элсом");

        current(payment, Card2WalletAccountFragment.class);
        // Until an account is typed, the account step keeps next disabled.
        assertFalse(field(payment, R.id.next_button).isEnabled());
        AppRun.type(edit(field(payment, R.id.fr_customedittext_edtxt)), "12345678");
        AppRun.click(field(payment, R.id.next_button));
        // Back from the amount step keeps the typed account.
        current(payment, Card2WalletAmountFragment.class);
        payment.onBackPressed();
        current(payment, Card2WalletAccountFragment.class);
        // Polls rather than reading once, because the account step shown after Back is a fresh
        // fragment whose field may be filled after it appears.
        AppRun.waitFor("the typed account", () -> "12345678".equals(edit(field(payment, R.id.fr_customedittext_edtxt)).getText().toString()));
        AppRun.click(field(payment, R.id.next_button));

        Card2WalletAmountFragment amount = current(payment, Card2WalletAmountFragment.class);
        assertTrue(AppRun.texts(amount.getView()).contains("12345678"));
        AppRun.type(field(payment, R.id.amount_edit_text), "100");
        // waitText polls until the commission reads exactly "10". On timeout it reports the text
        // last seen.
        waitText(payment, R.id.commission_text_view, "10");
        AppRun.click(field(payment, R.id.next_button));

        passToSuccess(payment);
        // The bill names the wallet once, with its account.
        AppRun.click(field(payment, R.id.payment_result_details_view));
        PaymentBillFragment bill = current(payment, PaymentBillFragment.class);
        AppRun.waitFor("the wallet", () -> AppRun.texts(bill.getView()).contains("Элсом 12345678"));
    }

    @Test
    public void cashThroughKazpostWithSenderRecipientAndAmount() throws Exception {
        AppCompatActivity payment = newPayment("Перевод наличными");
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2CashDirectionFragment.class);
        // The country button opens a list. Choosing Kazakhstan returns to the direction step,
        // which must then show КазПочта as the system and KZT as the currency.
        AppRun.click(field(payment, R.id.country_button));
        clickRow(payment, "Казахстан");
        current(payment, Card2CashDirectionFragment.class);
        // These are EditTextFieldView fields, so their text is read with the view's own getText,
        // which is compared as a String.
        AppRun.waitFor("Kazpost and tenge", () -> "КазПочта".equals(((EditTextFieldView) field(payment, R.id.system_field)).getText())
                && "KZT".equals(((EditTextFieldView) field(payment, R.id.currency_field)).getText()));
        AppRun.type(edit(field(payment, R.id.amount_field)), "2000");
        // Worked through: an amount of 2000 and a commission of 300 give a total of 2300.
        waitText(payment, R.id.commission_field, "300");
        waitText(payment, R.id.total_amount_field, "2300");
        AppRun.click(field(payment, R.id.next_button));

        enterSenderAndRecipient(payment);

        Card2CashKazpostAmountFragment amount = current(payment, Card2CashKazpostAmountFragment.class);
        List<String> texts = AppRun.texts(amount.getView());
        // The amount step lists the sender and the recipient as surname then first name, as typed
        // on their forms by enterSenderAndRecipient.
        assertTrue(texts.toString(), texts.contains("Иванов Иван") && texts.contains("Петров Пётр"));
        waitText(payment, R.id.commission_text_view, "300");
        AppRun.click(field(payment, R.id.next_button));

        // After 3-DS the Kazpost result must show the code word that enterRecipient typed.
        pass3ds(payment);
        Card2CashKazpostResultFragment result = current(payment, Card2CashKazpostResultFragment.class);
        AppRun.waitFor("the code word", () -> AppRun.texts(result.getView()).contains("весна"));
    }

    @Test
    public void kazakhCardGoesStraightToTheKazpostSender() throws Exception {
        AppCompatActivity payment = newPayment("Перевод наличными");
        // Unlike the previous test, this card skips the direction step, and the flow opens on the
        // Kazpost sender form.
        enterSourceCard(payment, "4000000000000002");

        current(payment, Card2CashKazpostSenderFragment.class);
        // The middle name is typed before the shared helper fills the rest of the form, so it is
        // part of the first pass.
        AppRun.type(edit(field(payment, R.id.middle_name_field)), "Иванович");
        enterSenderAndRecipient(payment);
        // A middle name cleared on Back to the sender is no longer sent.
        current(payment, Card2CashKazpostAmountFragment.class);
        payment.onBackPressed();
        current(payment, Card2CashKazpostRecipientFragment.class);
        // Two Backs are needed: the first leaves the amount step for the recipient form, the
        // second reaches the sender form.
        payment.onBackPressed();
        current(payment, Card2CashKazpostSenderFragment.class);
        // setText("") empties the field in one step instead of typing into it.
        edit(field(payment, R.id.middle_name_field)).setText("");
        AppRun.click(field(payment, R.id.next_button));
        // Moving on from the sender form again opens the recipient form, which must be filled
        // again before the amount step.
        enterRecipient(payment);
        current(payment, Card2CashKazpostAmountFragment.class);
        AppRun.type(field(payment, R.id.amount_edit_text), "5000");
        waitText(payment, R.id.commission_text_view, "300");
        AppRun.click(field(payment, R.id.next_button));

        pass3ds(payment);
        Card2CashKazpostResultFragment result = current(payment, Card2CashKazpostResultFragment.class);
        AppRun.waitFor("the code word", () -> AppRun.texts(result.getView()).contains("весна"));
        AppRun.click(field(payment, R.id.payment_result_details_view));
        PaymentBillFragment bill = current(payment, PaymentBillFragment.class);
        // The bill's sender line must start with the surname and first name followed directly by a
        // line break, with no middle name between them.
        AppRun.waitFor("the sender", () -> AppRun.texts(bill.getView()).stream().anyMatch(t -> t.startsWith("Иванов Иван \n")));
    }

    @Test
    public void loggedInTransferByPhoneFromTheHomeAfterBackAndATabSwitch() {
        String recipient = AppRun.newMsisdn();
        // The recipient is registered with a card of their own, so the phone lookup finds a user;
        // the stranger in the next test is never registered.
        StubCustomer.register(server, recipient).addCard("5555555555554444", "Зарплатная");
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String cardId = customer.addCard("4111111111111111", "Основная");
        // A template from the new card to itself, with the amount 10000, is added on the server
        // before the home screen is visited.
        customer.addTemplate("Себе", cardId, cardId, 10000);

        // Switching to the menu tab and back to home, then opening and leaving the favourites
        // list, is the "Back and tab switch" that the flow must survive.
        AppRun.click(main.findViewById(R.id.navigation_menu));
        AppRun.click(main.findViewById(R.id.navigation_home));
        AppRun.waitFor("the favourites", () -> main.findViewById(R.id.more_favourites).isShown());
        AppRun.click(main.findViewById(R.id.more_favourites));
        current(main, FavoritesListFragment.class);
        main.onBackPressed();
        // Back from the favourites list must return to the authenticated home fragment, where the
        // directions list is tapped next.
        current(main, AuthMainFragment.class);

        AppCompatActivity payment = payFrom(main, "Перевод по номеру телефона");
        PaymentSteps.chooseSavedCard(payment, "Основная");
        current(payment, Card2LoginNumberFragment.class);
        AppRun.type(field(payment, R.id.phone_edit_text), recipient);
        AppRun.click(field(payment, R.id.next_button));
        current(payment, Card2LoginAmountFragment.class);
        AppRun.type(field(payment, R.id.amount_edit_text), "1000");
        waitText(payment, R.id.commission_text_view, "30");
        AppRun.click(field(payment, R.id.next_button));
        // A saved card asks only for its CVC in a dialog; enterCvc waits for it to be showing.
        enterCvc();
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains(payment.getString(R.string.fr_bill__transfer_success)));
    }

    @Test
    public void unknownNumberOffersToInviteThePersonByShare() throws Exception {
        String stranger = AppRun.newMsisdn();
        AppCompatActivity payment = newPayment("Перевод по номеру телефона");
        enterSourceCard(payment, "4111111111111111");

        current(payment, Card2LoginNumberFragment.class);
        AppRun.type(field(payment, R.id.phone_edit_text), stranger);
        AppRun.click(field(payment, R.id.next_button));
        current(payment, Card2LoginAmountFragment.class);
        AppRun.type(field(payment, R.id.amount_edit_text), "1000");
        waitText(payment, R.id.commission_text_view, "30");
        AppRun.click(field(payment, R.id.next_button));

        // formatMsisdn gives the number as the app displays it, and that form is expected in both
        // the error text and the shared invitation.
        String shown = MsisdnFormFragment.formatMsisdn(payment, stranger);
        DialogFragment dialog = dialog(payment);
        assertTrue(AppRun.texts(dialog.getView()).contains(payment.getString(R.string.card2login_error_LOGIN_NOT_FOUND, shown)));
        // button2 of the not-found dialog starts sharing: the next started activity must be a
        // chooser wrapping an ACTION_SEND whose text contains the number.
        AppRun.click(dialog.getView().findViewById(R.id.button2));
        Intent chooser = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(shown));
    }

    @Test
    public void repeatFromTheBillOfAnEarlierTopUp() throws Exception {
        String msisdn = AppRun.newMsisdn();
        Activity main = AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String cardId = customer.addCard("4111111111111111", "Основная");

        // The first top-up, made on another device of the customer's from the saved card.
        String token = customer.post("token").getAsJsonObject().get("token").getAsString();
        customer.post("payment/" + token + "/start", "paymentId", "Mobilnyy_MegaCom", "amount", "10000",
                "currency", "RUB", "src.type", "card_id", "src.cardId", cardId, "src.csc", "123",
                "params.e_param1", "9123456789");

        // History opens its bill; the bill's repeat button starts the same payment again.
        AppCompatActivity bill = fromHistory(main, 1);
        current(bill, PaymentBillFragment.class);
        AppRun.click(field(bill, R.id.payment_bill_button_repeat));
        // The repeat button opens yet another activity, which starts at the amount step with the
        // earlier number filled in.
        AppCompatActivity repeat = (AppCompatActivity) AppRun.next(bill);
        Card2MobileAmountFragment amount = current(repeat, Card2MobileAmountFragment.class);
        assertTrue(AppRun.texts(amount.getView()).contains("+7 (912) 345-67-89"));
        // The earlier amount is shown with its commission, and is what the repeat charges.
        assertEquals("100", ((TextView) field(repeat, R.id.amount_edit_text)).getText().toString());
        // The total equals the amount, so this payment adds no commission on repeat.
        waitText(repeat, R.id.total_amount_edit_text, "100");
        AppRun.click(field(repeat, R.id.next_button));
        enterCvc();
        current(repeat, PaymentResultFragment.class);

        // The newest payment is read back from the server, and its operator, number, amount and
        // SUCCESS status must match the first top-up.
        JsonObject again = lastPayment(customer);
        assertEquals("Mobilnyy_MegaCom", again.get("paymentId").getAsString());
        assertEquals("9123456789", again.getAsJsonObject("params").get("e_param1").getAsString());
        assertEquals(10000, again.get("amount").getAsInt());
        assertEquals("SUCCESS", again.getAsJsonObject("result").get("status").getAsString());
    }

    @Test
    public void continuedPaymentWaitingForItsOfferIsPaidOrCancelled() {
        String msisdn = AppRun.newMsisdn();
        Activity main = AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String cardId = customer.addCard("4111111111111111", "Основная");
        startedElsewhereWithOffer(customer, cardId);

        AppCompatActivity pay = fromHistory(main, 1);
        // The expected offer text is built from the app's own string resource with the values 10
        // and 110 in roubles, so it matches the dialog's wording exactly.
        String offer = pay.getString(R.string.offer_dialog_message, "10", "₽", "110", "₽");
        DialogFragment dialog = dialog(pay);
        assertTrue(AppRun.texts(dialog.getView()).toString(), AppRun.texts(dialog.getView()).contains(offer));
        // button2 accepts the offer, which leads to the success result; button1 is used below to
        // cancel.
        AppRun.click(dialog.getView().findViewById(R.id.button2));
        PaymentResultFragment paid = current(pay, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(paid.getView()).contains(pay.getString(R.string.fr_bill__transfer_success)));

        // A second offer payment is started, so history now lists two, and its token is kept to
        // check its status on the server.
        String declined = startedElsewhereWithOffer(customer, cardId);
        AppCompatActivity cancel = fromHistory(main, 2);
        AppRun.click(dialog(cancel).getView().findViewById(R.id.button1));
        PaymentResultFragment cancelled = current(cancel, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(cancelled.getView()).contains("Перевод отменен"));
        // Cancelling in the app must leave this payment DECLINED on the server, not only on
        // screen.
        assertEquals("DECLINED", customer.post("payment/" + declined).getAsJsonObject()
                .getAsJsonObject("result").get("status").getAsString());
    }

    // ================================ helpers ================================

    /**
     * A wallet top-up the customer started on another device, which asked to be shown the commission
     * before paying; it waits for the answer. Returns its token.
     */
    private static String startedElsewhereWithOffer(StubCustomer customer, String cardId) {
        // Each payment needs a fresh token from the server, taken before the start call.
        String token = customer.post("token").getAsJsonObject().get("token").getAsString();
        JsonObject state = customer.post("payment/" + token + "/start", "paymentId", "Elektronnye_koshelki_Elsom",
                "amount", "10000", "currency", "RUB", "src.type", "card_id", "src.cardId", cardId, "src.csc", "123",
                "params.account", "12345678", "state.offer", "always").getAsJsonObject();
        // The state must be "offer", which the stub returns because of state.offer = always;
        // otherwise the dialog the tests expect would never appear.
        assertEquals("offer", state.get("state").getAsString());
        return token;
    }

    /** Opens the history tab anew, waits for its count of payments and taps the newest. */
    private static AppCompatActivity fromHistory(Activity main, int count) {
        // Tapping home before history makes the history tab open afresh, rather than reusing the
        // list already shown.
        AppRun.click(main.findViewById(R.id.navigation_home));
        AppRun.click(main.findViewById(R.id.navigation_history));
        RecyclerView rows = ScreenParts.current((AppCompatActivity) main, HistoryFragment.class).getView()
                .findViewById(R.id.fr_history__recycler_list);
        // Waiting for the exact count stops a list that does not yet hold the newest payment from
        // being tapped at row 0.
        AppRun.waitFor(count + " payments", () -> rows.getChildCount() == count);
        AppRun.click(rows.getChildAt(0));
        return (AppCompatActivity) AppRun.next(main);
    }

    /** Chooses the operator, types the number +7 912 345-67-89 and the amount; returns the amount step. */
    private static Card2MobileAmountFragment enterTopUp(AppCompatActivity payment, String operator, String amount) {
        current(payment, Card2MobileProvidersFragment.class);
        clickRow(payment, operator);
        current(payment, Card2MobileNumberFragment.class);
        // The digits are typed without a prefix; the amount step later shows them formatted with
        // +7.
        AppRun.type(field(payment, R.id.phone_edit_text), "123456789");
        AppRun.click(field(payment, R.id.next_button));
        Card2MobileAmountFragment step = current(payment, Card2MobileAmountFragment.class);
        AppRun.type(field(payment, R.id.amount_edit_text), amount);
        readCommission();
        return step;
    }

    /** As a person reads the commission before going on: its rule arrives and the typed amount settles. */
    private static void readCommission() {
        // Waits on the wall clock for 700 ms; the condition turns true only once that time has
        // passed, whatever the app does meanwhile.
        long until = System.currentTimeMillis() + 700;
        AppRun.waitFor("the commission", () -> System.currentTimeMillis() > until);
    }

    /** Fills the Kazpost sender's (a resident, with a tax number) and recipient's forms. */
    private static void enterSenderAndRecipient(AppCompatActivity payment) {
        current(payment, Card2CashKazpostSenderFragment.class);
        AppRun.type(edit(field(payment, R.id.last_name_field)), "Иванов");
        AppRun.type(edit(field(payment, R.id.first_name_field)), "Иван");
        AppRun.type(edit(field(payment, R.id.phone_field)), "9123456789");
        AppRun.type(edit(field(payment, R.id.address_field)), "Москва, Тверская 1");
        // The tax number shows only while the sender is a resident.
        SwitchCompat resident = field(payment, R.id.is_resident_switch);
        // Before any change, the tax number field must be visible exactly when the resident switch
        // is on.
        assertEquals(resident.isChecked(), field(payment, R.id.taxcode_field).isShown());
        // The switch is pressed only when off, so after this it is always on and the tax number
        // can be typed.
        if (!resident.isChecked()) {
            AppRun.click(resident);
        }
        AppRun.type(edit(field(payment, R.id.taxcode_field)), "123456789012");
        AppRun.type(edit(field(payment, R.id.series_doc_field)), "N");
        AppRun.type(edit(field(payment, R.id.number_doc_field)), "1234567");
        AppRun.type(edit(field(payment, R.id.date_doc_field)), "12.05.2015");
        AppRun.type(edit(field(payment, R.id.from_doc_field)), "МВД");
        AppRun.click(field(payment, R.id.next_button));
        enterRecipient(payment);
    }

    private static void enterRecipient(AppCompatActivity payment) {
        current(payment, Card2CashKazpostRecipientFragment.class);
        AppRun.type(edit(field(payment, R.id.last_name_field)), "Петров");
        AppRun.type(edit(field(payment, R.id.first_name_field)), "Пётр");
        AppRun.type(edit(field(payment, R.id.phone_field)), "7011234567");
        AppRun.type(edit(field(payment, R.id.address_field)), "Алматы, Абая 1");
        AppRun.type(edit(field(payment, R.id.code_word_field)), "весна");
        AppRun.click(field(payment, R.id.next_button));
    }

    /** Types the CVC the payment screen asks for into its dialog. */
    private static void enterCvc() {
        // A one-element array lets the lambda keep the dialog it found; only the latest dialog
        // counts, and only once it is showing.
        Dialog[] dialog = new Dialog[1];
        AppRun.waitFor("the CVC dialog", () -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        AppRun.type(dialog[0].findViewById(R.id.cvc_edit_text), "123");
        AppRun.click(dialog[0].findViewById(R.id.next_button));
    }

    /** The customer's latest payment, as history lists it. */
    private static JsonObject lastPayment(StubCustomer customer) {
        // Reads the first page, 20 payments at most, and takes the first entry as the latest.
        return customer.get("payment?pageNumber=0&pageSize=20").getAsJsonObject().getAsJsonArray("payments")
                .get(0).getAsJsonObject();
    }

    /** The dialog the payment screen shows. */
    private static DialogFragment dialog(AppCompatActivity activity) {
        DialogFragment[] dialog = new DialogFragment[1];
        // Every fragment is scanned, and the last DialogFragment that has a view wins. A dialog
        // fragment without a view is not yet shown, so it is skipped.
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
    private static AppCompatActivity newPayment(String direction) {
        return payFrom(AppRun.next(AppRun.launch()), direction);
    }

    /** Taps the direction, by its title, in the home's list of payment directions. */
    private static AppCompatActivity payFrom(Activity main, String direction) {
        // A <fragment> element's id names the root of its view, here the list.
        AppRun.click(ScreenParts.row(main.findViewById(R.id.fragment_directions_list), direction));
        // The tapped direction opens a new activity, which AppRun.next returns as the payment
        // screen.
        return (AppCompatActivity) AppRun.next(main);
    }

    private static void enterSourceCard(AppCompatActivity payment, String pan) {
        current(payment, PaymentMainUnauthFragment.class);
        // The expiry 1230 and the CVC 123 are used for every source card here; only the PAN
        // changes between tests.
        AppRun.type(field(payment, R.id.pan_edit_text), pan);
        AppRun.type(field(payment, R.id.expiry_edit_text), "1230");
        AppRun.type(field(payment, R.id.cvc_edit_text), "123");
        AppRun.click(field(payment, R.id.next_button));
    }

    /**
     * The bank's 3-DS page: fetched as the browser would, it authenticates the payment and sends
     * the browser on to the return address, which the app's WebViewClient catches.
     */
    /** Passes the bank's 3-DS page and waits for the successful result. */
    private void passToSuccess(AppCompatActivity payment) throws Exception {
        pass3ds(payment);
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains(payment.getString(R.string.fr_bill__transfer_success)));
    }

    private void pass3ds(AppCompatActivity payment) throws Exception {
        // The web view is taken before the fetch, so the return address can be passed to its
        // client below.
        WebView webView = field(payment, R.id.fr_card_redirect__web_view);
        HttpURLConnection connection = (HttpURLConnection) new URL(bankPage(payment)).openConnection();
        // Redirects are not followed, so the 302 from the bank's page can be checked and its
        // Location header read as the return address.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        String returnUrl = connection.getHeaderField("Location");
        connection.disconnect();
        // The app's WebViewClient must claim the return address by returning true; idling the main
        // looper then runs whatever it posted.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, returnUrl));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text field inside a field view of the app's own. */
    private static TextView edit(View field) {
        // A view that is not an EditTextFieldView is cast straight to TextView, so the helper
        // works on both plain and wrapped fields.
        return field instanceof EditTextFieldView ? ((EditTextFieldView) field).getEditText() : (TextView) field;
    }

    /** Waits for the field with the id to show the text. */
    private static void waitText(AppCompatActivity activity, int id, String text) {
        String[] shown = new String[1];
        try {
            // shown[0] keeps the text last read, so a timeout names the field by its resource
            // entry name and says what it showed instead.
            AppRun.waitFor(text, () -> text.equals(shown[0] = edit(field(activity, id)).getText().toString()));
        } catch (AssertionError e) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " shows " + shown[0] + ", not " + text);
        }
    }

    /** The view with the id on the current screen, once it is there. */
    /** The address of the bank's page the 3-DS step loads. */
    private static String bankPage(AppCompatActivity payment) {
        // The WebView is looked up only once the redirect fragment is current, and the last URL it
        // loaded counts as the bank's page.
        current(payment, BaseRedirectFragment.class);
        WebView webView = field(payment, R.id.fr_card_redirect__web_view);
        String[] page = new String[1];
        AppRun.waitFor("the 3-DS page", () -> (page[0] = shadowOf(webView).getLastLoadedUrl()) != null);
        return page[0];
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V field(AppCompatActivity activity, int id) {
        View[] view = new View[1];
        // Looks the id up inside the view of the container fragment only, so views in dialogs or
        // other containers are not found here. The id's resource name labels the wait.
        AppRun.waitFor(activity.getResources().getResourceEntryName(id), () -> (view[0] = activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getView().findViewById(id)) != null);
        return (V) view[0];
    }

    private static <T extends Fragment> T current(AppCompatActivity activity, Class<T> type) {
        // Waits until the container holds a fragment of the type, then reads it again to return it
        // cast.
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Presses the row of a list on the current screen that shows the text. */
    private static void clickRow(AppCompatActivity activity, String text) {
        AppRun.click(row(activity, text));
    }

    /** The row of a list on the current screen that shows the text. */
    private static View row(AppCompatActivity activity, String text) {
        View[] row = new View[1];
        // findRow searches only the container fragment's view, and the wait is labelled with the
        // text it looks for.
        AppRun.waitFor("a row " + text, () -> (row[0] = findRow(
                activity.getSupportFragmentManager().findFragmentById(R.id.container).getView(), text)) != null);
        return row[0];
    }

    /** The resource the row's icon was drawn from. */
    private static int iconOf(View row) {
        // Searches depth-first; a return of 0 means no icon was found, and a child that returns 0
        // lets the loop try the next child.
        if (row instanceof ImageView && row.getVisibility() == View.VISIBLE) {
            return shadowOf(((ImageView) row).getDrawable()).getCreatedFromResId();
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                int icon = iconOf(((ViewGroup) row).getChildAt(i));
                if (icon != 0) {
                    return icon;
                }
            }
        }
        return 0;
    }

    private static View findRow(View view, String text) {
        // Inside a RecyclerView only its direct children count as rows: a row matches when one of
        // its texts equals the given text. Any other ViewGroup is searched child by child, and a
        // list without a match yields null, so the search goes on with the next sibling.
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

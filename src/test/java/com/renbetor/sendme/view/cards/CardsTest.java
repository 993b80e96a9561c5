/*
 * Runs the cards tab of a logged-in app against the stub server. @Before logs in a fresh number.
 * Tests that need existing cards or payments sign the same number in through StubCustomer, which
 * seeds them over HTTP before the screen opens. The app is then driven through AppRun. The helpers
 * at the end wait for a fragment, a list row, a dialog or a toast before returning it, since the
 * screens load from the network. Server state is checked afterwards through card, read with a
 * second session.
 */
package com.renbetor.sendme.view.cards;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.cards.edit.CardEditFragment;
import com.renbetor.sendme.view.cards.list.CardsTabsFragment;
import com.renbetor.sendme.view.cards.list.MyCardsFragment;
import com.renbetor.sendme.view.cards.list.RecepientCardsFragment;
import com.renbetor.sendme.view.cards.mycards.details.MyCardDetailsFragment;
import com.renbetor.sendme.view.cards.mycards.details.MyCardHistoryFragment;
import com.renbetor.sendme.view.cards.mycards.details.actions.MyCardsActionsFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.RecepientCardDetailsFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.RecipientCardHistoryFragment;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.RecepientCardsActionsFragment;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationFragment;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectFragment;
import com.renbetor.sendme.view.cards.registration.start.CardRegistrationFragment;
import com.renbetor.sendme.view.cards.scan.NfcScanDialogFragment;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;
import com.renbetor.sendme.view.payment.main.PaymentMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cards tab of a logged-in user: the lists, registering a card, the details of own and
 * recipient cards, editing and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends AgainstStubServer {

    /**
     * Set afresh before each test, so no data is shared between tests.
     */
    private String msisdn;
    private AppCompatActivity main;

    @Before
    public void logIn() {
        msisdn = AppRun.newMsisdn();
        // main hosts the cards screens in R.id.container, where current looks for them.
        main = (AppCompatActivity) AppRun.login(server, msisdn);
    }

    @Test
    public void myAndRecipientCardsAreListedWithBankLogos() {
        StubCustomer phone = StubCustomer.signIn(server, msisdn);
        // The card and the payment are made before openCards, so the first load of the lists
        // already includes them.
        String cardId = phone.addCard("4111111111111111", "Зарплатная");
        // The transfer is what makes the destination PAN appear as a recipient card.
        phone.transfer(cardId, "5555555555554444", 1000);

        CardsTabsFragment tabs = openCards();
        View mine = row(page(tabs, MyCardsFragment.class), "Зарплатная");
        // The listed number shows only its first six and last four digits, grouped by four.
        assertTrue(AppRun.texts(mine).contains("4111 11** **** 1111"));
        AppRun.waitFor("the bank logo", () -> mine.findViewById(R.id.item_card__image_bank).isShown());

        ((TabLayout) tabs.getView().findViewById(R.id.fr_tabs_cards__tablayout)).getTabAt(1).select();
        View recipient = row(page(tabs, RecepientCardsFragment.class), "5555 55** **** 4444");
        AppRun.waitFor("the bank logo", () -> recipient.findViewById(R.id.item_card__image_bank).isShown());
    }

    @Test
    public void belarusianCardIsRegisteredThrough3dsAndTheHeldAmount() throws Exception {
        // The holder is given, so the form is complete and goes on to 3-DS.
        register("5400000000000005", "Минская", "IVAN PETROV");
        // An empty query lets the bank step succeed.
        pass3ds("");
        CardConfirmationFragment confirmation = current(CardConfirmationFragment.class);
        EditText amount = confirmation.getView().findViewById(R.id.fr_card_confirmation__txtedit_amount);
        // The held amount is read from the server, so the test types exactly what the server
        // expects.
        long held = server.lastHeldAmount(msisdn);
        // One over the held amount is refused first, so the warning about remaining attempts must
        // show before the correct amount is tried.
        AppRun.type(amount, String.valueOf(held + 1));
        AppRun.click(confirmation.getView().findViewById(R.id.fr_card_confirmation__button_next));
        AppRun.waitFor("the warning", () -> "Неверная сумма. Осталось 2 попытки".equals(toast()));
        AppRun.type(amount, String.valueOf(held));
        AppRun.click(confirmation.getView().findViewById(R.id.fr_card_confirmation__button_next));

        AppRun.waitFor("the success message", () -> "Карта подтверждена".equals(toast()));
        row(page(current(CardsTabsFragment.class), MyCardsFragment.class), "Минская");
        // A second session reads the saved card to check that expiry and holder from the form
        // reached the server.
        JsonObject card = card(StubCustomer.signIn(server, msisdn), "Минская");
        assertEquals("VERIFIED", card.get("state").getAsString());
        assertEquals("1230", card.get("expiry").getAsString());
        assertEquals("IVAN PETROV", card.get("cardholder").getAsString());
    }

    @Test
    public void refused3dsEndsTheRegistrationAndTheCardIsShownAsFailed() throws Exception {
        // With no holder typed, this card still reaches the 3-DS step.
        register("4276000000000009", "Отказная", null);
        // The failing query makes the bank refuse, so the card must be listed with its failed
        // state.
        pass3ds("?pares=fail");

        AppRun.waitFor("the failure message", () -> "Карта не подтверждена".equals(toast()));
        View failed = row(page(current(CardsTabsFragment.class), MyCardsFragment.class), "Отказная");
        assertTrue(AppRun.texts(failed).contains("Проверка не пройдена"));
    }

    @Test
    public void formRefusesAnUnsupportedCardAndAHolderWithoutSurname() {
        // This PAN is refused by the form before any request is made.
        register("4500000000000007", "Минская", null);
        TextInputLayout pan = current(CardRegistrationFragment.class).getView().findViewById(R.id.pan_input_layout);
        assertEquals("Карта не поддерживается", String.valueOf(pan.getError()));

        // Going back returns to the list, so register can open a fresh form.
        main.onBackPressed();
        // A holder of a single word fails the name check.
        register("5400000000000005", "Минская", "IVAN");
        TextInputLayout holder = current(CardRegistrationFragment.class).getView().findViewById(R.id.cardholder_input_layout);
        assertEquals("Введите имя владельца", String.valueOf(holder.getError()));
        // Neither refused form may create a card on the server.
        assertEquals(0, StubCustomer.signIn(server, msisdn).get("card").getAsJsonArray().size());
    }

    @Test
    public void myCardDetailsSetMainCardShowHistoryPayAndVerifyAPendingCard() throws Exception {
        StubCustomer phone = StubCustomer.signIn(server, msisdn);
        String cardId = phone.addCard("4111111111111111", "Зарплатная");
        phone.transfer(cardId, "5555555555554444", 1000);
        // The second card is started but 3-DS is never passed, so it stays pending for the end of
        // the test.
        String token = phone.post("token").getAsJsonObject().get("token").getAsString();
        phone.post("card/registration/" + token + "/start", "type", "card", "title", "Новая", "pan", "4276000000000009",
                "expiry", "1230", "csc", "123", "returnUrl", "https://return3DS.payments.example");

        AppRun.click(row(page(openCards(), MyCardsFragment.class), "Зарплатная"));
        MyCardDetailsFragment details = current(MyCardDetailsFragment.class);
        View actions = page(details, MyCardsActionsFragment.class).getView();
        // A verified card must not offer verification; the test waits for that before it looks at
        // the other actions.
        AppRun.waitFor("the actions of the card", () -> !actions.findViewById(R.id.fr_mycard_actions__verify_card).isShown());
        assertTrue(actions.findViewById(R.id.fr_mycard_actions__main_card_innactive_txt).isShown());
        AppRun.click(actions.findViewById(R.id.fr_mycard_actions__main_card));
        AppRun.waitFor("the main card mark", () -> actions.findViewById(R.id.fr_mycard_actions__main_card_active_txt).isShown());
        // Setting the main card in the app must set defaultSource on the server's copy.
        assertTrue(phone.get("card/" + cardId).getAsJsonObject().get("defaultSource").getAsBoolean());

        ((TabLayout) details.getView().findViewById(R.id.fr_mycard_details__tablayout)).getTabAt(1).select();
        RecyclerView history = page(details, MyCardHistoryFragment.class).getView().findViewById(R.id.fr_card_history__recycler_list);
        AppRun.waitFor("the payment from the card", () -> history.getChildCount() == 1);
        // The 1000 minor units of the transfer appear as "10 ₽".
        assertTrue(AppRun.texts(history).toString(), AppRun.texts(history).contains("10 ₽"));

        ((TabLayout) details.getView().findViewById(R.id.fr_mycard_details__tablayout)).getTabAt(0).select();
        AppRun.click(actions.findViewById(R.id.fr_mycard_actions__payment_to_card));
        // Paying to the card opens a separate payment activity, which must start at choosing the
        // recipient.
        AppCompatActivity payment = (AppCompatActivity) AppRun.next(main);
        AppRun.waitFor("the recipient step", () -> payment.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof Card2CardChooseDstCardFragment);

        // Back on main leaves the payment activity open, since only main is asked; the cards list
        // is then found again.
        main.onBackPressed();
        View pending = row(page(current(CardsTabsFragment.class), MyCardsFragment.class), "Новая");
        assertTrue(AppRun.texts(pending).contains("Карта на проверке"));
        AppRun.click(pending);
        View pendingActions = page(current(MyCardDetailsFragment.class), MyCardsActionsFragment.class).getView();
        AppRun.waitFor("the verify action", () -> pendingActions.findViewById(R.id.fr_mycard_actions__verify_card).isShown());
        AppRun.click(pendingActions.findViewById(R.id.fr_mycard_actions__verify_card));
        // Verifying the pending card reuses the same 3-DS path as a new registration.
        pass3ds("");
        AppRun.waitFor("the success message", () -> "Карта подтверждена".equals(toast()));
        current(CardsTabsFragment.class);
        // Checked on the server, so a toast alone cannot pass the test.
        assertEquals("VERIFIED", card(phone, "Новая").get("state").getAsString());
    }

    @Test
    public void recipientCardDetailsShowHistoryRefillAndDelete() {
        StubCustomer phone = StubCustomer.signIn(server, msisdn);
        phone.transfer(phone.addCard("4111111111111111", "Зарплатная"), "5555555555554444", 1000);

        CardsTabsFragment tabs = openCards();
        ((TabLayout) tabs.getView().findViewById(R.id.fr_tabs_cards__tablayout)).getTabAt(1).select();
        AppRun.click(row(page(tabs, RecepientCardsFragment.class), "5555 55** **** 4444"));
        RecepientCardDetailsFragment details = current(RecepientCardDetailsFragment.class);
        ((TabLayout) details.getView().findViewById(R.id.fr_mycard_details__tablayout)).getTabAt(1).select();
        RecyclerView history = page(details, RecipientCardHistoryFragment.class).getView().findViewById(R.id.fr_card_history__recycler_list);
        AppRun.waitFor("the payment to the card", () -> history.getChildCount() == 1);
        assertTrue(AppRun.texts(history).toString(), AppRun.texts(history).contains("10 ₽"));

        ((TabLayout) details.getView().findViewById(R.id.fr_mycard_details__tablayout)).getTabAt(0).select();
        View actions = page(details, RecepientCardsActionsFragment.class).getView();
        AppRun.click(actions.findViewById(R.id.fr_recepientcard_actions__refill_card));
        AppCompatActivity payment = (AppCompatActivity) AppRun.next(main);
        // The server titles the recipient card with its masked PAN, and refilling must pass that
        // card's id to the payment activity.
        assertEquals(card(phone, "555555xxxxxx4444").get("id").getAsString(),
                payment.getIntent().getStringExtra("EXTRA_DESTINATION_CARD_ID"));
        AppRun.waitFor("the source step", () -> payment.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof PaymentMainFragment);

        // The actions view is still held from before the payment activity opened.
        AppRun.click(actions.findViewById(R.id.fr_recepientcard_actions__delete_card));
        // button1 is the positive button of the confirm dialog.
        AppRun.click(dialog().getView().findViewById(R.id.button1));
        AppRun.waitFor("the deleted message", () -> "Карта удалена".equals(toast()));
        current(CardsTabsFragment.class);
        // After deletion the server no longer has a card with that title.
        assertEquals(null, card(phone, "555555xxxxxx4444"));
    }

    @Test
    public void cardIsRenamedAndDeleted() {
        StubCustomer phone = StubCustomer.signIn(server, msisdn);
        phone.addCard("4111111111111111", "Зарплатная");

        AppRun.click(row(page(openCards(), MyCardsFragment.class), "Зарплатная"));
        View actions = page(current(MyCardDetailsFragment.class), MyCardsActionsFragment.class).getView();
        AppRun.waitFor("the actions of the card", () -> !actions.findViewById(R.id.fr_mycard_actions__verify_card).isShown());
        AppRun.click(actions.findViewById(R.id.fr_mycard_actions__edit_card));
        CardEditFragment edit = current(CardEditFragment.class);
        EditText title = edit.getView().findViewById(R.id.cardname_edit_text);
        assertEquals("Зарплатная", title.getText().toString());
        // setText rather than typing, since only the saved result matters here.
        title.setText("Дорожная");
        AppRun.click(edit.getView().findViewById(R.id.fr_card_edit__button_save));
        AppRun.waitFor("the saved message", () -> "Карта сохранена".equals(toast()));
        current(MyCardDetailsFragment.class);
        // Renaming must keep the holder the card was registered with.
        assertEquals("IVAN PETROV", card(phone, "Дорожная").get("cardholder").getAsString());

        // The actions fragment reloads after the save, so the test waits for edit to show again.
        AppRun.waitFor("the actions of the card", () -> actions.findViewById(R.id.fr_mycard_actions__edit_card).isShown());
        AppRun.click(actions.findViewById(R.id.fr_mycard_actions__edit_card));
        AppRun.click(current(CardEditFragment.class).getView().findViewById(R.id.fr_card_edit__button_delete));
        AppRun.click(dialog().getView().findViewById(R.id.button1));
        AppRun.waitFor("the deleted message", () -> "Карта удалена".equals(toast()));
        current(MyCardDetailsFragment.class);
        // The confirm dialog must be closed after the delete.
        assertEquals(null, dialogOrNull());
        // The server list is empty once the only card is gone.
        assertEquals(0, phone.get("card").getAsJsonArray().size());
    }

    /**
     * card.io's classes carry no stack map frames, which the JVM's verifier requires; instrumented
     * by Robolectric they get them.
     */
    @Test
    @Config(instrumentedPackages = "io.card.payment")
    public void cardNumberComesFromNfcOrTheCamera() throws Exception {
        AppRun.click(page(openCards(), MyCardsFragment.class).getView().findViewById(R.id.add_button));
        View form = current(CardRegistrationFragment.class).getView();
        EditTextFormatted pan = form.findViewById(R.id.pan_edit_text);
        EditTextFormatted expiry = form.findViewById(R.id.expiry_edit_text);
        EditText holder = form.findViewById(R.id.cardholder_edit_text);
        // The device is given NFC and it is switched on, so the form offers NFC reading and reader
        // mode can start.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(main);
        shadowOf(nfc).setEnabled(true);

        // The card held to the phone is read by the EMV reader; a device can't be had, so its
        // result goes to the listener the form gave the reading dialog.
        AppRun.click(form.findViewById(R.id.scan_card_button));
        chooseScan("Сканировать по NFC");
        NfcScanDialogFragment reading = (NfcScanDialogFragment) dialog();
        assertTrue(shadowOf(nfc).isInReaderMode());
        // The listener is a private field, so it is read by reflection and called as the reader
        // would call it.
        Field listener = NfcScanDialogFragment.class.getDeclaredField("onCardScanListener");
        listener.setAccessible(true);
        ((NfcScanDialogFragment.OnCardScanListener) listener.get(reading)).onCardScanned("5400000000000005", "1230", "IVAN PETROV");
        assertEquals("5400000000000005", pan.getTextWithoutMask());
        assertEquals("1230", expiry.getTextWithoutMask());
        assertEquals("IVAN PETROV", holder.getText().toString());
        reading.dismiss();
        // The PAN from NFC must also look up the bank, shown as a logo.
        AppRun.waitFor("the bank logo", () -> ((ImageView) form.findViewById(R.id.bank_logo_image_view)).getDrawable() != null);

        // Clearing the PAN lets the camera result be checked on its own.
        pan.setText("");
        // The camera permission is granted beforehand, so the scan starts at once with no
        // permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.click(form.findViewById(R.id.scan_card_button));
        chooseScan("Сфотографировать карту");
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT,
                new CreditCard("4111111111111111", 7, 2031, null, null, null)));
        assertEquals("4111111111111111", pan.getTextWithoutMask());
        assertEquals("0731", expiry.getTextWithoutMask());
    }

    // ================================ screens ================================

    private CardsTabsFragment openCards() {
        // The cards tab of main's bottom navigation replaces the fragment in the container.
        AppRun.click(main.findViewById(R.id.navigation_cards));
        return current(CardsTabsFragment.class);
    }

    /**
     * Tab pages are child fragments made lazily, so this waits until the page exists and has its
     * view.
     */
    private static <T extends Fragment> T page(Fragment tabs, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () -> find(tabs, type) != null && find(tabs, type).getView() != null);
        return find(tabs, type);
    }

    /**
     * Only the direct children are searched, and the first fragment of the type is returned.
     */
    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The row of the fragment's card list that shows the text. */
    private static View row(Fragment fragment, String text) {
        RecyclerView list = fragment.getView().findViewById(R.id.fr_cards__recycler_view);
        // An array of one, because the lambda can only write to an effectively final variable.
        View[] row = new View[1];
        AppRun.waitFor("the card " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row matches when any of its texts equals the given text exactly, as
                // AppRun.texts collects them.
                if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private <T extends Fragment> T current(Class<T> type) {
        // Waits for the fragment in main's container, since navigation replaces it after a
        // request.
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Fills the form of a new card from the cards list and presses next; holder null leaves it out. */
    private void register(String pan, String title, String holder) {
        AppRun.click(page(openCards(), MyCardsFragment.class).getView().findViewById(R.id.add_button));
        View form = current(CardRegistrationFragment.class).getView();
        AppRun.type(form.findViewById(R.id.pan_edit_text), pan);
        ((EditText) form.findViewById(R.id.cardname_edit_text)).setText(title);
        AppRun.type(form.findViewById(R.id.expiry_edit_text), "1230");
        AppRun.type(form.findViewById(R.id.cvc_edit_text), "123");
        if (holder != null) {
            AppRun.type(form.findViewById(R.id.cardholder_edit_text), holder);
        }
        // Pressing next runs the form's checks; what appears next depends on them.
        AppRun.click(form.findViewById(R.id.next_button));
    }

    /**
     * The 3-DS page is fetched as a browser would (with ?pares=fail the bank refuses), then the
     * app sees the page go to its return URL.
     */
    private void pass3ds(String query) throws Exception {
        CardRedirectFragment redirect = current(CardRedirectFragment.class);
        WebView webView = redirect.getView().findViewById(R.id.fr_card_redirect__web_view);
        // The WebView is shadowed, so the page is never really loaded; the test waits for the URL
        // the app asked it to load.
        AppRun.waitFor("the 3-DS page", () -> shadowOf(webView).getLastLoadedUrl() != null);
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl() + query).openConnection();
        // The redirect is not followed, so the Location header holds the URL the bank sends back
        // to.
        page.setInstanceFollowRedirects(false);
        // Reading a header is what sends the request.
        String back = page.getHeaderField("Location");
        page.disconnect();
        // The app's client must take over the return URL, which is how it learns the result of
        // 3-DS.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back));
    }

    /** The card of the profile with this title, as the server has it; null when there is none. */
    private static JsonObject card(StubCustomer phone, String title) {
        // The first card whose title matches exactly is returned.
        for (JsonElement card : phone.get("card").getAsJsonArray()) {
            if (title.equals(card.getAsJsonObject().get("title").getAsString())) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    /** Picks the way to read the card in the dialog the scan button opens. */
    private void chooseScan(String way) {
        // The scan button opens an AlertDialog with a list of ways to read the card.
        ListView ways = ((AlertDialog) dialog().getDialog()).getListView();
        for (int i = 0; i < ways.getCount(); i++) {
            // Each row is made from the adapter, since the list may not have laid its rows out
            // yet.
            TextView row = (TextView) ways.getAdapter().getView(i, null, ways);
            if (way.equals(row.getText().toString())) {
                // Rows are matched on their exact text, and every matching row is clicked.
                ways.performItemClick(row, i, i);
            }
        }
        AppRun.waitFor("the choice", () -> true);
    }

    private DialogFragment dialog() {
        // Dialogs are shown after the fragment transaction runs, so this waits until one is
        // showing.
        AppRun.waitFor("a dialog", () -> dialogOrNull() != null);
        return dialogOrNull();
    }

    /** A dialog shown anywhere in the main activity. */
    private DialogFragment dialogOrNull() {
        return dialogIn(main.getSupportFragmentManager());
    }

    /**
     * Looks depth-first: the first fragment in a manager that holds a showing dialog wins, and
     * child managers are searched before later siblings.
     */
    private static DialogFragment dialogIn(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            // A fragment with no host is not attached, so its child manager is not searched.
            DialogFragment inner = fragment.getHost() == null ? null : dialogIn(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns the text of the latest toast's message view, or null if no toast has been shown
        // yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
    }
}

/*
 * Exercises invoices, or requests for money, between two numbers on the stub server: the app's
 * user and a friend registered only on the server. Invoices and cards are set up through
 * StubCustomer, and the app's invoice tab is opened with openInvoices. The outcome is checked on
 * the friend's side with invoice, which looks an invoice up by its amount. The tests cover
 * rejecting and cancelling from a row's menu, creating an invoice by phone number, and paying one
 * from a saved card with its CVC.
 */
package com.renbetor.sendme.view.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.invoice.carouselchoosecard.InvoiceCarouselCardFragment;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.create.number.InvoiceNumberFragment;
import com.renbetor.sendme.view.invoice.list.InvoicesFragment;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.renbetor.sendme.ScreenParts.chooseOption;
import static com.renbetor.sendme.ScreenParts.current;
import static com.renbetor.sendme.ScreenParts.dialog;
import static com.renbetor.sendme.ScreenParts.row;
import static com.renbetor.sendme.ScreenParts.started;
import static com.renbetor.sendme.ScreenParts.toast;
import static com.renbetor.sendme.ScreenParts.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvoicesTest extends AgainstStubServer {

    /** Invoices to and from the user; the payer rejects one, the payee cancels the other. */
    @Test
    public void listRejectsAndCancelsInvoices() {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer me = StubCustomer.signIn(server, msisdn);
        StubCustomer friend = StubCustomer.register(server, AppRun.newMsisdn());
        // The friend asks the user for 30000 hundredths, listed as 300 ₽, to the friend's card;
        // the user in turn asks the friend for 200 ₽.
        friend.addInvoice(friend.addCard("5555555555554444", "Моя"), msisdn, 30000);
        me.addInvoice(me.addCard("4111111111111111", "Зарплатная"), friend.msisdn, 20000);

        RecyclerView rows = openInvoices(main);
        AppRun.waitFor("both invoices", () -> AppRun.texts(rows).containsAll(List.of("300 ₽", "200 ₽")));

        // chooseOption hands back the menu's items. An invoice addressed to the user offers paying
        // and rejecting, while the user's own invoice below offers only cancelling.
        assertEquals(List.of("Оплатить", "Отклонить"),
                chooseOption(row(rows, "300 ₽").findViewById(R.id.options_button), "Отклонить"));
        AppRun.waitFor("the rejection", () -> AppRun.texts(row(rows, "300 ₽")).contains("Отклонён"));
        assertEquals(List.of("Счёт отклонён"), toast());

        assertEquals(List.of("Отменить"), chooseOption(row(rows, "200 ₽").findViewById(R.id.options_button), "Отменить"));
        AppRun.waitFor("the cancellation", () -> AppRun.texts(row(rows, "200 ₽")).contains("Отменён"));
        assertEquals(List.of("Счёт отменён"), toast());

        // Both invoices are read from the friend's list, where the friend is payer of one and
        // payee of the other; they differ by amount, which is how invoice tells them apart.
        assertEquals("REJECTED", invoice(friend, 30000).get("status").getAsString());
        assertEquals("CANCELED", invoice(friend, 20000).get("status").getAsString());
    }

    /** The user asks another for money by phone number, to one of the user's cards. */
    @Test
    public void createsAnInvoiceByPhone() {
        String msisdn = AppRun.newMsisdn();
        // The user and the card exist before the login, so the app knows the card from its first
        // load.
        StubCustomer.register(server, msisdn).addCard("4111111111111111", "Зарплатная");
        StubCustomer friend = StubCustomer.register(server, AppRun.newMsisdn());
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);

        openInvoices(main);
        AppRun.click(main.findViewById(R.id.add_button));
        Intent create = started(main);
        assertEquals(PaymentActivity.class.getName(), create.getComponent().getClassName());
        AppCompatActivity payment = (AppCompatActivity) AppRun.start(create);

        InvoiceNumberFragment number = current(payment, InvoiceNumberFragment.class);
        AppRun.type(number.getView().findViewById(R.id.phone_edit_text), friend.msisdn);
        AppRun.click(number.getView().findViewById(R.id.fr_invoice_number__next_button));
        // The dialog names the card the money will go to, before the user picks one in the
        // carousel.
        View cardDialog = dialog(payment).getView();
        assertTrue(AppRun.texts(cardDialog).contains("Деньги поступят на карту Зарплатная"));
        AppRun.click(withText(cardDialog, "Выбрать карту"));

        InvoiceCarouselCardFragment card = current(payment, InvoiceCarouselCardFragment.class);
        AppRun.waitFor("the card", () -> AppRun.texts(card.getView()).toString().contains("1111"));
        AppRun.click(card.getView().findViewById(R.id.next_button));

        InvoiceAmountFragment amount = current(payment, InvoiceAmountFragment.class);
        // 5 on its own is under the minimum of 10 and only sets the field's error.
        AppRun.type(amount.getView().findViewById(R.id.amount_edit_text), "5");
        AppRun.click(amount.getView().findViewById(R.id.next_button));
        TextInputLayout amountLayout = amount.getView().findViewById(R.id.amount_input_layout);
        assertEquals("Сумма не меньше 10", String.valueOf(amountLayout.getError()));
        // Typing adds to the text already there: 5 and 00.5 make 500.5, i.e. 50050 hundredths, the
        // amount looked up below.
        AppRun.type(amount.getView().findViewById(R.id.amount_edit_text), "00.5");
        AppRun.click(amount.getView().findViewById(R.id.next_button));
        // The invoice is created asynchronously, so the friend's list is polled until it holds it.
        AppRun.waitFor("the invoice", () -> friend.get("bill?source=CUSTOMER").getAsJsonArray().size() == 1);

        JsonObject invoice = invoice(friend, 50050);
        // The user's number is the payee, and the new invoice waits for payment.
        assertEquals(msisdn, invoice.get("payee").getAsString());
        assertEquals("WAIT", invoice.get("status").getAsString());
        String m = friend.msisdn;
        // The toast drops the number's first digit and groups the rest 3, 3, 2 and 2: 79001234567
        // gives +7 (900) 123-45-67.
        assertEquals(List.of("Счёт отправлен на номер +7 (" + m.substring(1, 4) + ") " + m.substring(4, 7) + "-"
                + m.substring(7, 9) + "-" + m.substring(9)), toast());
    }

    /** The user pays an invoice from a card of the profile. */
    @Test
    public void paysAnInvoice() {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer.signIn(server, msisdn).addCard("4111111111111111", "Зарплатная");
        StubCustomer friend = StubCustomer.register(server, AppRun.newMsisdn());
        // The friend's invoice of 50000 hundredths is the 500 ₽ row the user pays.
        friend.addInvoice(friend.addCard("5555555555554444", "Моя"), msisdn, 50000);

        RecyclerView rows = openInvoices(main);
        AppRun.waitFor("the invoice", () -> AppRun.texts(rows).contains("500 ₽"));
        AppRun.click(row(rows, "500 ₽"));
        Intent pay = started(main);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        AppCompatActivity payment = (AppCompatActivity) AppRun.start(pay);

        InvoiceCarouselCardFragment card = current(payment, InvoiceCarouselCardFragment.class);
        AppRun.waitFor("the card", () -> AppRun.texts(card.getView()).toString().contains("1111"));
        AppRun.click(card.getView().findViewById(R.id.next_button));

        Card2InvoiceAmountFragment amount = current(payment, Card2InvoiceAmountFragment.class);
        TextView commission = amount.getView().findViewById(R.id.commission_text_view);
        // 1.5% of 500 is 7.5, which is under the minimum, so the commission shown is 30.
        AppRun.waitFor("the commission", () -> "30".equals(commission.getText().toString()));
        AppRun.click(amount.getView().findViewById(R.id.next_button));
        // A saved card is paid from with its CVC.
        Dialog cvc = ShadowDialog.getLatestDialog();
        AppRun.type(cvc.findViewById(R.id.cvc_edit_text), "123");
        AppRun.click(cvc.findViewById(R.id.next_button));

        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains("Перевод выполнен"));
        // Paying marks the invoice PAID on the payee's side as well.
        assertEquals("PAID", invoice(friend, 50000).get("status").getAsString());
    }

    /**
     * Switches to the invoices tab and returns its list once the fragment is current; callers
     * still have to wait for the rows they need.
     */
    private static RecyclerView openInvoices(AppCompatActivity main) {
        AppRun.click(main.findViewById(R.id.navigation_invoices));
        InvoicesFragment invoices = current(main, InvoicesFragment.class);
        return invoices.getView().findViewById(R.id.fr_invoices__recycler_list);
    }

    /**
     * Returns the first invoice in the customer's list whose amount, in hundredths, equals the one
     * given, so amounts within a test must differ. With no match, it fails the test and puts the
     * whole list in the message.
     */
    private static JsonObject invoice(StubCustomer customer, long amount) {
        JsonArray all = customer.get("bill?source=CUSTOMER").getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("amount").getAsLong() == amount) {
                return all.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no invoice of " + amount + " in " + all);
    }
}

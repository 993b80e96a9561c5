/*
 * Checks the history tab against the stub server. Payments made on the server side for a freshly
 * logged-in number must show up as rows, and a tap on a row reopens them in PaymentActivity. One
 * test opens a finished transfer's bill and shares it as an image. The other resumes a typed-card
 * payment that was left waiting at the 3-DS step and completes it.
 */
package com.renbetor.sendme.view.history;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.history.history.HistoryFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;
import com.renbetor.sendme.view.payment.PaymentSteps;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.List;

import static com.renbetor.sendme.ScreenParts.current;
import static com.renbetor.sendme.ScreenParts.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics lets the receipt be drawn into a real bitmap and decoded back, which the share
 * test then measures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest extends AgainstStubServer {

    /** The history tab lists a payment; its bill opens and is shared as a picture. */
    @Test
    public void historyOpensTheBillAndSharesIt() throws Exception {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String card = customer.addCard("4111111111111111", "Зарплатная");
        // 150000 in hundredths is the 1500 ₽ and 1500 RUB checked on the row and the bill.
        customer.transfer(card, "5555555555554444", 150000);

        AppRun.click(main.findViewById(R.id.navigation_history));
        HistoryFragment history = current(main, HistoryFragment.class);
        RecyclerView rows = history.getView().findViewById(R.id.fr_history__recycler_list);
        // Exactly one row is expected, as the new number has no other payment.
        AppRun.waitFor("the payment", () -> rows.getChildCount() == 1);
        List<String> row = AppRun.texts(rows.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(List.of("Зарплатная *1111", "1500 ₽")));

        AppRun.click(rows.getChildAt(0));
        Intent bill = started(main);
        assertEquals(PaymentActivity.class.getName(), bill.getComponent().getClassName());
        AppCompatActivity payment = (AppCompatActivity) AppRun.start(bill);
        PaymentBillFragment receipt = current(payment, PaymentBillFragment.class);
        AppRun.waitFor("the bill", () -> AppRun.texts(receipt.getView())
                .containsAll(List.of("Выполнен", "1500 RUB", "4111 11** **** 1111", "5555 55** **** 4444")));

        // Storage permission is granted before the tap, since the shared picture is written to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(receipt.getView().findViewById(R.id.payment_bill_button_share));
        Intent chooser = started(payment);
        // The share goes through a chooser, with the actual ACTION_SEND intent carried in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The picture of the receipt, saved to the gallery, goes with it.
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the image back through the content resolver shows the shared Uri points at a
        // picture that decodes.
        try (InputStream in = payment.getContentResolver().openInputStream(picture)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // The receipt is 360 dp wide; at density 2.0 that is 720 pixels, and the cast drops
            // any fraction.
            assertEquals((int) (360 * Resources.getSystem().getDisplayMetrics().density), image.getWidth());
        }
    }

    /** A payment from a typed card, left at the bank's 3-DS page, is listed with its bank and continued. */
    @Test
    public void historyContinuesATypedCardPaymentLeftAt3ds() throws Exception {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        // The payment is made by hand through the server API: first a token, then a start with a
        // card typed in full and not added to the profile. A return URL for the bank's 3-DS page
        // is given, so the payment stays unfinished.
        String token = customer.post("token").getAsJsonObject().get("token").getAsString();
        customer.post("payment/" + token + "/start", "paymentId", "Mobilnyy_O", "amount", "10000", "currency", "RUB",
                "src.type", "card", "src.pan", "4276000000010008", "src.expiry", "1230", "src.csc", "123",
                "src.addToProfile", "false", "params.e_param1", "9123456789", "returnUrl", "https://return3ds.example");

        AppRun.click(main.findViewById(R.id.navigation_history));
        HistoryFragment history = current(main, HistoryFragment.class);
        RecyclerView rows = history.getView().findViewById(R.id.fr_history__recycler_list);
        AppRun.waitFor("the payment", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // With no profile title for a typed card, the row names it by brand and last four digits,
        // 0008 of 4276000000010008; 10000 hundredths is 100 ₽.
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(List.of("Visa *0008", "100 ₽")));
        // The bank of the card, found by the masked number, marks the card's picture.
        AppRun.waitFor("the bank's icon", () -> row.findViewById(R.id.sender_image_bankicon_view).isShown());

        AppRun.click(row);
        AppCompatActivity payment = (AppCompatActivity) AppRun.start(started(main));
        // Answers the bank's 3-DS page with success, letting the resumed payment finish.
        PaymentSteps.answer3ds(payment, true);
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        // The expected text is taken from the app's resources rather than written out.
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains(payment.getString(R.string.fr_bill__transfer_success)));
    }
}

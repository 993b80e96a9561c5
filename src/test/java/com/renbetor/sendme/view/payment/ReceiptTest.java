/*
 * Runs three end-to-end checks of the payment result screen under Robolectric, each against the
 * stub server the base class provides. Two of them go through payAnonymously, which pays 1000 from
 * a new card and answers the 3-DS page as passed or refused; the third logs in, adds a saved card
 * on the server and pays from it, answering a CVC dialog instead of 3-DS. Each test waits for the
 * result text before pressing the result's buttons, then checks what comes out: started intents,
 * bytes written to the gallery, toasts, or the templates the server now holds.
 */
package com.renbetor.sendme.view.payment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.favorites.create.EnterFavoriteTitleDialogFragment;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.support.SupportBottomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static com.renbetor.sendme.view.payment.PaymentSteps.current;
import static com.renbetor.sendme.view.payment.PaymentSteps.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receipt at the end of a payment: share it, open the bill, add it to favourites, ask support. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest extends AgainstStubServer {

    @Test
    public void receiptIsSharedAsAnImageAndOpensTheBill() throws Exception {
        // Passing 3-DS here means the result must read as a success.
        AppCompatActivity payment = payAnonymously(true);
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        // current only waits for the fragment's type, so the test also waits for its text before
        // pressing anything on it.
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains("Перевод выполнен"));

        // Saving the image needs the storage permission, which the person grants when asked; the
        // phone's gallery keeps the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shadow resolver gives the next insert id 1, so the URI built from id 1 is the one
        // the app gets when it saves the image. The output stream must be registered before the
        // click so that the app's writes to that URI land in saved.
        ShadowContentResolver gallery = shadowOf(payment.getContentResolver());
        gallery.setNextDatabaseIdForInserts(1);
        Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        gallery.registerOutputStream(image, saved);
        // Sharing starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        AppRun.click(field(result, R.id.payment_result_share_view));
        Intent chooser = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // decodeByteArray returns null for bytes that are not an image, so a non-null result shows
        // a real picture was written.
        assertNotNull(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()));

        AppRun.click(field(result, R.id.payment_result_details_view));
        PaymentBillFragment bill = current(payment, PaymentBillFragment.class);
        // The bill masks card numbers, keeping the first six and last four digits:
        // 5555555555554444 is shown as 5555 55** **** 4444.
        AppRun.waitFor("the bill", () -> AppRun.texts(bill.getView()).contains("5555 55** **** 4444"));
        List<String> texts = AppRun.texts(bill.getView());
        assertTrue(texts.toString(), texts.contains("4111 11** **** 1111"));
        assertTrue(texts.toString(), texts.contains("1000 RUB"));
        // The result screen has its own buttons: the bill opened from it shows none.
        assertFalse(texts.toString(), texts.contains("Повторить"));
    }

    @Test
    public void refused3dsShowsTheReasonAndSupportWritesAMail() throws Exception {
        // Refusing 3-DS sends pares=fail to the stub page, so the result must be the failure text
        // with the authentication message.
        AppCompatActivity payment = payAnonymously(false);
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains("Перевод не выполнен"));
        assertTrue(AppRun.texts(result.getView()).contains(payment.getString(R.string.payment_error_AUTHENTICATION_FAILED_N)));

        AppRun.click(field(result, R.id.payment_result_support_view));
        // Support opens as a dialog or sheet fragment, not as a step in the container, so shown is
        // used instead of current.
        SupportBottomFragment support = PaymentSteps.shown(payment, SupportBottomFragment.class);
        AppRun.click(field(support, R.id.support_mail));
        Intent mail = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + payment.getString(R.string.support_email), mail.getDataString());
    }

    @Test
    public void loggedInReceiptIsAddedToFavourites() {
        // The app login and the StubCustomer sign-in use the same number, so the card added on the
        // server is the one listed by its title.
        String msisdn = AppRun.newMsisdn();
        Activity main = AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        customer.addCard("4111111111111111", "Зарплатная");
        AppCompatActivity payment = PaymentSteps.openPayment(main, R.id.payment_domestic);
        PaymentSteps.chooseSavedCard(payment, "Зарплатная");
        // A null cardholder skips the name field.
        PaymentSteps.enterDestinationCard(payment, "5555555555554444", null);
        AppRun.click(field(PaymentSteps.enterAmount(payment, "1000"), R.id.next_button));
        // A saved card asks for the CVC in a dialog after the amount step, and no 3-DS page is
        // answered on this path.
        PaymentSteps.enterCvc("123");
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains("Перевод выполнен"));

        AppRun.click(field(result, R.id.payment_result_favorite_view));
        EnterFavoriteTitleDialogFragment dialog = PaymentSteps.shown(payment, EnterFavoriteTitleDialogFragment.class);
        AppRun.type(field(dialog, R.id.favorite_title_edit_text), "Маме");
        AppRun.click(field(dialog, R.id.save_button));
        AppRun.waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Шаблон \"Маме\" успешно добавлен",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());

        // The template is read back from the server, not from the app's screens.
        JsonArray templates = customer.get("template/").getAsJsonArray();
        assertEquals(1, templates.size());
        JsonObject template = templates.get(0).getAsJsonObject();
        assertEquals("Маме", template.get("title").getAsString());
        assertEquals("Card2Card_RUS_dom", template.get("paymentId").getAsString());
        // The 1000 typed into the amount is stored as 100000, a hundred times larger.
        assertEquals(100000, template.get("amount").getAsInt());
        // Only the last four digits of the destination card are compared.
        assertTrue(template.getAsJsonObject("dst").get("pan").getAsString().endsWith("4444"));
    }

    /** A domestic transfer of 1000 roubles from a new card, anonymously, with 3-DS passed or refused. */
    private static AppCompatActivity payAnonymously(boolean passed) throws Exception {
        // The activity that follows the launched one is the home screen whose domestic transfer
        // button is pressed.
        AppCompatActivity payment = PaymentSteps.openPayment(AppRun.next(AppRun.launch()), R.id.payment_domestic);
        PaymentSteps.enterSourceCard(payment, "4111111111111111");
        PaymentSteps.enterDestinationCard(payment, "5555555555554444", null);
        AppRun.click(field(PaymentSteps.enterAmount(payment, "1000"), R.id.next_button));
        // answer3ds returns once the WebView client has taken the return URL, after which the
        // result step is awaited.
        PaymentSteps.answer3ds(payment, passed);
        return payment;
    }
}

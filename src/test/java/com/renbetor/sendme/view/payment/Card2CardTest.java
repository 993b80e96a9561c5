/*
 * Robolectric tests that drive the card-to-card payment screens against the stub server, from the
 * home screen's domestic or international button through the source card, the recipient card, the
 * amount with its commission and the bank's 3-DS step to the result screen. Each test starts the
 * app with AppRun, and the PaymentSteps helpers fill each step and wait for the matching fragment
 * before the next step is touched. The logged-in test first puts a saved card on the server
 * through StubCustomer, so the app can offer it. resultTexts is the common finish: it waits for
 * the result screen to fill, then returns every text it shows.
 */
package com.renbetor.sendme.view.payment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.redirect.Card2CardRedirectFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.renbetor.sendme.view.payment.PaymentSteps.current;
import static com.renbetor.sendme.view.payment.PaymentSteps.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card-to-card transfers, domestic and international, from the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class Card2CardTest extends AgainstStubServer {

    @Test
    public void anonymousDomesticTransferGoesThrough3dsToSuccess() throws Exception {
        // openPayment gets the activity that follows the launched one and the id of the button to
        // press; every later step runs in the payment activity it returns.
        AppCompatActivity payment = PaymentSteps.openPayment(AppRun.next(AppRun.launch()), R.id.payment_domestic);
        PaymentSteps.enterSourceCard(payment, "4111111111111111");
        // Back from the recipient returns to the card, which asks for its CVC again.
        current(payment, Card2CardDstCardFragment.class);
        // Back is pressed only once the recipient step is current, so it leaves that step rather
        // than a half-built one; the source card then needs its CVC typed again before its next
        // button works.
        payment.onBackPressed();
        AppRun.type(field(current(payment, PaymentMainUnauthFragment.class), R.id.cvc_edit_text), "123");
        AppRun.click(field(current(payment, PaymentMainUnauthFragment.class), R.id.next_button));
        PaymentSteps.enterDestinationCard(payment, "5555555555554444", null);
        // Card2Card_RUS_dom: 1.5%, not less than 30 roubles.
        BaseAmountFragment amount = PaymentSteps.enterAmount(payment, "1000");
        assertEquals("30", text(amount, R.id.commission_text_view));
        assertEquals("1030", text(amount, R.id.total_amount_edit_text));
        AppRun.click(field(amount, R.id.next_button));

        // Pressing next on the amount leads to the redirect step, which hosts the bank's page;
        // answer3ds(payment, true) gives it a passing answer.
        current(payment, Card2CardRedirectFragment.class);
        PaymentSteps.answer3ds(payment, true);

        // The server took the commission the app worked out (it refuses any other) and reports it.
        List<String> result = resultTexts(payment);
        assertTrue(result.toString(), result.contains("Перевод выполнен"));
        assertTrue(result.toString(), result.contains("1000 RUB"));
        assertTrue(result.toString(), result.contains("комиссия 30 RUB"));
    }

    @Test
    public void anonymousInternationalTransferToKyrgyzCardGoesThrough3dsToSuccess() throws Exception {
        AppCompatActivity payment = PaymentSteps.openPayment(AppRun.next(AppRun.launch()), R.id.payment_international);
        PaymentSteps.enterSourceCard(payment, "4111111111111111");
        // An international recipient also needs a cardholder name, so one is passed here, where
        // the domestic test passes null.
        PaymentSteps.enterDestinationCard(payment, "4400000000000008", "ASAN USONOV");

        Card2CardBillingAddressFragment billing = current(payment, Card2CardBillingAddressFragment.class);
        // The billing address fields are the app's EditTextFieldView, so the local type helper
        // unwraps each one to its inner EditText before typing.
        type(billing.getView().findViewById(R.id.fr_form_billing_address__edtxt_street), "Lenina 1");
        type(billing.getView().findViewById(R.id.fr_form_billing_address__edtxt_city), "Moscow");
        type(billing.getView().findViewById(R.id.fr_form_billing_address__edtxt_zipcode), "101000");
        AppRun.click(field(billing, R.id.next_button));

        // Card2Card_RUS_int: 2%, not less than 50 roubles.
        BaseAmountFragment amount = PaymentSteps.enterAmount(payment, "1000");
        assertEquals("50", text(amount, R.id.commission_text_view));
        AppRun.click(field(amount, R.id.next_button));

        // Abroad the sender's name is asked for as well.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.type(dialog.findViewById(R.id.cardholder_edit_text), "IVAN PETROV");
        AppRun.click(dialog.findViewById(R.id.next_button));

        current(payment, Card2CardRedirectFragment.class);
        PaymentSteps.answer3ds(payment, true);

        List<String> result = resultTexts(payment);
        assertTrue(result.toString(), result.contains("Перевод выполнен"));
        assertTrue(result.toString(), result.contains("комиссия 50 RUB"));
    }

    @Test
    public void loggedInTransferFromASavedCardGoesStraightToTheResult() {
        String msisdn = AppRun.newMsisdn();
        Activity main = AppRun.login(server, msisdn);
        // The card is added on the server after the app has logged in, under the title
        // "Зарплатная"; chooseSavedCard picks it by that title.
        StubCustomer.signIn(server, msisdn).addCard("4111111111111111", "Зарплатная");

        AppCompatActivity payment = PaymentSteps.openPayment(main, R.id.payment_domestic);
        PaymentSteps.chooseSavedCard(payment, "Зарплатная");
        // Back from the recipient step shows the saved cards again.
        payment.onBackPressed();
        PaymentSteps.chooseSavedCard(payment, "Зарплатная");
        PaymentSteps.enterDestinationCard(payment, "5555555555554444", null);
        // enterAmount returns the amount fragment, so its next button can be pressed in the same
        // line.
        AppRun.click(field(PaymentSteps.enterAmount(payment, "1000"), R.id.next_button));

        // A saved card is not checked by 3-DS again, only its CVC is asked for.
        PaymentSteps.enterCvc("123");

        List<String> result = resultTexts(payment);
        assertTrue(result.toString(), result.contains("Перевод выполнен"));
    }

    @Test
    public void turningTheScreenWithThe3dsNoteOpenDoesNotCloseTheApp() {
        AppCompatActivity payment = PaymentSteps.openPayment(AppRun.next(AppRun.launch()), R.id.payment_domestic);
        // Opens the 3-DS note on the first screen, recreates the activity as a screen turn does,
        // and idles the main looper so any pending work runs. The test has no assertion: it passes
        // as long as nothing throws.
        AppRun.click(field(current(payment, PaymentMainUnauthFragment.class), R.id.info_3ds_text_view));
        payment.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void amountOutsideTheCommissionRuleIsRefused() {
        AppCompatActivity payment = PaymentSteps.openPayment(AppRun.next(AppRun.launch()), R.id.payment_domestic);
        PaymentSteps.enterSourceCard(payment, "4111111111111111");
        PaymentSteps.enterDestinationCard(payment, "5555555555554444", null);
        // The rule covers 10 to 75000 roubles.
        BaseAmountFragment amount = current(payment, BaseAmountFragment.class);
        // The amount field and its TextInputLayout are held, because the layout carries the range
        // error and the field is typed into twice.
        EditText field = (EditText) field(amount, R.id.amount_edit_text);
        TextInputLayout layout = (TextInputLayout) field(amount, R.id.amount_input_layout);

        // 5 is below the 10 lower bound, so the layout should show the minimum error.
        AppRun.type(field, "5");
        AppRun.waitFor("the error", () -> layout.getError() != null);
        assertEquals("Сумма не меньше 10", layout.getError().toString());
        AppRun.click(field(amount, R.id.next_button));
        // After next is pressed on a refused amount, the commission still reads "0.00".
        assertEquals("0.00", text(amount, R.id.commission_text_view));

        // The field is cleared first; typing on top of "5" would give "580000" rather than 80000.
        field.getText().clear();
        AppRun.type(field, "80000");
        AppRun.waitFor("the error", () -> layout.getError() != null);
        assertEquals("Сумма не больше 75000", layout.getError().toString());
        AppRun.click(field(amount, R.id.next_button));

        AppRun.waitFor("a while", () -> true);
        // Identity (==), not type, is checked: the same amount fragment must still be current,
        // which shows that next did not move on to a new step.
        assertTrue(current(payment, BaseAmountFragment.class) == amount);
    }

    /**
     * Waits until "Сумма" appears among the result screen's texts, so callers never check a result
     * that is only partly shown.
     */
    private static List<String> resultTexts(AppCompatActivity payment) {
        PaymentResultFragment result = current(payment, PaymentResultFragment.class);
        AppRun.waitFor("the result", () -> AppRun.texts(result.getView()).contains("Сумма"));
        return AppRun.texts(result.getView());
    }

    private static void type(EditTextFieldView field, String text) {
        AppRun.type(field.getEditText(), text);
    }

    /**
     * Any TextView is read this way, and an EditText is a TextView, so the helper also reads the
     * total amount field.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) field(fragment, id)).getText().toString();
    }
}

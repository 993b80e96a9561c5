package com.renbetor.sendme.view.payment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.main.PaymentMainFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;

import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/** The steps of a card-to-card payment, done on the app's screens as a person does them. */
public final class PaymentSteps {

    private PaymentSteps() {
    }

    /** Presses a transfer button of the home screen; returns the PaymentActivity it opens. */
    static AppCompatActivity openPayment(Activity main, int button) {
        AppRun.click(main.findViewById(button));
        return (AppCompatActivity) AppRun.next(main);
    }

    /** Types a new card (expiry 12/30, CVC 123) on the anonymous first screen and goes on. */
    static void enterSourceCard(AppCompatActivity payment, String pan) {
        PaymentMainUnauthFragment src = current(payment, PaymentMainUnauthFragment.class);
        AppRun.type(field(src, R.id.pan_edit_text), pan);
        AppRun.type(field(src, R.id.expiry_edit_text), "1230");
        AppRun.type(field(src, R.id.cvc_edit_text), "123");
        AppRun.click(field(src, R.id.next_button));
    }

    /** Taps the saved card, shown by its title, in the cards of the logged-in first screen. */
    static void chooseSavedCard(AppCompatActivity payment, String title) {
        PaymentMainFragment main = current(payment, PaymentMainFragment.class);
        RecyclerView cards = (RecyclerView) field(main, R.id.recycler_view);
        View[] card = new View[1];
        AppRun.waitFor("the card " + title, () -> {
            for (int i = 0; i < cards.getChildCount(); i++) {
                if (AppRun.texts(cards.getChildAt(i)).contains(title)) {
                    card[0] = cards.getChildAt(i);
                }
            }
            return card[0] != null;
        });
        AppRun.click(card[0]);
    }

    /** Types the recipient's card number, and the name when the screen asks for it, and goes on. */
    static void enterDestinationCard(AppCompatActivity payment, String pan, String cardholder) {
        Card2CardDstCardFragment dst = current(payment, Card2CardDstCardFragment.class);
        AppRun.type(field(dst, R.id.pan_edit_text), pan);
        if (cardholder != null) {
            AppRun.type(field(dst, R.id.cardholder_edit_text), cardholder);
        }
        AppRun.click(field(dst, R.id.next_button));
    }

    /** Answers the CVC the amount step asks for when paying from a saved card. */
    static void enterCvc(String cvc) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.type(dialog.findViewById(R.id.cvc_edit_text), cvc);
        AppRun.click(dialog.findViewById(R.id.next_button));
    }

    /** Types the amount (in roubles) and waits for the commission the amount step works out. */
    static BaseAmountFragment enterAmount(AppCompatActivity payment, String amount) {
        BaseAmountFragment step = current(payment, BaseAmountFragment.class);
        AppRun.type(field(step, R.id.amount_edit_text), amount);
        TextView commission = (TextView) field(step, R.id.commission_text_view);
        AppRun.waitFor("the commission", () -> !"0.00".equals(commission.getText().toString()));
        return step;
    }

    /**
     * The 3-DS page: the server's page is fetched as the browser would (pares=fail refuses the
     * check), then the app's WebView client sees the page go on to the return URL it gave.
     */
    public static void answer3ds(AppCompatActivity payment, boolean passed) throws Exception {
        BaseRedirectFragment redirect = current(payment, BaseRedirectFragment.class);
        WebView webView = (WebView) field(redirect, R.id.fr_card_redirect__web_view);
        AppRun.waitFor("the 3-DS page", () -> shadowOf(webView).getLastLoadedUrl() != null);
        String page = shadowOf(webView).getLastLoadedUrl() + (passed ? "" : "?pares=fail");
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        String back = connection.getHeaderField("Location");
        connection.disconnect();
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back)) {
            throw new AssertionError("the app did not take the return URL " + back);
        }
    }

    static View field(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Waits until the activity shows a dialog (or sheet) fragment of this type. */
    static <T extends Fragment> T shown(AppCompatActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        AppRun.waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Waits until the payment shows a step of this type. */
    static <T extends Fragment> T current(AppCompatActivity activity, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}

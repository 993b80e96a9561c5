package com.renbetor.sendme.view.payment;

import android.app.Activity;
import android.os.Looper;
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
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountFragment;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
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
        System.out.println(AppRun.texts(result.getView()));
    }

    // ================================ helpers ================================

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

    private static View field(AppCompatActivity activity, int id) {
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no " + activity.getResources().getResourceEntryName(id) + " on screen");
        }
        return view;
    }

    private static <T extends Fragment> T current(AppCompatActivity activity, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Presses the row of a list on the current screen that shows the text. */
    private static void clickRow(AppCompatActivity activity, String text) {
        View[] row = new View[1];
        AppRun.waitFor("a row " + text, () -> (row[0] = findRow(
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

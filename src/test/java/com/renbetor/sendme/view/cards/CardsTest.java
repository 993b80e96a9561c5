package com.renbetor.sendme.view.cards;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.cards.list.CardsTabsFragment;
import com.renbetor.sendme.view.cards.list.MyCardsFragment;
import com.renbetor.sendme.view.cards.list.RecepientCardsFragment;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationFragment;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectFragment;
import com.renbetor.sendme.view.cards.registration.start.CardRegistrationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cards tab of a logged-in user: the lists, registering a card, the details of own and
 * recipient cards, editing and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    private StubServer server;
    private String msisdn;
    private AppCompatActivity main;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        msisdn = AppRun.newMsisdn();
        main = (AppCompatActivity) AppRun.login(server, msisdn);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void myAndRecipientCardsAreListedWithBankLogos() {
        StubCustomer phone = StubCustomer.signIn(server, msisdn);
        String cardId = phone.addCard("4111111111111111", "Зарплатная");
        phone.transfer(cardId, "5555555555554444", 1000);

        CardsTabsFragment tabs = openCards();
        View mine = row(page(tabs, MyCardsFragment.class), "Зарплатная");
        assertTrue(AppRun.texts(mine).contains("4111 11** **** 1111"));
        AppRun.waitFor("the bank logo", () -> mine.findViewById(R.id.item_card__image_bank).isShown());

        ((TabLayout) tabs.getView().findViewById(R.id.fr_tabs_cards__tablayout)).getTabAt(1).select();
        View recipient = row(page(tabs, RecepientCardsFragment.class), "5555 55** **** 4444");
        AppRun.waitFor("the bank logo", () -> recipient.findViewById(R.id.item_card__image_bank).isShown());
        assertTrue(AppRun.texts(recipient).toString(), AppRun.texts(recipient).contains("555555xxxxxx4444"));
    }

    // ================================ screens ================================

    private CardsTabsFragment openCards() {
        AppRun.click(main.findViewById(R.id.navigation_cards));
        return current(CardsTabsFragment.class);
    }

    private static <T extends Fragment> T page(CardsTabsFragment tabs, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () -> find(tabs, type) != null && find(tabs, type).getView() != null);
        return find(tabs, type);
    }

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
        View[] row = new View[1];
        AppRun.waitFor("the card " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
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
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
    }
}

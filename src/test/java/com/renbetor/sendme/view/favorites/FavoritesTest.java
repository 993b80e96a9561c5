/*
 * Drives the favourites (payment templates) screens end to end in Robolectric against the stub
 * server. The app is logged in with a fresh number, and the same number is signed in on the server
 * through StubCustomer, which adds cards and templates behind the app's back. The first test
 * checks that the home strip picks the templates up on a reload, and that a tap opens
 * PaymentActivity filled in from the template. The second goes through the full list, renaming and
 * deleting through each row's options menu, and checks the server's copy after each step.
 */
package com.renbetor.sendme.view.favorites;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.favorites.list.FavoritesListFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.renbetor.sendme.ScreenParts.chooseOption;
import static com.renbetor.sendme.ScreenParts.current;
import static com.renbetor.sendme.ScreenParts.dialog;
import static com.renbetor.sendme.ScreenParts.row;
import static com.renbetor.sendme.ScreenParts.started;
import static com.renbetor.sendme.ScreenParts.toast;
import static com.renbetor.sendme.ScreenParts.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends AgainstStubServer {

    /** The home shows the user's templates; a tap starts the payment again from one. */
    @Test
    public void homeShowsTheFavouritesAndRepeatsOne() {
        // Waiting for the empty-state text first makes sure the home has finished its first load
        // with no templates, so the strip checked below can only come from the reload.
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        AppRun.waitFor("the empty favourites text", () -> main.findViewById(R.id.favorites_empty_text_view).isShown());

        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String src = customer.addCard("4111111111111111", "Зарплатная");
        String dst = customer.addCard("5555555555554444", "Мамина");
        // Amounts go to the server in hundredths: 100000 is shown as 1000 on the payment screen
        // below.
        customer.addTemplate("Маме", src, dst, 100000);

        // Tapping the home tab again makes it load the favourites anew; the ones added on the
        // server above are unknown to the screen until then.
        AppRun.click(main.findViewById(R.id.navigation_home));
        RecyclerView strip = main.findViewById(R.id.favourites_recycler_view);
        AppRun.waitFor("the favourite", () -> strip.isShown() && AppRun.texts(strip).contains("Маме"));
        assertFalse(main.findViewById(R.id.favorites_empty_text_view).isShown());

        AppRun.click(row(strip, "Маме"));
        Intent payment = started(main);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        View screen = AppRun.start(payment).getWindow().getDecorView();
        List<String> texts = AppRun.texts(screen);
        // Cards are shown masked, with the first six and last four digits kept: 4111111111111111
        // becomes 4111 11** **** 1111.
        assertTrue(texts.toString(), texts.containsAll(List.of("4111 11** **** 1111", "5555 55** **** 4444")));
        // The template's amount is shown with its commission (1.5%, not less than 30).
        TextView commission = screen.findViewById(R.id.commission_text_view);
        // Polled, because the commission arrives after the screen is shown; 1.5% of 1000 is 15,
        // which is under the minimum, so 30 is expected.
        AppRun.waitFor("the commission", () -> "30".equals(commission.getText().toString()));
        assertEquals("1000", ((TextView) screen.findViewById(R.id.amount_edit_text)).getText().toString());
    }

    /** All templates; one is paid, one renamed and one deleted through its row's menu. */
    @Test
    public void listPaysRenamesAndDeletesFavourites() {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String src = customer.addCard("4111111111111111", "Зарплатная");
        String dst = customer.addCard("5555555555554444", "Мамина");
        // The id is kept so the template can be read back from the server once it is renamed.
        String mother = customer.addTemplate("Маме", src, dst, 100000);
        customer.addTemplate("Брату", src, dst, 50000);

        AppRun.click(main.findViewById(R.id.navigation_home));
        // The link to the full list shows only after the favourites have loaded, hence the wait
        // before the tap.
        AppRun.waitFor("the favourites", () -> main.findViewById(R.id.more_favourites).isShown());
        AppRun.click(main.findViewById(R.id.more_favourites));
        FavoritesListFragment list = current(main, FavoritesListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        AppRun.waitFor("both favourites", () -> AppRun.texts(rows).containsAll(List.of("Маме", "Брату")));

        chooseOption(row(rows, "Маме").findViewById(R.id.options_button), "Переименовать");
        DialogFragment rename = dialog(main);
        EditText title = rename.getView().findViewById(R.id.favorite_title_edit_text);
        // The rename dialog starts with the template's current title.
        assertEquals("Маме", title.getText().toString());
        title.setText("Маме на день");
        AppRun.click(rename.getView().findViewById(R.id.save_button));
        AppRun.waitFor("the new name", () -> AppRun.texts(rows).contains("Маме на день"));
        // The new title must reach the server, not only the list.
        assertEquals("Маме на день", customer.get("template/" + mother).getAsJsonObject().get("title").getAsString());

        chooseOption(row(rows, "Брату").findViewById(R.id.options_button), "Удалить");
        AppRun.click(withText(dialog(main).getView(), "Удалить"));
        AppRun.waitFor("the list without it", () -> !AppRun.texts(rows).contains("Брату"));
        assertEquals(List.of("Шаблон «Брату» успешно удален"), toast());
        // Of the two templates, only the renamed one is left on the server.
        assertEquals(1, customer.get("template/").getAsJsonArray().size());

        AppRun.click(row(rows, "Маме на день"));
        assertEquals(PaymentActivity.class.getName(), started(main).getComponent().getClassName());
    }
}

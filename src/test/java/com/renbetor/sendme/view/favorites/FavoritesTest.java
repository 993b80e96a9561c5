package com.renbetor.sendme.view.favorites;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.StubCustomer;
import com.renbetor.sendme.view.favorites.list.FavoritesListFragment;
import com.renbetor.sendme.view.main.auth.AuthMainFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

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

    /** Job 5: the home shows the user's templates; a tap starts the payment again from one. */
    @Test
    public void homeShowsTheFavouritesAndRepeatsOne() {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        AppRun.waitFor("the empty favourites text", () -> main.findViewById(R.id.favorites_empty_text_view).isShown());

        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String src = customer.addCard("4111111111111111", "Зарплатная");
        String dst = customer.addCard("5555555555554444", "Мамина");
        customer.addTemplate("Маме", src, dst, 100000);

        AppRun.click(main.findViewById(R.id.navigation_home));
        RecyclerView strip = main.findViewById(R.id.favourites_recycler_view);
        AppRun.waitFor("the favourite", () -> strip.isShown() && AppRun.texts(strip).contains("Маме"));
        assertFalse(main.findViewById(R.id.favorites_empty_text_view).isShown());

        AppRun.click(strip.getChildAt(0));
        Intent[] started = new Intent[1];
        AppRun.waitFor("the payment", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), started[0].getComponent().getClassName());
        Activity payment = AppRun.start(started[0]);
        List<String> texts = AppRun.texts(payment.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("4111 11** **** 1111", "5555 55** **** 4444")));
    }

    /** Job 7: all templates, renamed and deleted through a row's menu. */
    @Test
    public void listRenamesAndDeletesFavourites() {
        String msisdn = AppRun.newMsisdn();
        AppCompatActivity main = (AppCompatActivity) AppRun.login(server, msisdn);
        StubCustomer customer = StubCustomer.signIn(server, msisdn);
        String src = customer.addCard("4111111111111111", "Зарплатная");
        String dst = customer.addCard("5555555555554444", "Мамина");
        customer.addTemplate("Маме", src, dst, 100000);
        customer.addTemplate("Брату", src, dst, 50000);

        AppRun.click(main.findViewById(R.id.navigation_home));
        AppRun.waitFor("the favourites", () -> main.findViewById(R.id.more_favourites).isShown());
        AppRun.click(main.findViewById(R.id.more_favourites));
        FavoritesListFragment list = current(main, FavoritesListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        AppRun.waitFor("both favourites", () -> AppRun.texts(rows).containsAll(List.of("Маме", "Брату")));

        chooseOption(row(rows, "Маме"), "Переименовать");
        DialogFragment dialog = dialog(main);
        android.widget.EditText title = dialog.getView().findViewById(R.id.favorite_title_edit_text);
        assertEquals("Маме", title.getText().toString());
        title.setText("Маме на день");
        AppRun.click(dialog.getView().findViewById(R.id.save_button));
        AppRun.waitFor("the new name", () -> AppRun.texts(rows).contains("Маме на день"));
        assertEquals("Маме на день", customer.get("template/1").getAsJsonObject().get("title").getAsString());

        chooseOption(row(rows, "Брату"), "Удалить");
        AppRun.click(withText(dialog(main).getView(), "Удалить"));
        AppRun.waitFor("the list without it", () -> !AppRun.texts(rows).contains("Брату"));
        assertEquals("Шаблон «Брату» успешно удален", ShadowToast.getTextOfLatestToast());
        assertEquals(1, customer.get("template/").getAsJsonArray().size());

        AppRun.click(row(rows, "Маме на день"));
        Intent[] started = new Intent[1];
        AppRun.waitFor("the payment", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), started[0].getComponent().getClassName());
    }

    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the row's menu and picks the item with this title. */
    private static void chooseOption(View row, String option) {
        AppRun.click(row.findViewById(R.id.options_button));
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.waitFor("the menu", () -> menu.getChildCount() > 0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppRun.texts(menu.getChildAt(i)).contains(option)) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
                AppRun.waitFor("the choice", () -> true);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static DialogFragment dialog(AppCompatActivity activity) {
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor("a dialog", () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    dialog[0] = (DialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    private static <T extends Fragment> T current(AppCompatActivity activity, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}

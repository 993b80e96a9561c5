package com.renbetor.sendme.view.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.services.PushMessagesService;
import com.renbetor.sendme.view.commission.CommissionInfoFragment;
import com.renbetor.sendme.view.commission.CommissionListInfoFragment;
import com.renbetor.sendme.view.commission.CommissionMainFragment;
import com.renbetor.sendme.view.commission.SimpleListWithIconFragment;
import com.renbetor.sendme.view.info.AboutFragment;
import com.renbetor.sendme.view.info.FAQFragment;
import com.renbetor.sendme.view.info.SupportChatFragment;
import com.renbetor.sendme.view.masterpass.NoToolbarActivity;
import com.renbetor.sendme.view.pushnotifications.PushNotificationDialogFragment;
import com.renbetor.sendme.view.rating.SendRatingDialogFragment;
import com.renbetor.sendme.view.support.SupportBottomFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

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
    public void commissionTables() {
        AppCompatActivity main = openMenu();
        tap(main.findViewById(R.id.fr_menu__commission));
        CommissionMainFragment commission = current(main, CommissionMainFragment.class);
        AppRun.waitFor("rows", () -> list(commission, R.id.fr_commission_main__ctypelist).getAdapter().getItemCount() > 0);
        System.out.println(AppRun.texts(commission.getView()));
        click(list(commission, R.id.fr_commission_main__ctypelist), 0);
        CommissionListInfoFragment card2card = current(main, CommissionListInfoFragment.class);
        System.out.println(AppRun.texts(card2card.getView()));
        click(list(card2card, R.id.fr_commission_main__ctypelist), 0);
        CommissionInfoFragment rus = current(main, CommissionInfoFragment.class);
        System.out.println(AppRun.texts(rus.getView()));
        main.onBackPressed();
        main.onBackPressed();
        CommissionMainFragment again = current(main, CommissionMainFragment.class);
        AppRun.waitFor("rows", () -> list(again, R.id.fr_commission_main__ctypelist).getAdapter().getItemCount() > 0);
        click(list(again, R.id.fr_commission_main__ctypelist), 2);
        SimpleListWithIconFragment mobile = current(main, SimpleListWithIconFragment.class);
        System.out.println(AppRun.texts(mobile.getView()));
    }

    @Test
    public void faqAboutRating() {
        AppCompatActivity main = openMenu();
        tap(main.findViewById(R.id.fr_menu__faq));
        FAQFragment faq = current(main, FAQFragment.class);
        AppRun.waitFor("faq", () -> list(faq, R.id.fr_faq__recyclerview).getAdapter().getItemCount() > 0);
        tap(list(faq, R.id.fr_faq__recyclerview).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_faq_title_layout));
        AppRun.waitFor("x", () -> true);
        System.out.println(AppRun.texts(faq.getView()));
        main.onBackPressed();
        current(main, MenuFragment.class);
        tap(main.findViewById(R.id.fr_menu__about));
        AboutFragment about = current(main, AboutFragment.class);
        System.out.println(AppRun.texts(about.getView()));
        tap(main.findViewById(R.id.fr_rating_star5));
        SendRatingDialogFragment rating = dialog(main, SendRatingDialogFragment.class);
        System.out.println(AppRun.texts(rating.getView()));
        tap(rating.getView().findViewById(R.id.button_right));
        System.out.println(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void support() {
        AppCompatActivity main = openMenu();
        tap(main.findViewById(R.id.fr_menu__about));
        current(main, AboutFragment.class);
        tap(main.findViewById(R.id.fr_about__calltosupport));
        SupportBottomFragment sheet = dialog(main, SupportBottomFragment.class);
        System.out.println(AppRun.texts(sheet.getView()));
        tap(sheet.getView().findViewById(R.id.support_call_kaz));
        System.out.println(shadowOf(main).getNextStartedActivity());
        AppRun.waitFor("x", () -> true);
        tap(main.findViewById(R.id.fr_about__writetosupport));
        SupportBottomFragment write = dialog(main, SupportBottomFragment.class);
        System.out.println(AppRun.texts(write.getView()));
        tap(write.getView().findViewById(R.id.support_telegram));
        System.out.println(shadowOf(main).getNextStartedActivity());
        AppRun.waitFor("x", () -> true);
        tap(main.findViewById(R.id.fr_about__writetosupport));
        write = dialog(main, SupportBottomFragment.class);
        tap(write.getView().findViewById(R.id.support_chat));
        SupportChatFragment chat = current(main, SupportChatFragment.class);
        ((EditText) chat.getView().findViewById(R.id.support_chat_message)).setText("Помогите");
        tap(chat.getView().findViewById(R.id.support_chat_send));
        Intent mail = shadowOf(main).getNextStartedActivity();
        System.out.println(mail + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void masterpassPromo() {
        AppRun.next(AppRun.launch());
        AppCompatActivity promo = (AppCompatActivity) AppRun.start(NoToolbarActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication()));
        System.out.println(AppRun.texts(promo.getWindow().getDecorView()));
        tap(promo.findViewById(R.id.fr_masterpass_page__btn_login));
        System.out.println(shadowOf(promo).getNextStartedActivity());
        tap(promo.findViewById(R.id.fr_masterpass_page__btn_close));
        AppRun.waitFor("x", () -> true);
        System.out.println(promo.isFinishing());
    }

    @Test
    public void push() {
        AppCompatActivity main = (AppCompatActivity) AppRun.next(AppRun.launch());
        PushMessagesService service = Robolectric.setupService(PushMessagesService.class);
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Заголовок");
        data.putString("gcm.n.body", "Текст");
        data.putString("title_fcm", "Новость");
        data.putString("message_fcm", "Подробный текст");
        data.putString("google.message_id", "m1");
        service.onMessageReceived(new RemoteMessage(data));
        PushNotificationDialogFragment dialog = dialog(main, PushNotificationDialogFragment.class);
        System.out.println(AppRun.texts(dialog.getView()));
    }

    private static void tap(android.view.View view) {
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static void click(RecyclerView list, int position) {
        AppRun.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rootview));
        AppRun.waitFor("click", () -> true);
    }

    private static AppCompatActivity openMenu() {
        Activity main = AppRun.next(AppRun.launch());
        tap(main.findViewById(R.id.navigation_menu));
        AppCompatActivity activity = (AppCompatActivity) main;
        current(activity, MenuFragment.class);
        return activity;
    }

    private static <T extends Fragment> T current(AppCompatActivity activity, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    private static <T extends DialogFragment> T dialog(AppCompatActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        AppRun.waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}

/*
 * Walks the bottom menu tab's screens in Robolectric with helpers of its own rather than
 * ScreenParts. tap clicks a shown view and lets the main looper run, and current waits for a type
 * of fragment in the activity's container. dialog and find search the fragment tree for a showing
 * dialog, while sheet and started open the support sheet and take the intent it fires. Each test
 * starts from the launcher and reaches the main activity through AppRun.next, then navigates by
 * taps and checks texts, icons and started intents. Two tests feed push messages in, one through
 * the service and one through the launcher's intent.
 */
package com.renbetor.sendme.view.menu;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.messaging.RemoteMessage;
import com.renbetor.sendme.AgainstStubServer;
import com.renbetor.sendme.AppRun;
import com.renbetor.sendme.R;
import com.renbetor.sendme.services.PushMessagesService;
import com.renbetor.sendme.view.SplashActivity;
import com.renbetor.sendme.view.auth.AuthActivity;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the bottom "Меню" tab offers an anonymous user: commission tables, FAQ, About with the
 * rating, support; and the Masterpass promo screen and push notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AgainstStubServer {

    @Test
    public void commissionTablesFromTheMenuTemplate() {
        AppCompatActivity main = openMenu();
        // The commission tables go three levels deep: kinds of transfer, their directions, and one
        // direction's terms.
        tap(main.findViewById(R.id.fr_menu__commission));
        CommissionMainFragment commission = current(main, CommissionMainFragment.class);
        // row by fragment reads the list with the fr_commission_main__ctypelist id, which the
        // main, list and operator fragments all use here.
        assertTrue(AppRun.texts(row(commission, 0)).contains("Перевод с карты на карту"));

        tap(row(commission, 0));
        CommissionListInfoFragment card2card = current(main, CommissionListInfoFragment.class);
        // Exact equality: the first direction's row holds just these two texts.
        assertEquals(Arrays.asList("Карты России", "от 1,5%"), AppRun.texts(row(card2card, 0)));

        tap(row(card2card, 0));
        View russia = current(main, CommissionInfoFragment.class).getView();
        List<String> texts = AppRun.texts(russia);
        assertTrue(texts.containsAll(Arrays.asList("Россия", "До 15 000 ₽", "1,5%, мин. 30 ₽", "В сутки")));
        assertNotNull(((ImageView) russia.findViewById(R.id.fr_commission__icon_from_direction)).getDrawable());
        // The Mir card mark must be visible for Russia, not merely present in the layout.
        assertTrue(russia.findViewById(R.id.fr_commission__availablecard_mir).isShown());

        // Two backs pop the direction's terms and the directions, leaving the main table, whose
        // third row lists mobile operators.
        main.onBackPressed();
        main.onBackPressed();
        tap(row(current(main, CommissionMainFragment.class), 2));
        View operator = row(current(main, SimpleListWithIconFragment.class), 0);
        // Operator rows show a name and a rate, with an icon next to them.
        assertEquals(Arrays.asList("Билайн", "0%"), AppRun.texts(operator));
        assertNotNull(((ImageView) operator.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void faqAboutAndRating() {
        AppCompatActivity main = openMenu();
        tap(main.findViewById(R.id.fr_menu__faq));
        FAQFragment faq = current(main, FAQFragment.class);
        View question = row(faq.getView().findViewById(R.id.fr_faq__recyclerview), 0);
        // An answer is hidden until its question's title is tapped.
        assertFalse(question.findViewById(R.id.item_faq_desciption).isShown());
        tap(question.findViewById(R.id.item_faq_title_layout));
        assertTrue(AppRun.texts(question).contains(
                "Выберите карту отправителя, введите карту получателя и сумму, подтвердите перевод."));

        main.onBackPressed();
        // Back from the FAQ returns to the menu, where About is opened.
        tap(current(main, MenuFragment.class).getView().findViewById(R.id.fr_menu__about));
        current(main, AboutFragment.class);
        // Five stars bring up the dialog asking for a store review; its right button opens the
        // app's page in the market.
        tap(main.findViewById(R.id.fr_rating_star5));
        SendRatingDialogFragment ask = dialog(main, SendRatingDialogFragment.class);
        tap(ask.getView().findViewById(R.id.button_right));
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());
        // The same rating again asks nothing.
        tap(main.findViewById(R.id.fr_rating_star5));
        // Checked at once, without waiting: tap has already run the looper, so a dialog would have
        // been found by now.
        assertNull(find(main.getSupportFragmentManager(), SendRatingDialogFragment.class));
    }

    @Test
    public void supportByPhoneMailMessengerAndChat() {
        AppCompatActivity main = openMenu();
        tap(main.findViewById(R.id.fr_menu__about));
        current(main, AboutFragment.class);

        // Calling support offers one phone per country; the Kazakh one is dialled from the
        // resource number.
        SupportBottomFragment sheet = sheet(main, R.id.fr_about__calltosupport);
        // Exact list: the sheet shows only the three countries.
        assertEquals(Arrays.asList("Россия", "Беларусь", "Казахстан"), AppRun.texts(sheet.getView()));
        Intent call = started(main, sheet, R.id.support_call_kaz);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:" + main.getString(R.string.support_phone_kaz)), call.getData());

        // Each use of started closes the sheet, so it is opened again before every further option.
        sheet = sheet(main, R.id.fr_about__writetosupport);
        assertEquals(Arrays.asList("Чат", "Почта", "Viber", "Telegram", "ВКонтакте"), AppRun.texts(sheet.getView()));
        Intent mail = started(main, sheet, R.id.support_mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + main.getString(R.string.support_email)), mail.getData());
        Intent telegram = started(main, sheet(main, R.id.fr_about__writetosupport), R.id.support_telegram);
        assertEquals(Uri.parse(main.getString(R.string.support_telegram_url)), telegram.getData());

        // The chat option opens a screen inside the main activity instead of another app.
        tap(sheet(main, R.id.fr_about__writetosupport).getView().findViewById(R.id.support_chat));
        View chat = current(main, SupportChatFragment.class).getView();
        ((EditText) chat.findViewById(R.id.support_chat_message)).setText("Не пришёл перевод");
        tap(chat.findViewById(R.id.support_chat_send));
        Intent letter = shadowOf(main).getNextStartedActivity();
        // Sending from the chat starts a letter to the same support address as the mail option,
        // with the typed message as its text.
        assertEquals(mail.getData(), letter.getData());
        assertEquals("Не пришёл перевод", letter.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuSupportCallsAndWrites() {
        AppCompatActivity main = openMenu();
        SupportBottomFragment sheet = sheet(main, R.id.fr_menu__support);
        // The menu's own support sheet puts calling and writing together, so both headings and
        // their options are there.
        assertTrue(AppRun.texts(sheet.getView()).containsAll(Arrays.asList("Позвонить", "Россия", "Написать", "Почта")));
        Intent call = started(main, sheet, R.id.support_call_rus);
        assertEquals(Uri.parse("tel:" + main.getString(R.string.support_phone_rus)), call.getData());

        Intent mail = started(main, sheet(main, R.id.fr_menu__support), R.id.support_mail);
        assertEquals(Uri.parse("mailto:" + main.getString(R.string.support_email)), mail.getData());
    }

    @Test
    public void masterpassPromoShowsTheTemplateTexts() {
        // The start-up loads the masterpass menu template, which shows the home's banner; after a
        // tab switch the home's new banner opens the promo.
        Activity main = AppRun.next(AppRun.launch());
        tap(main.findViewById(R.id.navigation_menu));
        tap(main.findViewById(R.id.navigation_home));
        tap(main.findViewById(R.id.fr_masterpass_banner__img));
        Activity promo = AppRun.next(main);
        // The promo runs in its own NoToolbarActivity rather than as a fragment of the main one.
        assertTrue(promo instanceof NoToolbarActivity);
        List<String> texts = AppRun.texts(promo.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("Подключите Masterpass", "без ввода реквизитов",
                "Подключение бесплатно", "Доступно для карт России")));

        tap(promo.findViewById(R.id.fr_masterpass_page__btn_moreinfo));
        assertEquals(Uri.parse("https://masterpass.example/offer"), shadowOf(promo).getNextStartedActivity().getData());
        tap(promo.findViewById(R.id.fr_masterpass_page__btn_login));
        assertEquals(AuthActivity.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
        tap(promo.findViewById(R.id.fr_masterpass_page__btn_close));
        assertTrue(promo.isFinishing());
    }

    @Test
    public void pushShowsNotificationAndDialog() {
        AppCompatActivity main = (AppCompatActivity) AppRun.next(AppRun.launch());
        Bundle message = new Bundle();
        // The gcm.n keys are the notification part of a Firebase message; title_fcm and
        // message_fcm are data the app shows in its own dialog, as the checks below show.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Перевод");
        message.putString("gcm.n.body", "Деньги зачислены");
        message.putString("title_fcm", "Перевод зачислен");
        message.putString("message_fcm", "Получатель получил 1 000 ₽");
        // The service is set up by Robolectric and handed the message directly, as Firebase would
        // do on delivery.
        Robolectric.setupService(PushMessagesService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The system notification is the one posted with id 0, on the general channel, which must
        // also exist in the manager.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("general", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("general"));
        // Tapping the notification reopens the app from the splash screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        PushNotificationDialogFragment dialog = dialog(main, PushNotificationDialogFragment.class);
        // The dialog holds exactly the data title, the data message and its close button.
        assertEquals(Arrays.asList("Перевод зачислен", "Получатель получил 1 000 ₽", "Закрыть"), AppRun.texts(dialog.getView()));
        tap(dialog.getView().findViewById(R.id.close_button));
        // Closing removes the dialog fragment.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void tappedPushIsShownAfterTheSplash() {
        // A push that came while the app was closed: the system notification opens the launcher
        // with the message's data as extras.
        Intent tap = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        tap.putExtra("title_fcm", "Счёт оплачен");
        tap.putExtra("message_fcm", "Ваш счёт на 500 ₽ оплачен");
        tap.putExtra("google.message_id", "0:1");
        // The extras must carry through to the activity that follows the launched one, which shows
        // them in the dialog.
        AppCompatActivity main = (AppCompatActivity) AppRun.next(AppRun.start(tap));

        PushNotificationDialogFragment dialog = dialog(main, PushNotificationDialogFragment.class);
        assertTrue(AppRun.texts(dialog.getView()).containsAll(Arrays.asList("Счёт оплачен", "Ваш счёт на 500 ₽ оплачен")));
    }

    /**
     * Starts the app from the launcher, switches to the menu tab and waits for its fragment, then
     * returns the main activity.
     */
    private static AppCompatActivity openMenu() {
        AppCompatActivity main = (AppCompatActivity) AppRun.next(AppRun.launch());
        tap(main.findViewById(R.id.navigation_menu));
        current(main, MenuFragment.class);
        return main;
    }

    /** Taps like a finger: ButterKnife takes one click per frame, so the frame is let through. */
    private static void tap(View view) {
        // A hidden view fails the test instead of being clicked; performClick is true only when a
        // click listener took the click.
        assertTrue(view.isShown());
        assertTrue(view.performClick());
        // Draining the main looper runs what the click posted, so the next tap is not dropped as a
        // second click in the same frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Fragment fragment, int position) {
        return row(fragment.getView().findViewById(R.id.fr_commission_main__ctypelist), position);
    }

    private static View row(RecyclerView list, int position) {
        // A row's holder exists only once the adapter has bound and laid it out, so it is polled
        // for and then read.
        AppRun.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static SupportBottomFragment sheet(AppCompatActivity activity, int button) {
        // The sheet comes as a dialog fragment, which is waited for after the tap.
        tap(activity.findViewById(button));
        return dialog(activity, SupportBottomFragment.class);
    }

    /** Taps a button of the support sheet; the sheet closes and hands over to another app. */
    private static Intent started(AppCompatActivity activity, SupportBottomFragment sheet, int button) {
        tap(sheet.getView().findViewById(button));
        // The sheet must have closed: either it has no dialog, or its dialog is no longer showing.
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
        // The intent the tapped option started, for the caller to check.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Fragment> T current(AppCompatActivity activity, Class<T> type) {
        // Waits until the fragment in the container is of the type, since the switch to the new
        // screen may land after the tap.
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Waits for a shown dialog of this type, in the activity or in any fragment under it. */
    private static <T extends DialogFragment> T dialog(AppCompatActivity activity, Class<T> type) {
        // A one-slot array carries the match out of the lambda, so the tree is searched once per
        // poll and not again after it.
        Object[] found = new Object[1];
        AppRun.waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        // Depth first: each fragment is checked itself, then, if it is added, its child fragments,
        // and the first showing dialog of the type wins.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return fragment;
            }
            Fragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        // Null when no such dialog is showing, which faqAboutAndRating relies on.
        return null;
    }
}

package com.renbetor.sendme;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.main.auth.AuthMainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person would: its launcher activity, the next activities it starts, and what
 * they show. Network answers arrive on other threads and are handed to the main looper, so waits
 * keep the main looper turning.
 */
public final class AppRun {

    private AppRun() {
    }

    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start the next one and starts it. */
    public static Activity next(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor("the next activity of " + activity.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // ================================ logging in ================================

    /** The passcode {@link #login} sets. */
    public static final String PASSCODE = "1234";

    private static final AtomicLong MSISDN_SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L * 10);

    /**
     * A Russian number (7 and ten digits) no other test of this run uses: what the app stores
     * (number registered, device) lives as long as the test run.
     */
    public static String newMsisdn() {
        return String.format("79%09d", MSISDN_SEQ.incrementAndGet() % 1000000000L);
    }

    /**
     * Logs a new user in as a person would: from the launcher to the anonymous home, its login
     * button, the country and phone, the code of the SMS (read from the server), and the passcode
     * {@link #PASSCODE} the app then asks for. Returns the MainActivity it lands on, with the
     * user's home shown and a session open.
     */
    public static Activity login(StubServer server, String msisdn) {
        Activity auth = openLogin();
        enterPhone(auth, msisdn);
        enterOtp(auth, server.lastOtp(msisdn));
        Activity passcode = next(auth);
        enterPasscode(passcode, PASSCODE);
        enterPasscode(passcode, PASSCODE);
        Activity main = next(passcode);
        waitFor("the user's home", () -> ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof AuthMainFragment);
        return main;
    }

    /**
     * Launches the app and presses the login button of the anonymous home; returns AuthActivity.
     * The SMS permissions the login screen asks for are granted beforehand, as by the person.
     */
    public static Activity openLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS);
        Activity main = next(launch());
        click(main.findViewById(R.id.login_button));
        return next(main);
    }

    /** Chooses the number's country, types the rest of the number and asks for the code. */
    public static void enterPhone(Activity auth, String msisdn) {
        Country country = Country.getByMsisdn(msisdn);
        click(auth.findViewById(R.id.chooseCountryButton));
        String title = auth.getString(country.titleResource);
        View[] row = new View[1];
        waitFor("the country " + title, () -> (row[0] = findRow(auth, title)) != null);
        click(row[0]);
        type(auth.findViewById(R.id.phoneEditText), msisdn.substring(country.prefix.length()));
        click(auth.findViewById(R.id.nextButton));
        waitFor("the code field", () -> auth.findViewById(R.id.otpEditText).isShown());
    }

    /** Types the code of the SMS; the app sends it once the fourth digit is typed. */
    public static void enterOtp(Activity auth, String otp) {
        type(auth.findViewById(R.id.otpEditText), otp);
    }

    /** Presses the digits of the code on the passcode keypad. */
    public static void enterPasscode(Activity activity, String code) {
        int[] keys = {R.id.fr_securecode__button_0, R.id.fr_securecode__button_1, R.id.fr_securecode__button_2,
                R.id.fr_securecode__button_3, R.id.fr_securecode__button_4, R.id.fr_securecode__button_5,
                R.id.fr_securecode__button_6, R.id.fr_securecode__button_7, R.id.fr_securecode__button_8,
                R.id.fr_securecode__button_9};
        for (char digit : code.toCharArray()) {
            click(activity.findViewById(keys[digit - '0']));
        }
    }

    /** Types the text into the field a key at a time. */
    public static void type(View field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            ((EditText) field).getText().append(c);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void click(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("can't press " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list in one of the activity's dialogs that shows the text. */
    private static View findRow(Activity activity, String text) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                View row = findRow(fragment.getView(), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static View findRow(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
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

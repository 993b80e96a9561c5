package com.renbetor.sendme;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetor.sendme.view.progress.ProgressDialogFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Finds the parts of the screen a person looks at: the current step, rows, menus, dialogs, toasts. */
public final class ScreenParts {

    private ScreenParts() {
    }

    /** Waits until the activity's container shows a fragment of this type. */
    public static <T extends Fragment> T current(FragmentActivity activity, Class<T> type) {
        AppRun.waitFor(type.getSimpleName(), () ->
                type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /**
     * Waits until the screen has no progress dialog left, then lets a second pass as a person
     * would before using it (what the screen posts for later runs).
     */
    public static void settle(FragmentActivity activity) {
        AppRun.waitFor("the screen to load", () -> !busy(activity.getSupportFragmentManager().getFragments()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean busy(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ProgressDialogFragment && fragment.isAdded()) {
                return true;
            }
            if (fragment != null && fragment.isAdded() && busy(fragment.getChildFragmentManager().getFragments())) {
                return true;
            }
        }
        return false;
    }

    /** The shown row of the list that holds the text. */
    public static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + AppRun.texts(rows));
    }

    /**
     * Presses the button that opens a popup menu and picks the item with this title; returns the
     * items the menu offered.
     */
    public static List<String> chooseOption(View button, String option) {
        AppRun.click(button);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.waitFor("the menu", () -> menu.getChildCount() > 0);
        List<String> options = AppRun.texts(menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppRun.texts(menu.getChildAt(i)).contains(option)) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
                AppRun.waitFor("the choice", () -> true);
                return options;
            }
        }
        throw new AssertionError("no option " + option + " in " + options);
    }

    /** Waits for a dialog fragment of the activity (or of its current step) to show. */
    public static DialogFragment dialog(FragmentActivity activity) {
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor("a dialog", () -> (dialog[0] = shownDialog(activity.getSupportFragmentManager().getFragments())) != null);
        return dialog[0];
    }

    private static DialogFragment shownDialog(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            if (fragment != null && fragment.isAdded()) {
                DialogFragment child = shownDialog(fragment.getChildFragmentManager().getFragments());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The view under view that shows exactly this text. */
    public static View withText(View view, String text) {
        View found = find(view, text);
        if (found == null) {
            throw new AssertionError("no " + text + " in " + AppRun.texts(view));
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the last toast (the app's toasts have their own layout). */
    public static List<String> toast() {
        return AppRun.texts(ShadowToast.getLatestToast().getView());
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent started(FragmentActivity activity) {
        Intent[] started = new Intent[1];
        AppRun.waitFor("an activity to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}

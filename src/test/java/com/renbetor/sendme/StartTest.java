/*
 * Drives the app's start under Robolectric against the stub server that AgainstStubServer starts
 * for each test. The main test checks the splash progress bar right after resume. It follows the
 * splash to MainActivity and its anonymous home fragment with three visible buttons, then prints
 * the visible texts and saves a screenshot. Two failure tests put the server into maintenance or
 * stop it before launch, then wait for the dialog the splash shows. Native graphics mode makes the
 * screenshot hold real rendered pixels.
 */
package com.renbetor.sendme;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.SplashActivity;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher activity loads BINs, menus and banks from the backend replacement and
 * opens the main screen. Run alone, it is the start command: it prints where the app lands and
 * writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AgainstStubServer {

    @Test
    public void launcherLoadsAndOpensTheAnonymousHome() throws Exception {
        // Read as soon as onResume has started the load, before its answers can arrive.
        int[] progress = {-1};
        // Registered before launch so it sees the splash's first resume. onActivityPostResumed
        // runs after onResume has returned.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityPostResumed(Activity activity) {
                if (activity instanceof SplashActivity) {
                    progress[0] = activity.findViewById(R.id.progress_bar).getVisibility();
                }
            }
        });
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        // launch has already run setup, so the callback must have filled progress[0]; -1 here
        // means it never ran.
        assertEquals(View.VISIBLE, progress[0]);

        Activity main = AppRun.next(splash);
        assertTrue(main instanceof MainActivity);
        Fragment home = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof AnonymousMainFragment);
        View screen = main.getWindow().getDecorView();
        List<String> texts = AppRun.texts(screen);
        // Each button must be shown, and its label must be among the texts collected from visible
        // views.
        for (int id : new int[]{R.id.payment_domestic, R.id.payment_international, R.id.login_button}) {
            Button button = main.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(texts.contains(button.getText().toString()));
        }

        System.out.println("Landed on " + main.getClass().getName() + " / " + home.getClass().getSimpleName());
        System.out.println("On screen: " + texts);
        // The bitmap takes the decor view's laid-out size, and draw renders the whole window into
        // it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // The relative path resolves against the test run's working directory. FileOutputStream
        // throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @Test
    public void maintenanceShowsItsDialogAndOkEndsTheApp() {
        server.setMaintenance(true);
        AppCompatActivity splash = (AppCompatActivity) AppRun.launch();
        DialogFragment dialog = waitForDialog(splash);

        assertTrue(AppRun.texts(dialog.getView()).contains(splash.getString(R.string.MAINTENANCE)));
        // Closing the maintenance dialog must kill the process. ShadowProcess records the kill
        // instead of ending the test JVM.
        dialog.getView().findViewById(R.id.close_button).performClick();
        AppRun.waitFor("the app to end", () -> ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void serverDownShowsNoConnectionWithSettingsButton() {
        // Stopped before launch so the splash's requests fail. Setting it to null keeps stopServer
        // in AgainstStubServer from stopping it again.
        server.stop();
        server = null;
        AppCompatActivity splash = (AppCompatActivity) AppRun.launch();
        DialogFragment dialog = waitForDialog(splash);

        List<String> texts = AppRun.texts(dialog.getView());
        assertTrue(texts.contains(splash.getString(R.string.dialog__with_settings_button__title)));
        assertTrue(texts.contains(splash.getString(R.string.dialog__no_internet_connection__button_negative)));
    }

    /**
     * Gives empty bodies to the abstract callbacks, so the anonymous subclass above overrides only
     * onActivityPostResumed.
     */
    private abstract static class LifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle state) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        public void onActivityDestroyed(Activity activity) {}
    }

    private static DialogFragment waitForDialog(AppCompatActivity activity) {
        DialogFragment[] dialog = new DialogFragment[1];
        // Accepts a dialog fragment as soon as it has a Dialog, shown or not, and searches only
        // the activity's own fragments. If several qualify, the last one in the list wins.
        AppRun.waitFor("a dialog", () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    dialog[0] = (DialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }
}

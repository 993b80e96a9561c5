/*
 * Hosts the bottom-navigation tabs. Each tab is a fragment that replaces the container after the
 * back stack is cleared. Home shows the signed-in or anonymous home according to
 * userLogic.isAuthorized, and the menu tab always opens. History, cards and invoices open only
 * with a session. A first start, with no saved state, also asks for the secure code and shows any
 * pending push. While the activity is resumed, the receiver repeats that push check on each
 * broadcast. A successful secure-code result replaces an anonymous home with the signed-in one.
 */
package com.renbetor.sendme.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.base.BaseActivity;
import com.renbetor.sendme.view.cards.list.CardsTabsFragment;
import com.renbetor.sendme.view.history.history.HistoryFragment;
import com.renbetor.sendme.view.invoice.list.InvoicesFragment;
import com.renbetor.sendme.view.main.anonymous.AnonymousMainFragment;
import com.renbetor.sendme.view.main.auth.AuthMainFragment;
import com.renbetor.sendme.view.menu.MenuFragment;
import com.renbetor.sendme.view.pushnotifications.NotificationUtils;

/**
 * Главный экран: вкладки нижней навигации
 */
public class MainActivity extends BaseActivity {

    /**
     * The filter that both registrations in onResume use; pushReceiver hears this action only
     * between onResume and onPause.
     */
    private static final String ACTION_SHOW_PUSH = "com.renbetor.sendme.SHOW_PUSH";

    @BindView(R.id.bottomNavigationView)
    BottomNavigationViewEx bottomNavigationView;

    /**
     * PushMessagesService sends this broadcast after it has stored a push.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationUtils.showNotificationIfRequired(MainActivity.this, getSupportFragmentManager());
        }
    };

    /**
     * Starts the main screen in a new task, so the screens before it are closed.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, which is why both flags are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The listener is set on every creation. The steps below run only on a fresh start,
        // because after recreation the fragment manager restores the shown tab itself.
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);

        if (savedInstanceState == null) {
            openMainScreen();
            showEnterSecureCodeIfRequired();
            NotificationUtils.showNotificationIfRequired(this, getSupportFragmentManager());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The broadcast comes from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
            // two-argument form.
            registerReceiver(pushReceiver, new IntentFilter(ACTION_SHOW_PUSH), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, new IntentFilter(ACTION_SHOW_PUSH));
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with each registration in onResume, so the receiver is never
        // registered twice.
        unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the secure code the session is open, so the anonymous home gives way.
        if (requestCode == REQUEST_ENTER_SECURE_CODE && resultCode == RESULT_OK
                && getSupportFragmentManager().findFragmentById(R.id.container) instanceof AnonymousMainFragment) {
            // Only an anonymous home on screen is replaced; any other open tab stays as it is.
            openMainScreen();
        }
    }

    /**
     * Shows the home tab: the user's home when a session is open, otherwise the anonymous one.
     */
    public void openMainScreen() {
        // Marks home as checked so the bar matches the tab opened here, also when this is called
        // from onActivityResult rather than from a tap.
        bottomNavigationView.getMenu().findItem(R.id.navigation_home).setChecked(true);
        openTab(userLogic.isAuthorized() ? AuthMainFragment.newInstance() : AnonymousMainFragment.newInstance());
    }

    public void showBottomNavigation() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    public void hideBottomNavigation() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true lets the bar show the tapped item as selected. Returning false keeps the
        // previous item, which is how openTabForUser leaves the tab unchanged without a session.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                openTab(userLogic.isAuthorized() ? AuthMainFragment.newInstance() : AnonymousMainFragment.newInstance());
                return true;
            case R.id.navigation_history:
                return openTabForUser(new HistoryFragment());
            case R.id.navigation_cards:
                return openTabForUser(new CardsTabsFragment());
            case R.id.navigation_invoices:
                return openTabForUser(new InvoicesFragment());
            case R.id.navigation_menu:
                openTab(new MenuFragment());
                return true;
        }
        // Unknown item ids are not selected.
        return false;
    }

    /**
     * These tabs need a session. Without one the user unlocks with the secure code, or logs in
     * when no code is set, and the tab stays where it was.
     */
    private boolean openTabForUser(Fragment fragment) {
        if (userLogic.isAuthorized()) {
            openTab(fragment);
            return true;
        }
        if (userLogic.hasSecureCode(this)) {
            showEnterSecureCodeIfRequired();
        } else {
            startActivity(AuthActivity.createIntent(this, null));
        }
        return false;
    }

    private void openTab(Fragment fragment) {
        // The whole back stack is popped first, so back never returns to screens of another tab.
        // The new fragment is then shown without being added to the stack.
        clearFragmentStack();
        openFragment(fragment, false);
    }
}

package com.renbetor.sendme.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.securecode.enter.EnterSecureCodeActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * Base activity: shows its screens as fragments in R.id.container.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The secure code screen answers this request with RESULT_OK once the session is open.
     */
    protected static final int REQUEST_ENTER_SECURE_CODE = 1001;

    @Inject
    protected IUserLogic userLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so fragments restored there find userLogic set.
        Application.applicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    public void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    public void openFragment(Fragment fragment, Map<String, View> sharedElements) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Map.Entry<String, View> sharedElement : sharedElements.entrySet()) {
            transaction.addSharedElement(sharedElement.getValue(), sharedElement.getKey());
        }
        transaction.replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    public void clearFragmentStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Asks for the secure code when one is set and no session is open.
     */
    public void showEnterSecureCodeIfRequired() {
        if (userLogic.hasSecureCode(this) && !userLogic.isAuthorized()) {
            startActivityForResult(EnterSecureCodeActivity.createIntent(this), REQUEST_ENTER_SECURE_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        // A screen may keep the press for itself, e.g. to ask before leaving.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BaseFragment && !((BaseFragment) fragment).allowBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

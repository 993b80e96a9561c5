/*
 * Base for the app's fragments: it receives IUserLogic from the application component in onCreate,
 * binds views with ButterKnife in onViewCreated and unbinds them in onDestroyView. The isVisible
 * flag is set in onResume and cleared in onPause. Through executeAction, it decides whether UI
 * work such as error dialogs runs at once or waits in actionOnReturn until the next resume.
 * Navigation, fragment stack and session helpers forward to the host activity when it is a
 * BaseActivity, MainActivity or ISessionListener. The keyboard and progress helpers wrap
 * InputMethodManager and ProgressDialogFragment.
 */
package com.renbetor.sendme.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.renbetor.openapi.exceptions.NetworkException;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.openapi.utils.ResourcesUtils;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.utils.Logger;
import com.renbetor.sendme.view.ISessionListener;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.customview.EditTextFieldView;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.progress.ProgressDialogFragment;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class BaseFragment extends Fragment {
    @Inject
    protected IUserLogic userLogic;
    /**
     * True only between onResume and onPause; read through fragmentIsVisible.
     */
    boolean isVisible = false;

    private Unbinder unbinder;


    /**
     * Holds at most one pending action; it is raw-typed and is always called with null.
     */
    Action1 actionOnReturn;
    /**
     * Last view passed to requestFocus, or an EditTextFieldView passed to showKeyboard; it is not
     * cleared when focus moves elsewhere.
     */
    protected View focusedView;
    protected ProgressDialogFragment progressDialogFragment = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i("sendtome", getClass().getSimpleName() + " onCreate  savedInstanceState " + savedInstanceState);
        // Injection happens here rather than at construction, so userLogic is null until onCreate
        // has run.
        Application.applicationComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i("sendtome", getClass().getSimpleName() + " onViewCreated  savedInstanceState " + savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bindings; recreateView in subclasses
        // reaches this line again with the cached view.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        if (actionOnReturn != null) {
            // The pending action runs 200 ms after resume on the main thread and is cleared only
            // after it returns. If it throws, the error is printed and the action stays stored for
            // the next resume.
            Observable.just(null)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                actionOnReturn.call(null);
                actionOnReturn = null;
            }, Throwable::printStackTrace);

        }
    }

    @Override
    public void onPause() {
        // Hiding the keyboard before super.onPause lets it still use the activity's current focus.
        // Clearing isVisible afterwards makes later executeAction calls wait for the next resume.
        hideKeyboard();
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onDestroyView() {
        // Null when onViewCreated never ran for this fragment.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
        Logger.i("sendtome", getClass().getSimpleName() + " onDestroyView ");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.i("sendtome", getClass().getSimpleName() + " onSaveInstanceState " + outState);
        super.onSaveInstanceState(outState);
    }


    @Optional
    @OnClick(R.id.back_button)
    protected void onBackButtonClicked() {
        getActivity().onBackPressed();
        hideKeyboard();
    }

    public void openMainScreen() {
        // A MainActivity host switches screens itself; any other host starts MainActivity with a
        // new intent.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openMainScreen();
        } else {
            startActivity(MainActivity.createIntent(getContext()));
        }
    }

    public void openLoginScreen() {

    }

    public void openNextScreen(String transaction) {

    }

    public void openNextScreen(String transaction, Bundle data) {

    }

    public void openNextScreen(int transaction) {

    }

    public void openNextScreen(int transaction, Bundle data) {

    }

    public void openFragment(Fragment fragment) {
        // Defaults to adding the transaction to the back stack.
        openFragment(fragment, true);
    }

    public void openFragment(Fragment fragment, boolean addToStack) {
        // Silently ignored when the fragment is detached or its host is not a BaseActivity; the
        // same holds for the shared-element overload and clearFragmentStack.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openFragment(fragment, addToStack);
        }
    }

    public void openFragment(Fragment fragment, Map<String, View> sharedElements) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openFragment(fragment, sharedElements);
        }
    }

    public void clearFragmentStack() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).clearFragmentStack();
        }
    }


    public void showNetworkErrorDialog(NetworkException exception) {
        showNetworkErrorDialog(exception, null);
    }


    public void showNetworkErrorDialog(NetworkException exception, Action1 action) {
        // Deferred through executeAction, so a dialog requested while paused appears about 200 ms
        // after the next resume. The message comes from a string resource named network_error__
        // plus the errorType constant's name. The dialog cannot be cancelled: the left button
        // dismisses it before running action, and the right button opens the system settings
        // screen without dismissing it.
        executeAction((ignored) -> new InfoDialogBuilder(getChildFragmentManager())
                .setMessage(ResourcesUtils.getString(getContext(), "network_error__" + exception.errorType.name()))
                .setLeftButtonCaption(getString(R.string.button_ok))
                .setLeftButtonAction((DismissInterface dialog) -> {
                    dialog._dismiss();
                    if (action != null)
                        action.call(null);
                })
                .setRightButtonCaption("Настройки")
                .setRightButtonAction((DismissInterface dialog) -> getContext().startActivity(new Intent(Settings.ACTION_SETTINGS)))
                .makeDialogNotCancalable()
                .makeDialogWarning()
                .show());

    }

    public void showErrorDialog(OpenApiException exception, Action1 action) {
        // Unlike the network dialog, this one runs action before dismissing, and it is not marked
        // non-cancelable.
        executeAction((ignored) -> new InfoDialogBuilder(getChildFragmentManager())
                .setMessage(exception.getErrorText(getContext()))
                .setButtonCaption(getString(android.R.string.ok))
                .setButtonAction((DismissInterface dialog) -> {
                    if (action != null)
                        action.call(null);
                    dialog._dismiss();
                })
                .makeDialogWarning()
                .show());
    }

    public Action1 getSessionExpiredAction() {
        // Both session actions first refresh the menu through updateMenu. The blocked-user action
        // then calls openLoginScreen, which does nothing in this class.
        return ignored -> {
            updateMenu();
            openMainScreen();
        };
    }

    public Action1 getUserBlockedAction() {
        return ignored -> {
            updateMenu();
            openLoginScreen();
        };
    }

    public void closeFragment() {
        getActivity().onBackPressed();
    }

    /**
     * By default back navigation is allowed, and getTitle and getTitleId report no title.
     */
    public boolean allowBackPressed() {
        return true;
    }

    public String getTitle() {
        return null;
    }

    public int getTitleId() {
        return 0;
    }

    public void setActionBarTitle(String title) {
    }

    public void setActionBarTitle(@StringRes int title) {
        // Resolves the resource and forwards to the String overload, which is empty here.
        setActionBarTitle(getString(title));
    }

    protected void showKeyboard(View view) {
        // A null view is ignored, and an EditTextFieldView shows its own keyboard and is recorded
        // as focusedView. Any other view is focused first through requestFocus.
        if (view == null) return;

        if (view instanceof EditTextFieldView) {
            focusedView = view;
            ((EditTextFieldView) view).showKeyboard();
            return;
        }

        requestFocus(view);
        // The soft input is requested 200 ms later and skipped if the fragment has lost its
        // activity by then.
        view.postDelayed(() -> {
            if (getActivity() != null)
                ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }, 200);
    }

    protected void hideKeyboard() {
        // Uses the window token of whichever view has focus in the activity; with no focused view
        // nothing is hidden.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public boolean isKeyboardOpen() {
        // Returns false without an activity or a focused view; otherwise reports
        // InputMethodManager.isActive.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            return imm.isActive();
        }
        return false;
    }

    public void updateMenu() {
        if (getActivity() instanceof ISessionListener) {
            ((ISessionListener) getActivity()).onChangeSesisionState();
        }
    }

    public void showProgress() {
        // Dismissing first keeps a single tracked progress dialog, so repeated calls do not stack
        // them.
        hideProgress();
        progressDialogFragment = ProgressDialogFragment.show(getChildFragmentManager());
    }

    public void hideProgress() {
        // Any exception from dismiss is swallowed, and the field keeps its reference afterwards.
        try {
            if (progressDialogFragment != null)
                progressDialogFragment.dismiss();
        } catch (Exception e) {
        }
    }

    public Context context() {
        return getContext();
    }

    protected void requestFocus(View view) {
        focusedView = view;
        view.requestFocus();
    }

    public View getFocusedView() {
        return focusedView;
    }

    /**
     * Assumes the host is a BaseActivity; any other host makes the cast throw ClassCastException.
     */
    public void tryRelogin() {
        ((BaseActivity)getActivity()).showEnterSecureCodeIfRequired();
    }

    public void setActionOnReturn(Action1 aOR) {
        this.actionOnReturn = aOR;
    }

    public boolean fragmentIsVisible() {
        return isVisible;
    }

    public void executeAction(Action1 action) {
        // While hidden, a new action replaces any earlier pending one, so only the most recent
        // deferred action runs on return.
        if (fragmentIsVisible()) {
            action.call(null);
        } else {
            setActionOnReturn(action);
        }
    }

}

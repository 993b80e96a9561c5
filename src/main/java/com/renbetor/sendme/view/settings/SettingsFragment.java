/*
 * Shows the settings screen and turns taps into navigation, analytics events and calls on
 * SettingsPresenter and the inherited userLogic. The presenter is injected in onCreate, bound to
 * this view in onViewCreated and unbound in onDestroyView, so its view callbacks reach this
 * fragment while the views exist. Which sections appear depends on fingerprint support, three
 * boolean resources and the presenter's Masterpass check. The touch ID switch is synced with the
 * stored flag on each resume. Deleting the profile and logging out both go through a confirm
 * dialog first.
 */
package com.renbetor.sendme.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.FingerprintUtils;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.masterpass.MasterpassAboutFragment;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeActivity;
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeFragment;
import com.renbetor.sendme.view.settings.billingaddress.BillingAddressCachedFragment;
import com.renbetor.sendme.view.settings.email.EmailSettingsFragment;
import com.renbetor.sendme.view.settings.password.PasswordSettingsFragment;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements ISettingsView {

    /**
     * Clickable text that holds the email itself, while setEmailTextView holds the caption above
     * it.
     */
    @BindView(R.id.fr_settings__email)
    protected TextView emailTextView;

    @BindView(R.id.fr_settings__touchid_switch)
    protected SwitchCompat touchIDSwitch;

    @BindView(R.id.fr_settings__set_email)
    protected TextView setEmailTextView;

    @BindView(R.id.fr_settings__set_billing_address)
    protected TextView setBillingAddressTextView;

    @BindView(R.id.fr_settings__billing_address_info)
    protected TextView setBillingAddressInfoTextView;

    @BindView(R.id.fr_settings__layout_touchid)
    protected FrameLayout touchIdLayout;

    @BindView(R.id.fr_settings__layout_masterpass)
    protected View masterpassView;

    @BindView(R.id.fr_settings__layout_delete_profile)
    protected View deleteProfileView;

    @BindView(R.id.fr_settings__layout_set_password)
    protected View setPasswordView;

    @BindView(R.id.fr_settings__layout_billing_address)
    protected View billingAddressView;

    /**
     * Package-visible so SettingsFragment_MembersInjector can assign it; null until onCreate runs
     * injection.
     */
    @Inject
    SettingsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which already calls the presenter.
        Application.applicationComponent().inject(this);
        setActionBarTitle(R.string.toolbar_title__fr_settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unbindView in onDestroyView.
        presenter.bindView(this);

        if (FingerprintUtils.isFingerprintAvailable(getContext())) {
            touchIdLayout.setVisibility(View.VISIBLE);
        } else {
            touchIdLayout.setVisibility(View.GONE);
        }

        // Each of these three sections is shown only while its boolean resource is true, so
        // resource values alone can turn it off.
        final boolean billingAddressVisibility = getResources().getBoolean(R.bool.settings_billing_address);
        billingAddressView.setVisibility(billingAddressVisibility ? View.VISIBLE : View.GONE);

        final boolean deleteProfileVisibility = getResources().getBoolean(R.bool.settings_delete_profile);
        deleteProfileView.setVisibility(deleteProfileVisibility ? View.VISIBLE : View.GONE);

        final boolean setPasswordVisibility = getResources().getBoolean(R.bool.settings_web_password);
        setPasswordView.setVisibility(setPasswordVisibility ? View.VISIBLE : View.GONE);

        initMasterPass();
    }

    /**
     * Toggles only the Masterpass section, following canShowMasterpassForUser each time it is
     * called.
     */
    public void initMasterPass() {
        if (presenter.canShowMasterpassForUser()) {
            masterpassView.setVisibility(View.VISIBLE);
        } else {
            masterpassView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showBottomNavigation();
        // Refreshed on every resume so the switch mirrors the stored flag; a CompoundButton
        // notifies its checked listener only when the state actually changes, so a matching flag
        // triggers no write.
        touchIDSwitch.setChecked(userLogic.canUseTouchID(getContext()));
    }

    @Override
    public void onDestroyView() {
        // Unbound before the view is torn down so the presenter stops calling into this fragment's
        // views.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.fr_settings__email)
    protected void onEmailClicked() {
        Application.applicationComponent().analytics().logClickEvent("settings_email");
        openFragment(new EmailSettingsFragment());
    }

    @OnClick(R.id.fr_settings__set_billing_address)
    protected void onBillingAddressClicked() {
        Application.applicationComponent().analytics().logClickEvent("settings_billing_address");
        openFragment(new BillingAddressCachedFragment());
    }

    @OnClick(R.id.fr_settings__change_secure_code)
    protected void onChangeSecureCodeClicked() {
        Application.applicationComponent().analytics().logClickEvent("settings_changing_passcode");
        Bundle data = new Bundle();
        data.putString(RegisterSecureCodeFragment.ACTION, RegisterSecureCodeFragment.ACTION_AFTER_COMPLETE_BACK_IN_SETTINGS);
        startActivity(RegisterSecureCodeActivity.createIntent(getContext(), data));
    }

    @OnCheckedChanged(R.id.fr_settings__touchid_switch)
    protected void touchIdSwitched(boolean userChoice) {
        // The event name carries the new state, for example settings_touchId_changed_true when
        // switched on; the choice is then stored through userLogic.
        Application.applicationComponent().analytics().logClickEvent("settings_touchId_changed_" + userChoice);
        userLogic.updateFlagUseTouchID(getContext(), userChoice);
    }

    @OnClick(R.id.fr_settings__set_password)
    protected void onSetPasswordCodeClicked() {
        Application.applicationComponent().analytics().logClickEvent("settings_set_password");
        openFragment(new PasswordSettingsFragment());
    }

    @OnClick(R.id.fr_settings__btn_delete_profile)
    protected void onDeleteProfileClicked() {
        new InfoDialogBuilder(getFragmentManager())
                .setTitle(getString(R.string.fr_settings__delete_profile_dialog_title))
                .setMessage(getString(R.string.fr_settings__delete_profile_dialog_message))
                .setLeftButtonCaption(getString(R.string.button_delete))
                .setLeftButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface context) {
                        // Delete dismisses the dialog first, then logs the event and hands
                        // deletion to the presenter; Cancel only dismisses.
                        context._dismiss();
                        Application.applicationComponent().analytics().logClickEvent("menu_delete_profile");
                        presenter.deleteProfile();
                    }
                })
                .setRightButtonCaption(getString(R.string.button_cancel))
                .setRightButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface context) {
                        context._dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.fr_settings__btn_exit)
    protected void onExitClicked() {
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(getString(R.string.dialog_warning_body__logout))
                .setLeftButtonCaption(getString(R.string.button_yes))
                .setLeftButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface context) {
                        // Yes dismisses, logs menu_logout and runs logout; No only dismisses.
                        context._dismiss();
                        Application.applicationComponent().analytics().logClickEvent("menu_logout");
                        logout();
                    }
                })
                .setRightButtonCaption(getString(R.string.button_no))
                .setRightButtonAction(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface context) {
                        context._dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.fr_settings__btn_masterpass)
    protected void onMasterpassClicked() {
        openFragment(new MasterpassAboutFragment());
    }

    @Override
    public void showEmail(String email) {
        // A null or empty email picks the warning caption instead of the normal one, and
        // emailTextView is still set, so an old address does not stay on screen.
        setEmailTextView.setText(TextUtils.isEmpty(email)
                ? R.string.fr_settings__set_email_warn : R.string.fr_settings__email);
        emailTextView.setText(email);
    }

    @Override
    public void showAddress(String address) {
    }

    @Override
    public void logout() {
        // Logs out through userLogic first, then starts MainActivity without a transition
        // animation.
        userLogic.logout(getContext());

        Intent intent = MainActivity.createIntent(getContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

}

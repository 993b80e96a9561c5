/*
 * Binds views from the settings fragment's layout to fields on the fragment and sends clicks and
 * switch toggles to its handler methods, then undoes all of it in unbind. The constructor finds
 * each view by resource id through Butter Knife's Utils. For views with a handler, it also keeps
 * its own reference to the view so unbind can detach that listener later. The base binding is
 * applied first in the constructor and released last in unbind. unbind works once per instance: a
 * second call throws because target has already been cleared.
 */
package com.renbetor.sendme.view.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null in unbind to mark the
   * bindings as cleared.
   */
  private SettingsFragment target;

  /**
   * Each view below has a listener attached; the reference is kept here so unbind can remove it,
   * even for views that have no field on the fragment.
   */
  private View touchIdSwitchView;
  private View billingAddressView;
  private View masterpassView;
  private View deleteProfileView;
  private View setPasswordView;
  private View emailView;
  private View changeSecureCodeView;
  private View exitView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    // Base-class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with an exception that includes the
    // description string, so a layout change shows up when the fragment is created.
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.fr_settings__email, "field 'emailTextView'", TextView.class);
    target.setEmailTextView = Utils.findRequiredViewAsType(source, R.id.fr_settings__set_email, "field 'setEmailTextView'", TextView.class);
    target.setBillingAddressTextView = Utils.findRequiredViewAsType(source, R.id.fr_settings__set_billing_address, "field 'setBillingAddressTextView'", TextView.class);
    target.setBillingAddressInfoTextView = Utils.findRequiredViewAsType(source, R.id.fr_settings__billing_address_info, "field 'setBillingAddressInfoTextView'", TextView.class);
    // One view backs both a field and a listener, so it is looked up once and then cast separately
    // for the field.
    view = Utils.findRequiredView(source, R.id.fr_settings__touchid_switch, "field 'touchIDSwitch' and method 'touchIdSwitched'");
    target.touchIDSwitch = Utils.castView(view, R.id.fr_settings__touchid_switch, "field 'touchIDSwitch'", SwitchCompat.class);
    touchIdSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.touchIdSwitched(p1);
      }
    });
    target.touchIdLayout = Utils.findRequiredViewAsType(source, R.id.fr_settings__layout_touchid, "field 'touchIdLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fr_settings__layout_billing_address, "field 'billingAddressView' and method 'onBillingAddressClicked'");
    target.billingAddressView = view;
    billingAddressView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until its
    // re-enable post runs, so a quick double tap triggers one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillingAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_settings__layout_masterpass, "field 'masterpassView' and method 'onMasterpassClicked'");
    target.masterpassView = view;
    masterpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterpassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_settings__layout_delete_profile, "field 'deleteProfileView' and method 'onDeleteProfileClicked'");
    target.deleteProfileView = view;
    deleteProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_settings__layout_set_password, "field 'setPasswordView' and method 'onSetPasswordCodeClicked'");
    target.setPasswordView = view;
    setPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetPasswordCodeClicked();
      }
    });
    // This view and the two after it only get click handlers; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.fr_settings__layout_email, "method 'onEmailClicked'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_settings__layout_change_securecode, "method 'onChangeSecureCodeClicked'");
    changeSecureCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSecureCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_settings__layout_exit, "method 'onExitClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds views after unbinding.
    target.emailTextView = null;
    target.setEmailTextView = null;
    target.setBillingAddressTextView = null;
    target.setBillingAddressInfoTextView = null;
    target.touchIDSwitch = null;
    target.touchIdLayout = null;
    target.billingAddressView = null;
    target.masterpassView = null;
    target.deleteProfileView = null;
    target.setPasswordView = null;

    ((CompoundButton) touchIdSwitchView).setOnCheckedChangeListener(null);
    touchIdSwitchView = null;
    billingAddressView.setOnClickListener(null);
    billingAddressView = null;
    masterpassView.setOnClickListener(null);
    masterpassView = null;
    deleteProfileView.setOnClickListener(null);
    deleteProfileView = null;
    setPasswordView.setOnClickListener(null);
    setPasswordView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    changeSecureCodeView.setOnClickListener(null);
    changeSecureCodeView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    // The base is released last, in reverse of the order used when binding.
    super.unbind();
  }
}

/*
 * Connects the fragment's fields to views in a layout and routes their events to its handlers. The
 * delete, next and add clicks and the email field's text changes are each forwarded to the
 * matching method. The constructor calls super first so base bindings exist. It keeps a reference
 * to each listened view and listener so that unbind can detach them, null the fragment's fields,
 * then let the base class unbind.
 */
package com.renbetor.sendme.view.settings.email;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class EmailSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
	private EmailSettingsFragment target;
	private View view2131296397;
	private View view2131296537;
	private TextWatcher view2131296537TextWatcher;
	private View view2131296536;
	private View view2131296535;

	@UiThread
	public EmailSettingsFragment_ViewBinding(final EmailSettingsFragment target, View source) {
		super(target, source);
		this.target = target;

		View view;
		// Throws if the id is missing from the layout; the description string names the field and
		// method in that error.
		view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onDeleteClicked'");
		target.deleteButton = view;
		view2131296397 = view;
		// The debouncing listener ignores a repeat click arriving before the first is handled, so
		// a double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteClicked();
			}
		});
		target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.fr_email_settings__txtinpl_email, "field 'emailInputLayout'", TextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.fr_email_settings__edtxt_email, "field 'emailEditText' and method 'onEmailTextChanged'");
		// castView checks that the view is an EditText and fails with the field name if it is not.
		target.emailEditText = Utils.castView(view, R.id.fr_email_settings__edtxt_email, "field 'emailEditText'", EditText.class);
		view2131296537 = view;
		// Only onTextChanged is forwarded. It also fires for programmatic setText, which is how
		// the fragment's setEmail re-runs the button check.
		view2131296537TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.onEmailTextChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
			}
		};
		((TextView) view).addTextChangedListener(view2131296537TextWatcher);
		view = Utils.findRequiredView(source, R.id.fr_email_settings__button_next, "field 'nextButton' and method 'onNextClicked'");
		target.nextButton = Utils.castView(view, R.id.fr_email_settings__button_next, "field 'nextButton'", Button.class);
		view2131296536 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNextClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.fr_email_settings__button_add, "field 'addButton' and method 'onAddClicked'");
		target.addButton = Utils.castView(view, R.id.fr_email_settings__button_add, "field 'addButton'", Button.class);
		view2131296535 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClicked();
			}
		});
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.fr_email_settings__progress_bar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		EmailSettingsFragment target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so this binding is marked finished even if a later step fails.
		this.target = null;

		target.deleteButton = null;
		target.emailInputLayout = null;
		target.emailEditText = null;
		target.nextButton = null;
		target.addButton = null;
		target.progressBar = null;

		view2131296397.setOnClickListener(null);
		view2131296397 = null;
		((TextView) view2131296537).removeTextChangedListener(view2131296537TextWatcher);
		view2131296537TextWatcher = null;
		view2131296537 = null;
		view2131296536.setOnClickListener(null);
		view2131296536 = null;
		view2131296535.setOnClickListener(null);
		view2131296535 = null;

		// The base bindings are released last, after this class's own, mirroring the constructor
		// order.
		super.unbind();
	}
}

/*
 * Wires the dialog's views to the fragment. The constructor finds the input layout, the text field
 * and the cancel and save buttons in the given root view, and assigns the two fields on the
 * fragment. It also attaches a text watcher and click listeners that call back into the fragment.
 * unbind reverses all of this and may run only once. The fragment keeps this object as its
 * Unbinder and calls unbind in onDestroyView.
 */
package com.renbetor.sendme.view.favorites.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class EnterFavoriteTitleDialogFragment_ViewBinding implements Unbinder {
  private EnterFavoriteTitleDialogFragment target;

  private View view2131296454;

  private TextWatcher view2131296454TextWatcher;

  private View view2131296339;

  private View view2131296930;

  @UiThread
  public EnterFavoriteTitleDialogFragment_ViewBinding(final EnterFavoriteTitleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing, so both layouts the dialog can inflate must
    // contain every id bound here.
    target.favoriteTitleInputLayout = Utils.findRequiredViewAsType(source, R.id.favorite_title_input_layout, "field 'favoriteTitleInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.favorite_title_edit_text, "field 'favoriteTitleEditText' and method 'onFavoriteTitleTextChanged'");
    target.favoriteTitleEditText = Utils.castView(view, R.id.favorite_title_edit_text, "field 'favoriteTitleEditText'", EditText.class);
    view2131296454 = view;
    // Only onTextChanged forwards to the fragment. The watcher is kept in a field so that unbind
    // can remove this same instance.
    view2131296454TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFavoriteTitleTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296454TextWatcher);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view2131296339 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClicked'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterFavoriteTitleDialogFragment target = this.target;
    // A second call throws because target was cleared by the first call. The fragment avoids this
    // by nulling its own unbinder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteTitleInputLayout = null;
    target.favoriteTitleEditText = null;

    ((TextView) view2131296454).removeTextChangedListener(view2131296454TextWatcher);
    view2131296454TextWatcher = null;
    view2131296454 = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}

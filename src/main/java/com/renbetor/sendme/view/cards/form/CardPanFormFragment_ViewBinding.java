/*
 * Binds the fragment's view fields to views found by id in the inflated layout and wires debounced
 * click listeners from the camera image and the clear-title button to onCameraClicked and
 * onClearTitleClicked. The constructor throws through Utils when a required view is missing or has
 * the wrong type. unbind nulls every bound field, removes both listeners, then calls the base
 * unbind. A second call fails because target has already been cleared.
 */
package com.renbetor.sendme.view.cards.form;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class CardPanFormFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardPanFormFragment target;

  /**
   * Holds the camera image view so unbind can remove its click listener.
   */
  private View view2131296498;

  /**
   * Holds the clear-title button, which has no field in the fragment, so unbind can remove its
   * listener.
   */
  private View view2131296493;

  @UiThread
  public CardPanFormFragment_ViewBinding(final CardPanFormFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredView(source, R.id.fr_cardform__txtinpl_card_title, "field 'titleLayout'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.fr_cardform__text_card_title, "field 'titleTextView'", TextView.class);
    target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.fr_cardform__txtinpl_cardnumber, "field 'cardNumberLayout'", TextInputLayout.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.fr_cardform__edtxt_cardnumber, "field 'cardNumberEditText'", EditTextFormatted.class);
    view = Utils.findRequiredView(source, R.id.fr_cardform__image_camera, "field 'cameraImageView' and method 'onCameraClicked'");
    target.cameraImageView = Utils.castView(view, R.id.fr_cardform__image_camera, "field 'cameraImageView'", ImageView.class);
    view2131296498 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives while an earlier click is still
    // being handled, so a double tap does not open the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClicked();
      }
    });
    target.bankImageView = Utils.findRequiredViewAsType(source, R.id.fr_cardform__image_bank, "field 'bankImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fr_cardform__button_title_clear, "method 'onClearTitleClicked'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTitleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardPanFormFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of running on released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.titleTextView = null;
    target.cardNumberLayout = null;
    target.cardNumberEditText = null;
    target.cameraImageView = null;
    target.bankImageView = null;

    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;

    super.unbind();
  }
}

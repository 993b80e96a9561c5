/*
 * Binds CardFullFormFragment's extra views to their layout ids and releases them again. The
 * constructor first lets the parent binding fill the inherited fields, then looks up the five
 * views by id. unbind() nulls them and then calls the parent's unbind().
 */
package com.renbetor.sendme.view.cards.form;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.EditTextFormatted;

public class CardFullFormFragment_ViewBinding extends CardPanFormFragment_ViewBinding {
  private CardFullFormFragment target;

  @UiThread
  public CardFullFormFragment_ViewBinding(CardFullFormFragment target, View source) {
    // The parent binding runs first, so the inherited fields are set before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequired* methods throw if the id is missing from the inflated layout,
    // naming the field in the message. The AsType variants also check the view's class.
    target.fullDataLayout = Utils.findRequiredView(source, R.id.fr_cardform__layout_full, "field 'fullDataLayout'");
    target.cardDateLayout = Utils.findRequiredViewAsType(source, R.id.fr_cardform__txtinpl_carddate, "field 'cardDateLayout'", TextInputLayout.class);
    target.cardDateEditText = Utils.findRequiredViewAsType(source, R.id.fr_cardform__edtxt_carddate, "field 'cardDateEditText'", EditTextFormatted.class);
    target.cardCvvLayout = Utils.findRequiredViewAsType(source, R.id.fr_cardform__txtinpl_cvv, "field 'cardCvvLayout'", TextInputLayout.class);
    target.cardCvvEditText = Utils.findRequiredViewAsType(source, R.id.fr_cardform__edtxt_cvv, "field 'cardCvvEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    CardFullFormFragment target = this.target;
    // A second unbind() call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullDataLayout = null;
    target.cardDateLayout = null;
    target.cardDateEditText = null;
    target.cardCvvLayout = null;
    target.cardCvvEditText = null;

    // The parent's unbind() runs only after this class's fields are cleared, which mirrors the
    // order of the constructor.
    super.unbind();
  }
}

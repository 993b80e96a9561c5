/*
 * Binds the fragment's list and sends clicks on the add button to onAddClicked. The button is kept
 * in a field so that unbind can remove its listener, and unbind can run only once.
 */
package com.renbetor.sendme.view.payment.card2card.src.choose;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class Card2CardChooseSrcCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Card2CardChooseSrcCardFragment target;

  private View view2131296291;

  @UiThread
  public Card2CardChooseSrcCardFragment_ViewBinding(final Card2CardChooseSrcCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddClicked'");
    view2131296291 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the one before, so a quick
    // double tap calls onAddClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Card2CardChooseSrcCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener captures target, so without removing it the button would keep a reference to
    // the fragment after unbind.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;

    super.unbind();
  }
}

/*
 * Binds a FAQ row's title, title layout, expand and collapse icons and description views onto its
 * view holder. Taps on the title layout are routed to OnItemClick through a debounced listener.
 * unbind nulls these fields and removes the listener, and a second call throws.
 */
package com.renbetor.sendme.view.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class FAQListAdapter$FAQViewHolder_ViewBinding implements Unbinder {
  private FAQListAdapter.FAQViewHolder target;

  private View view2131296751;

  @UiThread
  public FAQListAdapter$FAQViewHolder_ViewBinding(final FAQListAdapter.FAQViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.item_faq_title, "field 'txtTitle'", TextView.class);
    // The title layout is both a bound field and the click target, so it is found once and then
    // cast; castView throws with the field name if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.item_faq_title_layout, "field 'layoutTitle' and method 'OnItemClick'");
    target.layoutTitle = Utils.castView(view, R.id.item_faq_title_layout, "field 'layoutTitle'", LinearLayout.class);
    // Kept so unbind can remove the click listener.
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick();
      }
    });
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.item_faq_img_expand, "field 'imgExpand'", ImageView.class);
    target.imgUnExpand = Utils.findRequiredViewAsType(source, R.id.item_faq_img_unexpand, "field 'imgUnExpand'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.item_faq_desciption, "field 'txtDescription'", TextView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.item_faq_desciption_layout, "field 'layoutDescription'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQListAdapter.FAQViewHolder target = this.target;
    // target is cleared on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.layoutTitle = null;
    target.imgExpand = null;
    target.imgUnExpand = null;
    target.txtDescription = null;
    target.layoutDescription = null;

    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}

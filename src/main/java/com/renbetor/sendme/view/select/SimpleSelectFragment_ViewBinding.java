/*
 * Binds the toolbar, title text and recycler view of SimpleSelectFragment from the inflated layout
 * after the base fragment binding runs. On unbind it clears the same three fields and then
 * delegates to the base unbind. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time.
 */
package com.renbetor.sendme.view.select;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class SimpleSelectFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SimpleSelectFragment target;

  @UiThread
  public SimpleSelectFragment_ViewBinding(SimpleSelectFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SimpleSelectFragment target = this.target;
    // Nulling target below makes any second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.toolbar = null;
    target.titleTextView = null;
    target.recyclerView = null;

    super.unbind();
  }
}

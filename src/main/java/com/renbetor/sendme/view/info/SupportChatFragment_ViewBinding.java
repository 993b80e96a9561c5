/*
 * Connects a SupportChatFragment to its layout. The constructor looks up the e-mail row, the
 * e-mail text and the message field into the fragment's fields, and makes a tap on the send button
 * call onSendClicked; unbind reverses all of it. The superclass binding runs first in the
 * constructor and last in unbind.
 */
package com.renbetor.sendme.view.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class SupportChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SupportChatFragment target;

  /**
   * Holds the send button so unbind can detach its click listener.
   */
  private View sendView;

  @UiThread
  public SupportChatFragment_ViewBinding(final SupportChatFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the layout lacks the id, so a missing
    // id shows up when the view is first bound.
    target.emailLayout = Utils.findRequiredView(source, R.id.support_chat_email_layout, "field 'emailLayout'");
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.support_chat_email, "field 'emailTextView'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.support_chat_message, "field 'messageEditText'", EditText.class);
    // The description names the method, so a missing send button is reported against
    // onSendClicked.
    view = Utils.findRequiredView(source, R.id.support_chat_send, "method 'onSendClicked'");
    sendView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls onSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportChatFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLayout = null;
    target.emailTextView = null;
    target.messageEditText = null;

    // The anonymous listener holds the fragment; detaching it stops the button from keeping the
    // fragment reachable.
    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}

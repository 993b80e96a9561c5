/*
 * Connects a support fragment's layout to its fields and click handlers, then undoes that link.
 * The constructor looks up each required view in the source view and stores the block containers,
 * block titles, and call buttons in the target's fields. It also gives every clickable view a
 * debounced listener that forwards to one handler method on the target. It keeps its own reference
 * to each clickable view so that unbind can later remove the listeners. Call unbind once, when the
 * fragment's views are torn down; a second call throws.
 */
package com.renbetor.sendme.view.support;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public final class SupportBottomFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it as its already-cleared
   * guard.
   */
  private SupportBottomFragment target;

  /**
   * The clickable views are stored here as well as in the target. Five of them (chat, mail, viber,
   * telegram, vk) have no target field, so this is the only place unbind can reach them.
   */
  private View supportPhoneRusView;

  private View supportPhoneBlrView;

  private View supportPhoneKazView;

  private View supportCallView;

  private View supportChatView;

  private View supportMailView;

  private View supportViberView;

  private View supportTelegramView;

  private View supportVkView;

  @UiThread
  public SupportBottomFragment_ViewBinding(final SupportBottomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source layout, and the quoted description
    // names the field or method in that error. A layout missing any of these ids therefore fails
    // at bind time, not on a later click.
    target.supportCallBlock = Utils.findRequiredView(source, R.id.support_call_block, "field 'supportCallBlock'");
    target.callBlockTitle = Utils.findRequiredViewAsType(source, R.id.support_call_block_title, "field 'callBlockTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.support_call_rus, "field 'supportPhoneRus' and method 'onSupportCallRusClicked'");
    target.supportPhoneRus = view;
    supportPhoneRusView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished posting, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportCallRusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_call_blr, "field 'supportPhoneBlr' and method 'onSupportCallBlrClicked'");
    target.supportPhoneBlr = view;
    supportPhoneBlrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportCallBlrClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_call_kaz, "field 'supportPhoneKaz' and method 'onSupportCallKazClicked'");
    target.supportPhoneKaz = view;
    supportPhoneKazView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportCallKazClicked();
      }
    });
    target.supportWriteBlock = Utils.findRequiredView(source, R.id.support_write_block, "field 'supportWriteBlock'");
    view = Utils.findRequiredView(source, R.id.support_call, "field 'supportCall' and method 'onSupportCallClicked'");
    target.supportCall = view;
    supportCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportCallClicked();
      }
    });
    target.writeBlockTitle = Utils.findRequiredViewAsType(source, R.id.support_write_block_title, "field 'writeBlockTitle'", TextView.class);
    // From here on only a click handler is bound, and the target gets no reference to the view.
    view = Utils.findRequiredView(source, R.id.support_chat, "method 'onSupportChatClicked'");
    supportChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_mail, "method 'onSupportMailClicked'");
    supportMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportMailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_viber, "method 'onSupportViberClicked'");
    supportViberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportViberClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_telegram, "method 'onSupportTelegramClicked'");
    supportTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportTelegramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_vk, "method 'onSupportVkClicked'");
    supportVkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportVkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportBottomFragment target = this.target;
    // Clearing the field first makes the second and any later unbind fail here instead of
    // re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportCallBlock = null;
    target.callBlockTitle = null;
    target.supportPhoneRus = null;
    target.supportPhoneBlr = null;
    target.supportPhoneKaz = null;
    target.supportWriteBlock = null;
    target.supportCall = null;
    target.writeBlockTitle = null;

    // Removing each listener releases the anonymous classes that capture the target, so views that
    // outlive the fragment do not keep it reachable.
    supportPhoneRusView.setOnClickListener(null);
    supportPhoneRusView = null;
    supportPhoneBlrView.setOnClickListener(null);
    supportPhoneBlrView = null;
    supportPhoneKazView.setOnClickListener(null);
    supportPhoneKazView = null;
    supportCallView.setOnClickListener(null);
    supportCallView = null;
    supportChatView.setOnClickListener(null);
    supportChatView = null;
    supportMailView.setOnClickListener(null);
    supportMailView = null;
    supportViberView.setOnClickListener(null);
    supportViberView = null;
    supportTelegramView.setOnClickListener(null);
    supportTelegramView = null;
    supportVkView.setOnClickListener(null);
    supportVkView = null;
  }
}

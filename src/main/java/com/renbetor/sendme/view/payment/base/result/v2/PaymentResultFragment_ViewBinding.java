package com.renbetor.sendme.view.payment.base.result.v2;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

/**
 * Connects a PaymentResultFragment to its layout. The constructor looks up each required view in
 * the source, stores it in the fragment's fields, and attaches click listeners to the favorite,
 * share, details and authorize views that call the matching fragment methods. unbind reverses this
 * by clearing fields and listeners, and it can succeed only once per binding.
 */
public class PaymentResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept only so unbind can reach the fragment; null means the bindings were already cleared.
   */
  private PaymentResultFragment target;

  /**
   * The clickable views are held apart from the fragment's fields so unbind can still remove their
   * listeners after nulling those fields.
   */
  private View favoriteClickView;

  private View shareClickView;

  private View detailsClickView;

  private View authorizeClickView;

  @UiThread
  public PaymentResultFragment_ViewBinding(final PaymentResultFragment target, View source) {
    // The base binding runs first, so the inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted description names the field in that
    // error.
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.payment_result_status_image_view, "field 'statusImageView'", ImageView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.payment_result_status_text_view, "field 'statusTextView'", TextView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.payment_result_error_text_view, "field 'errorTextView'", TextView.class);
    target.supportView = Utils.findRequiredView(source, R.id.payment_result_support_view, "field 'supportView'");
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.payment_result_amount_text_view, "field 'amountTextView'", TextView.class);
    target.commissionTextView = Utils.findRequiredViewAsType(source, R.id.payment_result_commission_text_view, "field 'commissionTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.payment_result_container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.payment_result_favorite_view, "field 'favoriteView' and method 'onAddToFavoriteClicked'");
    target.favoriteView = view;
    favoriteClickView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly after an earlier one, so
    // a rapid double tap does not call the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_result_share_view, "field 'shareView' and method 'onShareClicked'");
    target.shareView = view;
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_result_details_view, "field 'detailsView' and method 'onDetailsClicked'");
    target.detailsView = view;
    detailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_result_authorize_view, "field 'authorizeView' and method 'onAuthorizeClicked'");
    target.authorizeView = view;
    authorizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorizeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImageView = null;
    target.statusTextView = null;
    target.errorTextView = null;
    target.supportView = null;
    target.amountTextView = null;
    target.commissionTextView = null;
    target.container = null;
    target.favoriteView = null;
    target.shareView = null;
    target.detailsView = null;
    target.authorizeView = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer keep it reachable.
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    detailsClickView.setOnClickListener(null);
    detailsClickView = null;
    authorizeClickView.setOnClickListener(null);
    authorizeClickView = null;

    // Base cleanup comes last, after this class has released its own views.
    super.unbind();
  }
}

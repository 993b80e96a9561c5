package com.renbetor.sendme.view.invoice.carouselchoosecard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

/**
 * ButterKnife binding for the fragment. The constructor finds the title text, prompt text and Next
 * button in the source view, failing if any is missing or of the wrong type. It attaches a
 * debounced click handler to the Next button that calls onNextClicked. unbind nulls those fields
 * and detaches the listener, then lets the base binding clear its own fields.
 */
public class InvoiceCarouselCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InvoiceCarouselCardFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view2131296795;

  @UiThread
  public InvoiceCarouselCardFragment_ViewBinding(final InvoiceCarouselCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionBarTitle'", TextView.class);
    target.chooseCardTextView = Utils.findRequiredViewAsType(source, R.id.fragment_invoice__choose_card_textview, "field 'chooseCardTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view2131296795 = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so one
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceCarouselCardFragment target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.chooseCardTextView = null;
    target.nextButton = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    super.unbind();
  }
}

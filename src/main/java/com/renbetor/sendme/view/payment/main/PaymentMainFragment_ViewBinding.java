/*
 * Connects the payment main fragment to its inflated layout: it assigns view fields, attaches
 * debounced click listeners that call the fragment's handler methods, and undoes all of it in
 * unbind. Views that one of the two layouts may lack are looked up optionally and may stay null,
 * and required ones fail the binding if absent. Each clickable view is kept in a field so unbind
 * can remove its listener. The constructor runs when the view is bound and unbind when it is
 * released; a second unbind throws.
 */
package com.renbetor.sendme.view.payment.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class PaymentMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentMainFragment target;

  /**
   * Holds the left arrow so unbind can clear its click listener; the other view fields below play
   * the same role for their own views.
   */
  private View view2131296911;

  private View view2131296912;

  private View view2131296774;

  private View view2131296795;

  private View view2131296692;

  private View view2131296688;

  private View view2131296696;

  @UiThread
  public PaymentMainFragment_ViewBinding(final PaymentMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The carousel and indicator are optional lookups, so the fragment fields can be null on a
    // layout without them.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicator'", IndefinitePagerIndicator.class);
    // The arrow is stored both in the fragment field and in the local holder. Its debounced
    // listener drops repeat taps that come in quick succession.
    view = Utils.findRequiredView(source, R.id.recycler_scroll_left, "field 'leftArrow' and method 'clickOnLeft'");
    target.leftArrow = view;
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.recycler_scroll_right, "field 'righArrow' and method 'clickOnRight'");
    target.righArrow = view;
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.masterpass_img_logo, "field 'masterpassLogo' and method 'clickOnMasterpassLogo'");
    // The found view is cast to ImageView before it is assigned, and the untyped reference is kept
    // for clearing the listener.
    target.masterpassLogo = Utils.castView(view, R.id.masterpass_img_logo, "field 'masterpassLogo'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMasterpassLogo();
      }
    });
    target.verifiedImageView = Utils.findRequiredViewAsType(source, R.id.verified_img, "field 'verifiedImageView'", ImageView.class);
    target.chooseCardTextView = Utils.findRequiredViewAsType(source, R.id.fragment_mainscreen__choose_card, "field 'chooseCardTextView'", TextView.class);
    // The next button exists only in some layouts, so a plain lookup is used and the listener is
    // attached only when the button is found.
    view = source.findViewById(R.id.next_button);
    if (view != null) {
      view2131296795 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextClicked();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.fragment_mainscreen__card2sim_layout, "method 'onCard2SimClicked'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCard2SimClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mainscreen__card2post_layout, "method 'onCard2PostClicked'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCard2PostClicked();
      }
    });
    // The title button is looked up the same optional way, so the authorization handler is wired
    // only when the layout has it.
    view = source.findViewById(R.id.fragment_mainscreen__title_btn);
    if (view != null) {
      view2131296696 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAuthorizationClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PaymentMainFragment target = this.target;
    // Clearing target before the work makes a second call fail instead of touching already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding on to views after they are
    // released; code that runs later, such as posted work in setCards, sees null.
    target.recyclerView = null;
    target.indicator = null;
    target.leftArrow = null;
    target.righArrow = null;
    target.masterpassLogo = null;
    target.verifiedImageView = null;
    target.chooseCardTextView = null;

    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    // The optional views may never have been bound, so their listeners are cleared only when a
    // view is present.
    if (view2131296795 != null) {
      view2131296795.setOnClickListener(null);
      view2131296795 = null;
    }
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    if (view2131296696 != null) {
      view2131296696.setOnClickListener(null);
      view2131296696 = null;
    }

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}

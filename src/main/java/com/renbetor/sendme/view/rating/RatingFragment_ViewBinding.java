/*
 * Butter Knife binding for RatingFragment, built on the base fragment binding, which is
 * constructed first with the same target and source. For each of the five stars it finds the
 * required view, casts it to ImageView into start1 through start5, keeps the view, and sets a
 * debouncing listener that passes the tapped view to clickOnStar. unbind clears the star fields
 * and listeners, then calls the base unbind; a second call throws IllegalStateException.
 */
package com.renbetor.sendme.view.rating;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class RatingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RatingFragment target;

  private View view7f0a01a5;

  private View view7f0a01a6;

  private View view7f0a01a7;

  private View view7f0a01a8;

  private View view7f0a01a9;

  @UiThread
  public RatingFragment_ViewBinding(final RatingFragment target, View source) {
    // The base binding runs first, so its fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fr_rating_star1, "field 'start1' and method 'clickOnStar'");
    target.start1 = Utils.castView(view, R.id.fr_rating_star1, "field 'start1'", ImageView.class);
    // The raw view is kept so unbind can detach its listener.
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets clickOnStar tell which star was hit from its id.
        target.clickOnStar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_rating_star2, "field 'start2' and method 'clickOnStar'");
    target.start2 = Utils.castView(view, R.id.fr_rating_star2, "field 'start2'", ImageView.class);
    view7f0a01a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnStar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_rating_star3, "field 'start3' and method 'clickOnStar'");
    target.start3 = Utils.castView(view, R.id.fr_rating_star3, "field 'start3'", ImageView.class);
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnStar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_rating_star4, "field 'start4' and method 'clickOnStar'");
    target.start4 = Utils.castView(view, R.id.fr_rating_star4, "field 'start4'", ImageView.class);
    view7f0a01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnStar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_rating_star5, "field 'start5' and method 'clickOnStar'");
    target.start5 = Utils.castView(view, R.id.fr_rating_star5, "field 'start5'", ImageView.class);
    view7f0a01a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnStar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RatingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;

    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
    view7f0a01a9.setOnClickListener(null);
    view7f0a01a9 = null;

    // The base unbind runs last, after this class has dropped its own references.
    super.unbind();
  }
}

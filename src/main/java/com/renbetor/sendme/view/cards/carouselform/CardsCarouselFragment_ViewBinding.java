/*
 * Binds CardsCarouselFragment's views and arrow clicks for Butter Knife and undoes them in unbind.
 * The recycler and indicator are looked up as optional and may stay null, while both arrows are
 * required and each gets a debounced click listener that calls the fragment's scroll method.
 * unbind clears every field and listener, then lets the base binding unbind.
 */
package com.renbetor.sendme.view.cards.carouselform;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class CardsCarouselFragment_ViewBinding extends BaseFragment_ViewBinding{

    private CardsCarouselFragment target;

    /**
     * The arrow views are kept here so unbind can remove their click listeners.
     */
    private View view2131296911;

    private View view2131296912;

    @UiThread
    public CardsCarouselFragment_ViewBinding(final CardsCarouselFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // A missing required view throws with this description, naming the field and method it
        // feeds.
        view = Utils.findRequiredView(source, R.id.recycler_scroll_left, "field 'leftArrow' and method 'clickOnLeft'");
        target.leftArrow = view;
        view2131296911 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // scrolls by one page.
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
        target.indicatorView = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicatorView'", IndefinitePagerIndicator.class);
    }

    @Override
    public void unbind() {
        CardsCarouselFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.leftArrow = null;
        target.righArrow = null;
        target.indicatorView = null;

        view2131296911.setOnClickListener(null);
        view2131296911 = null;
        view2131296912.setOnClickListener(null);
        view2131296912 = null;

        // The base binding is unbound last, after this class's own fields and listeners are
        // cleared.
        super.unbind();
    }
}

/*
 * Connects BaseSecureCodeFragment to its inflated layout. The constructor looks up the title, dots
 * layout, delete button and four dot images and stores them on the target. It also wires the
 * delete button and the ten digit buttons to clickOnClearButton and clickOnKeyboard through
 * debouncing click listeners. Each button view is kept in a field of its own so unbind can detach
 * its listener later. unbind clears the target's fields, then the listeners, then the superclass
 * bindings, and a second call throws.
 */
package com.renbetor.sendme.view.securecode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class BaseSecureCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private BaseSecureCodeFragment target;

    /**
     * Delete button view, kept so its listener can be removed in unbind.
     */
    private View view2131296643;

    /**
     * Digit button views, one field per key from 1 through 9 and then 0, each kept for unbind.
     */
    private View view2131296634;

    private View view2131296635;

    private View view2131296636;

    private View view2131296637;

    private View view2131296638;

    private View view2131296639;

    private View view2131296640;

    private View view2131296641;

    private View view2131296642;

    private View view2131296633;

    @UiThread
    public BaseSecureCodeFragment_ViewBinding(final BaseSecureCodeFragment target, View source) {
        // The superclass binds its own views before this class touches the target.
        super(target, source);

        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.fr_securecode__title, "field 'titleTextView'", TextView.class);
        target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.fr_securecode__dots_layout, "field 'dotsLayout'", LinearLayout.class);
        View view;
        // The delete button is looked up once and serves both as the field and as the click
        // source; castView checks that it is an ImageButton.
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_delete, "field 'deleteButton' and method 'clickOnClearButton'");
        target.deleteButton = Utils.castView(view, R.id.fr_securecode__button_delete, "field 'deleteButton'", ImageButton.class);
        view2131296643 = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap deletes one
        // digit instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnClearButton();
            }
        });
        // Each digit button passes itself to clickOnKeyboard, which reads the digit from the
        // button's tag.
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_1, "method 'clickOnKeyboard'");
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_2, "method 'clickOnKeyboard'");
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_3, "method 'clickOnKeyboard'");
        view2131296636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_4, "method 'clickOnKeyboard'");
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_5, "method 'clickOnKeyboard'");
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_6, "method 'clickOnKeyboard'");
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_7, "method 'clickOnKeyboard'");
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_8, "method 'clickOnKeyboard'");
        view2131296641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_9, "method 'clickOnKeyboard'");
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });
        // The 0 key is wired last but goes to the same handler as every other digit.
        view = Utils.findRequiredView(source, R.id.fr_securecode__button_0, "method 'clickOnKeyboard'");
        view2131296633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnKeyboard(p0);
            }
        });

        // List order sets which dot lights first: dot_1 is index 0 in updateDotImageViews, so the
        // first digit typed fills dot_1.
        target.dotImageViews = Utils.listOf(
              Utils.findRequiredViewAsType(source, R.id.fr_securecode__dot_1, "field 'dotImageViews'", ImageView.class)
              , Utils.findRequiredViewAsType(source, R.id.fr_securecode__dot_2, "field 'dotImageViews'", ImageView.class)
              , Utils.findRequiredViewAsType(source, R.id.fr_securecode__dot_3, "field 'dotImageViews'", ImageView.class)
              , Utils.findRequiredViewAsType(source, R.id.fr_securecode__dot_4, "field 'dotImageViews'", ImageView.class));
    }

    @Override
    public void unbind() {
        BaseSecureCodeFragment target = this.target;
        // A second call finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the target's view fields so the fragment keeps no references into the destroyed
        // layout.
        target.titleTextView = null;
        target.dotsLayout = null;
        target.deleteButton = null;
        target.dotImageViews = null;

        // Listeners are removed before their view references are dropped; each field must still be
        // set here, which holds only if the constructor ran fully.
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296636.setOnClickListener(null);
        view2131296636 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296633.setOnClickListener(null);
        view2131296633 = null;

        // Superclass bindings are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}

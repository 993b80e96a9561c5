/*
 * Finds each view the fragment annotates, casts it to the field's type, and wires the switch and
 * three click listeners to the fragment's handler methods. The constructor requires every id to be
 * present in the source view; a missing id or wrong type throws, and the description string names
 * the field involved. unbind reverses all of this and can run only once: it nulls the fragment's
 * fields and detaches each listener so the views stop calling into the fragment.
 */
package com.renbetor.sendme.view.masterpass;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class MasterpassAuthBannerFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared by unbind; a second unbind sees null and throws.
     */
    private MasterpassAuthBannerFragment target;

    /**
     * These four views are kept only so unbind can remove the listeners attached in the
     * constructor.
     */
    private View view2131296588;
    private View view2131296586;
    private View view2131296584;
    private View view2131296587;

    @UiThread
    public MasterpassAuthBannerFragment_ViewBinding(final MasterpassAuthBannerFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one step, since this view has no
        // listener to keep.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.fr_masterpass_info__main_layout, "field 'mainLayout'", LinearLayout.class);
        // The description names both the field and the handler method so that an error for a
        // missing id says which of them needed it.
        view = Utils.findRequiredView(source, R.id.fr_masterpass_info__switch_remember_card, "field 'switchRemeberCard' and method 'switchChanged'");
        target.switchRemeberCard = Utils.castView(view, R.id.fr_masterpass_info__switch_remember_card, "field 'switchRemeberCard'", SwitchCompat.class);
        // Kept so unbind can clear this switch's listener.
        view2131296588 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.switchChanged(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_masterpass_info__more_info, "field 'masterpassMoreInfoTxtView' and method 'clickOnMasterpass'");
        target.masterpassMoreInfoTxtView = Utils.castView(view, R.id.fr_masterpass_info__more_info, "field 'masterpassMoreInfoTxtView'", TextView.class);
        view2131296586 = view;
        // A DebouncingOnClickListener ignores further clicks until the current one has been
        // handled, so a fast double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.clickOnMasterpass();
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_masterpass_info__img_logo, "field 'masterpassLogo' and method 'clickOnMasterpassLogo'");
        target.masterpassLogo = Utils.castView(view, R.id.fr_masterpass_info__img_logo, "field 'masterpassLogo'", ImageView.class);
        view2131296584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.clickOnMasterpassLogo();
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_masterpass_info__rules, "field 'masterpassInfoRules' and method 'clickOnMasterpassRules'");
        target.masterpassInfoRules = Utils.castView(view, R.id.fr_masterpass_info__rules, "field 'masterpassInfoRules'", TextView.class);
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.clickOnMasterpassRules();
            }
        });
    }

    public void unbind() {
        MasterpassAuthBannerFragment target = this.target;
        // Guards the single-use rule: the fields below are already null after a first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field writes, so a failure partway through still counts as unbound.
        this.target = null;

        target.mainLayout = null;
        target.switchRemeberCard = null;
        target.masterpassMoreInfoTxtView = null;
        target.masterpassLogo = null;
        target.masterpassInfoRules = null;

        ((CompoundButton) view2131296588).setOnCheckedChangeListener(null);
        view2131296588 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}

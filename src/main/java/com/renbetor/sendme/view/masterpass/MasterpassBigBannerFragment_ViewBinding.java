/*
 * Connects MasterpassBigBannerFragment to its inflated layout: the constructor finds each view by
 * id in source, casts it to the field's type and stores it on the target, and wires four clickable
 * views to the fragment's click methods. unbind reverses this by nulling every field and detaching
 * those listeners, and a second unbind throws.
 */
package com.renbetor.sendme.view.masterpass;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

import eightbitlab.com.blurview.BlurView;

public class MasterpassBigBannerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MasterpassBigBannerFragment target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields are cleared.
   */
  private View view2131296589;

  private View view2131296591;

  private View view2131296590;

  private View view2131296583;

  @UiThread
  public MasterpassBigBannerFragment_ViewBinding(final MasterpassBigBannerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from source or has the
    // wrong type, so a layout lacking one of these views fails at bind time.
    target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.fr_masterpass_page__btn_close, "field 'imgBtnClose' and method 'clickOnClose'");
    target.imgBtnClose = Utils.castView(view, R.id.fr_masterpass_page__btn_close, "field 'imgBtnClose'", ImageButton.class);
    view2131296589 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too closely, so
    // quick repeat taps do not call the handler again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_masterpass_page__btn_moreinfo, "field 'txtvMoreInfo' and method 'clickOnMasterpassRules'");
    target.txtvMoreInfo = Utils.castView(view, R.id.fr_masterpass_page__btn_moreinfo, "field 'txtvMoreInfo'", TextView.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMasterpassRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_masterpass_page__btn_login, "field 'btnLogin' and method 'clickOnLogin'");
    target.btnLogin = Utils.castView(view, R.id.fr_masterpass_page__btn_login, "field 'btnLogin'", Button.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnLogin();
      }
    });
    target.masterpassInfo = Utils.findRequiredView(source, R.id.masterpass_info, "field 'masterpassInfo'");
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text2_ = Utils.findRequiredViewAsType(source, R.id.text2_, "field 'text2_'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
    // The banner image is wired for clicks only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.fr_masterpass_info__img_banner, "method 'clickOnMasterpassLogo'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMasterpassLogo();
      }
    });
  }

  @Override
  public void unbind() {
    MasterpassBigBannerFragment target = this.target;
    // Clearing target first makes a second unbind fail at once with IllegalStateException instead
    // of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.cardView = null;
    target.imgBtnClose = null;
    target.txtvMoreInfo = null;
    target.btnLogin = null;
    target.masterpassInfo = null;
    target.text1 = null;
    target.text2 = null;
    target.text2_ = null;
    target.text3 = null;
    target.note = null;
    target.blurView = null;

    // Listeners are removed so these views stop pointing at the fragment after unbind.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}

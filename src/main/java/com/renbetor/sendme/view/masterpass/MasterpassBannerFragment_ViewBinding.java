/*
 * Binds the fragment's single banner image and routes its clicks to clickOnBanner. The constructor
 * needs the id to be present and to be an ImageView. unbind can run once: it nulls the field and
 * removes the listener.
 */
package com.renbetor.sendme.view.masterpass;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class MasterpassBannerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MasterpassBannerFragment target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View bannerViewClickView;

    @UiThread
    public MasterpassBannerFragment_ViewBinding(
            final MasterpassBannerFragment target,
            View view) {
        super(target, view);
        this.target = target;

        View bannerView;
        bannerView = Utils.findRequiredView(view,
                R.id.fr_masterpass_banner__img,
                "field 'bannerView' and method 'clickOnBanner'");
        target.bannerView = Utils.castView(bannerView, R.id.fr_masterpass_banner__img, "field 'bannerView'", ImageView.class);
        bannerViewClickView = bannerView;
        // Debouncing drops repeat taps until the first is handled, so a double tap starts one
        // activity, not two.
        bannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnBanner();
            }
        });
    }

    @Override
    public void unbind() {
        MasterpassBannerFragment target = this.target;
        // The target is already null after a first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.bannerView = null;
        bannerViewClickView.setOnClickListener(null);
        bannerViewClickView = null;
        super.unbind();
    }
}

/*
 * Shows a single banner image that opens NoToolbarActivity when tapped. bannerView is bound before
 * the presenter, and each onResume asks the presenter to load the banner. The presenter calls back
 * getBannerWidth and setBannerImage. onDestroyView unbinds the presenter; in
 * MasterpassBannerPresenter that also cancels a pending image load.
 */
package com.renbetor.sendme.view.masterpass;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.DisplayUtils;
import com.renbetor.sendme.view.base.BaseChildFragment;

import javax.inject.Inject;

public class MasterpassBannerFragment extends BaseChildFragment implements IMasterpassBannerView {

    @Inject
    IMasterpassBannerPresenter presenter;

    @BindView(R.id.fr_masterpass_banner__img)
    ImageView bannerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_masterpass_banner, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter, so a callback made right away already finds
        // bannerView set.
        ButterKnife.bind(this, view);
        presenter.bindView(this);
    }

    @OnClick(R.id.fr_masterpass_banner__img)
    public void clickOnBanner() {
        startActivity(new Intent(getContext(), NoToolbarActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first.
        reloadBanner();
    }

    public void setVisibility(int visibility){
        bannerView.setVisibility(visibility);
    }

    public void reloadBanner() {
        presenter.loadBanner();
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public int getBannerWidth() {
        // Returns the screen width in pixels minus DisplayUtils.dppx(getContext(), 16); the
        // presenter scales downloaded bitmaps to this width.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels - DisplayUtils.dppx(getContext(), 16);
    }

    @Override
    public void setBannerImage(Drawable bannerImage) {
        // A null drawable leaves the current background in place, so a missing placeholder does
        // not clear a banner already shown.
        if (bannerImage != null) {
            bannerView.setBackground(bannerImage);
        }
    }
}

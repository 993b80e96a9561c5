/*
 * Shows a banner with a remember-card switch, a more-info link, a terms text and a logo; tapping
 * the link, the terms or the logo opens a URL with an ACTION_VIEW intent. Dagger injects the
 * presenter in onCreate. onViewCreated binds the presenter to this view and binds the layout
 * fields, and onDestroyView unbinds it, so presenter calls are meant for the span between those
 * two. The switch state is not stored here: each change is forwarded to whatever Action1 the host
 * passed to setOnSwithChangedCallback.
 */
package com.renbetor.sendme.view.masterpass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseChildFragment;

import javax.inject.Inject;

import rx.functions.Action1;

public class MasterpassAuthBannerFragment extends BaseChildFragment implements ICommonMasterpassView {

    @Inject
    CommonMasterpassPresenter presenter;

    @BindView(R.id.fr_masterpass_info__main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.fr_masterpass_info__switch_remember_card)
    SwitchCompat switchRemeberCard;

    @BindView(R.id.fr_masterpass_info__more_info)
    TextView masterpassMoreInfoTxtView;

    @BindView(R.id.fr_masterpass_info__img_logo)
    ImageView masterpassLogo;

    @BindView(R.id.fr_masterpass_info__rules)
    TextView masterpassInfoRules;

    /**
     * Host-supplied listener for switch changes; while it is null, changes are dropped.
     */
    private Action1 swithChangedCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated calls into presenter.
        Application.applicationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_masterpass_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
        ButterKnife.bind(this, view);
        // The one-argument Html.fromHtml is deprecated from API 24 (N), so newer devices use the
        // flagged overload. FROM_HTML_MODE_LEGACY keeps the same block spacing as the old call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            masterpassInfoRules.setText(Html.fromHtml(getString(R.string.fr_masterpass_info__rules)));
        } else {
            masterpassInfoRules.setText(Html.fromHtml(getString(R.string.fr_masterpass_info__rules), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released first, while this fragment's view fields are still set.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnCheckedChanged(R.id.fr_masterpass_info__switch_remember_card)
    public void switchChanged(boolean isChecked) {
        // The switch can change before the host sets a callback, so the null check keeps those
        // early changes from throwing.
        if (swithChangedCallback != null) {
            swithChangedCallback.call(isChecked);
        }
    }

    @OnClick(R.id.fr_masterpass_info__more_info)
    public void clickOnMasterpass() {
        // If no installed app handles the ACTION_VIEW intent, startActivity throws
        // ActivityNotFoundException. It is only logged, so the tap does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getContext().getString(R.string.fr_masterpass_info__more_info_url))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fr_masterpass_info__rules)
    public void clickOnMasterpassRules() {
        try {
            // Unlike the more-info link, this URL comes from the presenter rather than a string
            // resource, so it depends on the presenter being bound.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getMasterpassTermsLink())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fr_masterpass_info__img_logo)
    public void clickOnMasterpassLogo() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getMasterpassAboutLink())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only makes the logo visible; its starting visibility comes from the layout.
     */
    public void setShowMasterpassLogo() {
        masterpassLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Both progress callbacks from the view interface are no-ops here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Shows or hides the whole banner; pass View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setVisibility(int visibility) {
        mainLayout.setVisibility(visibility);
    }

    public void setOnSwithChangedCallback(Action1 swithChangedCallback) {
        this.swithChangedCallback = swithChangedCallback;
    }
}

/*
 * Shows a banner whose texts come from the presenter's Masterpass model, drawn over a blurred copy
 * of the window's rootview. The presenter is injected in onCreate, bound in onViewCreated and
 * unbound in onDestroyView before the views go away. Taps open the presenter's offer or about link
 * in an outside app, start the auth screen or close the fragment. The login button is hidden for
 * an authorized user.
 */
package com.renbetor.sendme.view.masterpass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.templatemenu.Masterpass;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.base.BaseFragment;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import javax.inject.Inject;

public class MasterpassBigBannerFragment extends BaseFragment implements ICommonMasterpassView {
    public static final String ACTION = "masterpass_page";

    @Inject
    CommonMasterpassPresenter presenter;

    @BindView(R.id.rootview)
    View rootView;

    @BindView(R.id.cardview)
    CardView cardView;

    @BindView(R.id.fr_masterpass_page__btn_close)
    ImageButton imgBtnClose;

    @BindView(R.id.fr_masterpass_page__btn_moreinfo)
    TextView txtvMoreInfo;

    @BindView(R.id.fr_masterpass_page__btn_login)
    Button btnLogin;

    @BindView(R.id.masterpass_info)
    View masterpassInfo;

    @BindView(R.id.text1)
    TextView text1;

    @BindView(R.id.text2)
    TextView text2;

    @BindView(R.id.text2_)
    TextView text2_;

    @BindView(R.id.text3)
    TextView text3;

    @BindView(R.id.note)
    TextView note;

    @BindView(R.id.blurView)
    BlurView blurView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject presenter field, which onViewCreated and every click handler use; it
        // must run here, before the view is created.
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself; this local shadows the rootView field, which ButterKnife sets later.
        View rootView = inflater.inflate(R.layout.fragment_masterpass_page, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
        // Views must be bound before initText, addBlur and the visibility changes below touch the
        // bound fields.
        ButterKnife.bind(this, view);

        initText();
        // Hidden here, then shown again in onStart, which runs after onViewCreated, so the info
        // block is visible once the fragment starts.
        masterpassInfo.setVisibility(View.GONE);
        addBlur();
        if (presenter.isAuthorizedUser()) {
            btnLogin.setVisibility(View.GONE);
        }
    }

    private void addBlur() {
        // Searches the whole window from the decor view for rootview, not just this fragment's
        // layout; the cast requires that view to be a ViewGroup.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(R.id.rootview);

        // Drawn at the beginning of each blurred frame
        Drawable windowBackground = rootView.getBackground();

        // Blurs what lies behind blurView with RenderScript at radius 10; the fixed-matrix flag
        // tells the library that the view's position and scale do not change.
        blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getContext()))
                .blurRadius(10f)
                .setHasFixedTransformationMatrix(true);
    }

    /**
     * Passes each banner string through Html.fromHtml. The two middle slots exclude each other and
     * the content12 check runs last, so it wins: content1 "A" with empty content12 shows text2 as
     * A; both non-empty shows only text2_; both empty hides both.
     */
    private void initText() {
        Masterpass mp = presenter.getMasterpass();

        text1.setText(Html.fromHtml(mp.getBigBannerHeader()));

        if (TextUtils.isEmpty(mp.getBigBannerContent1())) {
            text2.setVisibility(View.GONE);
        } else {
            text2_.setVisibility(View.GONE);
            text2.setVisibility(View.VISIBLE);
            text2.setText(Html.fromHtml(mp.getBigBannerContent1()));
        }

        if (TextUtils.isEmpty(mp.getBig_banner_content12())) {
            text2_.setVisibility(View.GONE);
        } else {
            text2_.setVisibility(View.VISIBLE);
            text2.setVisibility(View.GONE);
            text2_.setText(Html.fromHtml(mp.getBig_banner_content12()));
        }

        // Header and content2 are set even when empty; only the note hides itself when it has no
        // text.
        text3.setText(Html.fromHtml(mp.getBigBannerContent2()));

        if (!TextUtils.isEmpty(mp.getBigBannerNote())) {
            note.setVisibility(View.VISIBLE);
            note.setText(Html.fromHtml(mp.getBigBannerNote()));
        } else {
            note.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        masterpassInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before super tears down the view hierarchy.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // User Actions
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.fr_masterpass_page__btn_close)
    public void clickOnClose() {
        closeFragment();
    }

    @OnClick(R.id.fr_masterpass_page__btn_moreinfo)
    public void clickOnMasterpassRules() {
        // ActivityNotFoundException, thrown when no installed app can open the link, is only
        // logged, so the tap then does nothing visible.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getMasterpassOfferLink()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fr_masterpass_info__img_banner)
    public void clickOnMasterpassLogo() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getMasterpassAboutLink()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fr_masterpass_page__btn_login)
    public void clickOnLogin() {
        Intent intent = AuthActivity.createIntent(getContext(), null);
        startActivity(intent);
    }

}

/*
 * Shows the about screen: it inflates its layout, shows the back button only for an authorized
 * user, fills in the app version and an HTML offer text, and handles four kinds of tap. Tapping
 * the offer text or the rating control opens a URI with an ACTION_VIEW intent; if no app can
 * handle it, the tap only prints a stack trace. The two support taps open a chat sheet or a phone
 * action. Dependencies are injected in onCreate, so userLogic is set before onViewCreated reads
 * it.
 */
package com.renbetor.sendme.view.info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.BuildConfig;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.commonactions.SupportActions;
import com.renbetor.sendme.view.rating.RatingFragment;
import com.renbetor.sendme.view.support.SupportBottomFragment;

public class AboutFragment extends BaseFragment {

    /**
     * A child fragment from the layout. It is looked up only while this field is null, so the
     * first reference found is kept for later view creations.
     */
    RatingFragment ratingFragment;

    @BindView(com.renbetor.kgz.p2p.R.id.back_button)
    protected ImageButton backButton;

    @BindView(R.id.fr_about__app_version)
    protected TextView appVersionTextView;

    @BindView(R.id.fr_about_offer)
    protected TextView offerTextView;

    @Override
    public String getTitle() {
        return getString(R.string.toolbar_title__fr_about);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lookup runs only on the first onViewCreated that finds the field empty; later calls
        // reuse the earlier reference.
        if (ratingFragment == null)
            ratingFragment = (RatingFragment) getChildFragmentManager().findFragmentById(R.id.fr_about_rating);

        backButton.setVisibility(userLogic.isAuthorized() ? View.VISIBLE : View.GONE);
        // Fills the version string resource with the version name and code.
        appVersionTextView.setText(getString(R.string.fr_about__appversion, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));

        // The Html.fromHtml overload that takes flags exists only from API 24 (N), so older
        // devices use the one-argument form. FROM_HTML_MODE_LEGACY keeps the older spacing between
        // block elements.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            offerTextView.setText(Html.fromHtml(getString(R.string.fr_about__from)));
        } else {
            offerTextView.setText(Html.fromHtml(getString(R.string.fr_about__from), Html.FROM_HTML_MODE_LEGACY));
        }

        // The URL comes from a string resource. A missing handler is caught, so a device with no
        // browser does nothing visible on tap.
        offerTextView.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.fr_about__from_url)));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.fr_about__setrating)
    public void setRating(){
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fr_about__writetosupport)
    protected void clickOnWriteToSupport() {
        writeToSupport();
    }

    private void writeToSupport() {
        // Shows the support sheet on the parent fragment manager with an empty tag, passing
        // "about" and "CHAT" as given.
        SupportBottomFragment.newInstance("about", null, "CHAT").show(getFragmentManager(), "");
    }

    @OnClick(R.id.fr_about__calltosupport)
    protected void callToSupport() {
        // Delegates to SupportActions with the current context, the parent fragment manager and
        // the "about_support_phone" key.
        SupportActions.callToSupport(getContext(), getFragmentManager(), "about_support_phone");
    }
}

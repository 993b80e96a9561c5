/*
 * Screen that shows the masterpass about text and opens the about link. On create it injects
 * itself through the application component. Once its view exists it binds the presenter and the
 * views, and fills the header and content as HTML when both strings are present. On view
 * destruction it unbinds the presenter. Tapping the logo opens the about link in whatever app
 * handles ACTION_VIEW.
 */
package com.renbetor.sendme.view.masterpass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.templatemenu.Masterpass;
import com.renbetor.sendme.view.base.BaseFragment;

import javax.inject.Inject;

public class MasterpassAboutFragment extends BaseFragment implements ICommonMasterpassView {

    @BindView(R.id.about_masterpass_header)
    TextView header;
    @BindView(R.id.about_masterpass_content)
    TextView content;

    @Inject
    CommonMasterpassPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated uses presenter.
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_masterpass_about, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before getMasterpass because that call reads the view's context; bindView
        // also starts the template menu check.
        presenter.bindView(this);
        ButterKnife.bind(this, view);
        Masterpass masterpass = presenter.getMasterpass();
        if (masterpass != null) {
            String headerText = masterpass.getAboutMasterpassWalletHeader();
            String contentText = masterpass.getAboutMasterpassWalletContent();
            // Both strings must be non-empty, or neither view is changed and the layout's own text
            // stays. For example, a header with empty content leaves both views as they were.
            if (!TextUtils.isEmpty(headerText) && !TextUtils.isEmpty(contentText)) {
                header.setText(Html.fromHtml(headerText));
                content.setText(Html.fromHtml(contentText));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the base class tears the view down, so it stops calling
        // the view first.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.about_masterpass__img_banner)
    public void clickOnMasterpassLogo() {
        // If no app can open the link, the exception is printed and the tap has no effect.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getMasterpassAboutLink()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

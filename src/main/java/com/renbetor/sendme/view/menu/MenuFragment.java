/*
 * Shows the menu screen. It inflates the menu layout and gets its presenter from the application
 * component. Once the view exists, it hands itself to the presenter, which pushes the msisdn back
 * through showMsisdn. Each button logs a named click event to analytics and then opens a screen
 * through openFragment, except support, which shows a bottom dialog. The presenter is bound in
 * onViewCreated and unbound in onDestroyView, so presenter calls reach this view only while its
 * widgets exist.
 */
package com.renbetor.sendme.view.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.commission.CommissionMainFragment;
import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment;
import com.renbetor.sendme.view.info.AboutFragment;
import com.renbetor.sendme.view.info.FAQFragment;
import com.renbetor.sendme.view.info.SupportChatFragment;
import com.renbetor.sendme.view.settings.SettingsFragment;
import com.renbetor.sendme.view.support.SupportBottomFragment;

import javax.inject.Inject;

/**
 * Menu with functions
 */
public class MenuFragment extends BaseFragment implements IMenuView {

    @Inject
    IMenuPresenter presenter;

    @BindView(R.id.fr_menu__user_id)
    protected TextView userIdTxtView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onViewCreated binds the presenter, so presenter is
        // set by the time it is used.
        Application.applicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter calls back into showMsisdn while binding, so userIdTxtView must already be
        // bound at this point.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView stops the presenter from calling into views that
        // are being torn down.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.fr_menu__settings)
    public void clickOnSettings(){
        Application.applicationComponent().analytics().logClickEvent("menu_settings");
        openFragment(new SettingsFragment());
    }

    @OnClick(R.id.fr_menu__commission)
    public void clickOnCommission(){
        Application.applicationComponent().analytics().logClickEvent("menu_commission");
        openFragment(new CommissionMainFragment());
    }

    @OnClick(R.id.fr_menu__faq)
    public void clickOnFaq(){
        Application.applicationComponent().analytics().logClickEvent("menu_faq");
        openFragment(FAQFragment.newInstance(true));
    }

    @OnClick(R.id.fr_menu__support)
    public void clickOnSupport(){
        Application.applicationComponent().analytics().logClickEvent("menu_support");
        // Support is shown as a dialog on this fragment's manager with an empty tag, rather than
        // being pushed through openFragment like the other items.
        SupportBottomFragment.newInstance("menu", null, null).show(getFragmentManager(), "");
    }

    @OnClick(R.id.fr_menu__about)
    public void clickOnAbout(){
        Application.applicationComponent().analytics().logClickEvent("menu_about");
        openFragment(new AboutFragment());
    }

    @OnClick(R.id.fr_menu_chat)
    public void clickOnChat(){
        Application.applicationComponent().analytics().logClickEvent("menu_support_chat");
        openFragment(new SupportChatFragment());
    }

    @Override
    public void showMsisdn(String msisdn){
        // The raw msisdn is formatted with the host activity as context before it is shown.
        userIdTxtView.setText(MsisdnFormFragment.formatMsisdn(getActivity(), msisdn));
    }

    /**
     * Progress calls from the presenter are ignored on this screen.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}

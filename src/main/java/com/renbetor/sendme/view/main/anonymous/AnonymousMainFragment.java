/*
 * Shows the main screen for a user who is not signed in. onCreate injects the presenter,
 * onViewCreated binds it to this fragment, and onDestroyView unbinds it again. Its one extra
 * action is the login button, which opens AuthActivity with a null second argument. getPresenter
 * hands the same injected presenter to BaseMainFragment.
 */
package com.renbetor.sendme.view.main.anonymous;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.main.base.BaseMainFragment;
import com.renbetor.sendme.view.main.base.BaseMainPresenter;

import javax.inject.Inject;

public class AnonymousMainFragment extends BaseMainFragment {

    public static AnonymousMainFragment newInstance() {
        return new AnonymousMainFragment();
    }

    @Inject protected AnonymousMainPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before onViewCreated, so presenter is already
        // set when bindView is called on it.
        Application.applicationComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_new_anonymous, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super.onDestroyView, the mirror of bindView coming after
        // super.onViewCreated, so the presenter is detached while the views still exist.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.login_button)
    protected void onLoginClicked() {
        startActivity(AuthActivity.createIntent(getContext(), null));
    }

    @Override
    public BaseMainPresenter getPresenter() {
        return presenter;
    }
}

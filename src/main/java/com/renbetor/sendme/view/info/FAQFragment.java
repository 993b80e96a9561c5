/*
 * Shows the FAQ list and the support actions. newInstance stores a show-back flag in the
 * arguments, and onCreate injects the presenter and reads that flag. onViewCreated binds the
 * presenter to this view, hides the back button when the flag is false and installs a new adapter.
 * Each onResume asks the presenter to load the items, which arrive through setFAQItems and replace
 * the adapter's rows.
 */
package com.renbetor.sendme.view.info;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renbetor.kgz.p2p.R;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.commonactions.SupportActions;
import com.renbetor.sendme.view.support.SupportBottomFragment;

import javax.inject.Inject;

public class FAQFragment extends BaseFragment implements IFAQView,
        FAQListAdapter.FaqListListener {

    /**
     * Stays false unless the arguments carry true under ACTION, so a fragment created without
     * newInstance keeps the back button hidden.
     */
    protected boolean showBackButton;

    private FAQListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Argument key for the back-button flag.
     */
    public final static String ACTION = "SHOWBACKBUTTON";

    @BindView(com.renbetor.sendme.R.id.fr_faq__recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.back_button)
    ImageButton backButton;

    @Inject
    FAQPresenter presenter;

    /**
     * A null showBack is unboxed when passed to putBoolean and throws a NullPointerException.
     */
    public static FAQFragment newInstance(Boolean showBack) {
        Bundle arg = new Bundle();
        arg.putBoolean(ACTION, showBack);

        FAQFragment fragment = new FAQFragment();
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);

        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean(ACTION, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.renbetor.sendme.R.layout.fragment_faq, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is bound before onResume so that loadFAQItems can read context() from it.
        presenter.bindView(this);

        if (!showBackButton)
            backButton.setVisibility(View.GONE);

        adapter = new FAQListAdapter(this);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. setFAQItems replaces the rows rather than appending to them, so
        // repeated loads do not duplicate entries.
        presenter.loadFAQItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Context context() {
        return getContext();
    }

    @OnClick(com.renbetor.sendme.R.id.fr_faq__writetosupport)
    protected void clickOnWriteToSupport() {
        writeToSupport();
    }

    private void writeToSupport() {
        SupportBottomFragment.newInstance("about", null, "CHAT").show(getFragmentManager(), "");
    }

    @OnClick(com.renbetor.sendme.R.id.fr_faq__calltosupport)
    protected void callToSupport() {
        SupportActions.callToSupport(getContext(), getFragmentManager(), "faq_support_phone");
    }

    @Override
    public void setFAQItems(FAQItemList faqItemList) {
        // A null result is ignored and the current rows stay on screen.
        if (faqItemList != null) {
            adapter.addItems(faqItemList.getFaq());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position, PaymentStateDTO stateDTO) {

    }
}

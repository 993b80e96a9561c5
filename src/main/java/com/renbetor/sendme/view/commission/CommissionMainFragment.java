/*
 * Shows the top-level commission screen: a header, a two-row list of commission types and a
 * footer, with an optional back button. The back-button flag travels through the fragment
 * arguments from newInstance to onCreate, where the presenter is also injected. Once the views are
 * bound, onViewCreated wires the list adapter to the presenter, binds the view and asks the
 * presenter to load "main_screen". The presenter answers through updateCommissionListInfo and the
 * progress methods, and onDestroyView detaches it again.
 */
package com.renbetor.sendme.view.commission;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.kgz.p2p.R;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.commission.model.CommissionListInfoScreen;
import com.renbetor.sendme.view.commission.model.CommissionSelectItem;
import com.renbetor.sendme.view.select.listadapter.CustomRowListAdapter;

import javax.inject.Inject;

public class CommissionMainFragment extends BaseFragment implements ICommissionView {
    /**
     * Bundle key under which newInstance stores the back-button flag and onCreate reads it back.
     */
    public static final String ACTION = "SHOWBACKBUTTON";

    @Inject
    ICommissionMainPresenter presenter;

    @BindView(com.renbetor.sendme.R.id.progress_bar)
    protected ProgressBar progressBar;

    @BindView(com.renbetor.sendme.R.id.rootview)
    View rootView;

    @BindView(R.id.back_button)
    ImageButton backButton;

    @BindView(com.renbetor.sendme.R.id.fr_commission_main__header)
    TextView header;

    @BindView(com.renbetor.sendme.R.id.fr_commission_main__ctypelist)
    RecyclerView listView;

    @BindView(com.renbetor.sendme.R.id.fr_commission_main__footer)
    TextView footer;

    private CustomRowListAdapter adapter;
    /**
     * Stays true when the fragment has no arguments, so the back button shows by default; with
     * arguments but no stored flag, onCreate sets it to false.
     */
    protected boolean showBackButton = true;

    public static CommissionMainFragment newInstance(Boolean showButtonBack) {
        Bundle buddle = new Bundle();
        buddle.putBoolean(ACTION, showButtonBack);

        CommissionMainFragment fragment = new CommissionMainFragment();
        fragment.setArguments(buddle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so the presenter is ready when onViewCreated
        // binds to it.
        Application.applicationComponent().inject(this);
        if (getArguments() != null)
            showBackButton = getArguments().getBoolean(ACTION, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.renbetor.sendme.R.layout.fragment_commission_list_info, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!showBackButton)
            backButton.setVisibility(View.GONE);

        adapter = new CustomRowListAdapter(CustomRowListAdapter.ListType.TWO_ROW_VALUE);
        // Taps go straight to the presenter, which decides which screen to open; each item is cast
        // to CommissionSelectItem, so the adapter may hold only that type.
        adapter.setOnItemClickListener((itemView, item) -> presenter.onClickItem((CommissionSelectItem) item));
        listView.setAdapter(adapter);

        // The view is bound before loadScreen because the presenter calls view.context() and the
        // view callbacks when the menu arrives.
        presenter.bindView(this);
        presenter.loadScreen("main_screen");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Mirrors bindView in onViewCreated: the presenter is detached once per view, before the
        // base class tears the view down.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void updateCommissionListInfo(CommissionListInfoScreen commissionListInfoScreen) {
        // A null screen leaves the root view at the layout's visibility and the list unchanged.
        if (commissionListInfoScreen != null) {
            rootView.setVisibility(View.VISIBLE);

            Log.i("commission", "main");
            header.setText(commissionListInfoScreen.getHeader());
            footer.setText(commissionListInfoScreen.getFooter());

            // notifyDataSetChanged redraws the whole list after the new items are handed to the
            // adapter.
            adapter.addItems(commissionListInfoScreen.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Besides the base class behaviour, this fragment's own progress bar is shown;
        // hideProgress takes it out of the layout with GONE.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        progressBar.setVisibility(View.GONE);
    }
}

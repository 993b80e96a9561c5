/*
 * Screen where the user picks a payment direction. Dagger fills the presenter in onCreate. The
 * presenter is bound once the layout exists and unbound when it is torn down. Each tapped option
 * logs an analytics event and then asks the presenter to open that direction. The presenter
 * answers through openFragment, which this class defers to the view's queue, and through the
 * enableTo methods, which reveal option views.
 */
package com.renbetor.sendme.view.payment.direction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import javax.inject.Inject;

public class PaymentDirectionFragment extends BasePaymentChildFragment implements IPaymentDirectionView {
    @Inject
    protected PaymentDirectionPresenter presenter;

    @BindView(R.id.to_card_view)
    protected View toCardView;

    @BindView(R.id.to_cash_view)
    protected View toCashView;

    @BindView(R.id.to_mobile_view)
    protected View toMobileView;

    public PaymentDirectionFragment() {
    }

    public static PaymentDirectionFragment newInstance() {
        PaymentDirectionFragment paymentDirectionFragment = new PaymentDirectionFragment();

        return paymentDirectionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated, because bindView is called on the
        // injected presenter there.
        getPaymentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_direction, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding may immediately open a preset direction's screen through openFragment, which is
        // why that method defers its work.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinding first means the presenter stops calling this view before the fragment's view
        // is destroyed.
        presenter.unbindView();
        super.onDestroyView();
    }

    @OnClick(R.id.to_card_view)
    protected void onToCardClicked() {
        Application.applicationComponent().analytics().logClickEvent("direction_card_tap");
        presenter.openToCard();
    }

    @OnClick(R.id.to_cash_view)
    protected void onToCashClicked() {
        Application.applicationComponent().analytics().logClickEvent("direction_cash_tap");
        presenter.openToCash();
    }

    @OnClick(R.id.to_mobile_view)
    protected void onToMobileClicked() {
        Application.applicationComponent().analytics().logClickEvent("direction_balance_tap");
        presenter.openToMobile();
    }

    @Override
    public void openFragment(final Fragment fragment, final boolean addToBackStack) {
        // Defer opening the fragment to the view's message queue
        getView().post(new Runnable() {
            @Override
            public void run() {
                // Runs on a later pass of the main thread's queue, after the current lifecycle
                // callback such as onViewCreated has returned; getView() must be non-null when
                // openFragment is called.
                PaymentDirectionFragment.super.openFragment(fragment, addToBackStack);
            }
        });
    }

    @Override
    public void enableToCard(String binBrandName) {
        toCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableToCash(String binBrandName) {
        toCashView.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableToMobile(String binBrandName) {
        toMobileView.setVisibility(View.VISIBLE);
    }

}

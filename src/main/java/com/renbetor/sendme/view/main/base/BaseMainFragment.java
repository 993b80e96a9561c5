/*
 * Shared base for main-screen fragments. Two buttons open PaymentActivity for a new payment in a
 * fixed direction. A child banner fragment is found once and then shown or hidden on each resume,
 * based on the presenter. Subclasses supply the presenter through getPresenter from IBaseMainView.
 * updateDirections is an empty default that subclasses may override.
 */
package com.renbetor.sendme.view.main.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.masterpass.MasterpassBannerFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;

import java.util.List;

public abstract class BaseMainFragment extends BaseCachedFragment implements IBaseMainView {

    /**
     * Opens the payment screen in the CARD_TO_CARD_INT direction. Each tap builds a new intent.
     */
    @OnClick(R.id.payment_international)
    protected void onUAClicked() {
        startActivity(PaymentActivity.createNewPaymentIntent(getContext(), PaymentDirectionLogic.Direction.CARD_TO_CARD_INT));
    }

    /**
     * Opens the payment screen in the CARD_TO_CARD direction.
     */
    @OnClick(R.id.payment_domestic)
    protected void onRUClicked() {
        startActivity(PaymentActivity.createNewPaymentIntent(getContext(), PaymentDirectionLogic.Direction.CARD_TO_CARD));
    }

    /**
     * Set on the first onViewCreated and kept after that. onResume expects it to be non-null,
     * which holds only when the layout contains the fragment_masterpass_banner fragment.
     */
    MasterpassBannerFragment masterpassBannerFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first call looks the banner up. The cached view is not inflated again, so later
        // calls rebuild the banner's view instead.
        if (masterpassBannerFragment == null)
            masterpassBannerFragment = (MasterpassBannerFragment) getChildFragmentManager().findFragmentById(R.id.fragment_masterpass_banner);
        else
            masterpassBannerFragment.recreateView();
    }

    /**
     * Checked again on every resume, so a changed setting takes effect when the user comes back to
     * the screen. getPresenter must return a presenter that is already bound, because
     * canShowMasterpassBanner reads view.context().
     */
    @Override
    public void onResume() {
        super.onResume();
        // The banner shows where the menu template and the app's switch allow it.
        masterpassBannerFragment.setVisibility(getPresenter().canShowMasterpassBanner() ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing by default. BaseMainPresenter calls it once when the view is bound.
     */
    @Override
    public void updateDirections(List<PaymentMenuItemDTO> directions) {}
}

package com.renbetor.sendme.view.main.base;

import butterknife.OnClick;

import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BaseCachedFragment;
import com.renbetor.sendme.view.payment.PaymentActivity;

import java.util.List;

/**
 * Shared main-screen fragment. Each of the two payment buttons opens PaymentActivity with a fixed
 * direction.
 */
public abstract class BaseMainFragment extends BaseCachedFragment implements IBaseMainView {

    @OnClick(R.id.payment_international)
    protected void onUAClicked() {
        startActivity(PaymentActivity.createNewPaymentIntent(getContext(), PaymentDirectionLogic.Direction.CARD_TO_CARD_INT));
    }

    @OnClick(R.id.payment_domestic)
    protected void onRUClicked() {
        startActivity(PaymentActivity.createNewPaymentIntent(getContext(), PaymentDirectionLogic.Direction.CARD_TO_CARD));
    }

    /**
     * Does nothing with the list by default; subclasses can override it to show directions.
     */
    @Override
    public void updateDirections(List<PaymentMenuItemDTO> directions) {}
}

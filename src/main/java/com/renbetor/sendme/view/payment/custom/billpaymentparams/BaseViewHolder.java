/*
 * Row holder for a read-only list of bill payment parameters. ButterKnife binds the name and value
 * views in the constructor, and setData fills them in, passing phone values through the
 * parameter's input mask first.
 */
package com.renbetor.sendme.view.payment.custom.billpaymentparams;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.openapi.dto.menu.PaymentParameterFormatDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.utils.MyPhoneNumberUtils;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.param_name)
    TextView paramName;
    @BindView(R.id.param_value)
    TextView paramValue;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public final void setData(String title, String value, PaymentParameterFormatDTO paramFormat) {
        paramName.setText(title);
        // Only PHONE parameters are reformatted; every other type shows the value exactly as
        // given. paramFormat must be non-null because getType is called on it directly.
        if(paramFormat.getType() == PaymentParameterFormatDTO.Type.PHONE){
            value = MyPhoneNumberUtils.formatNumberWithMask(paramFormat.getInputMask(), value);
        }
        paramValue.setText(value);
    }
}

/*
 * Sets the commission toolbar title resource in onCreate and gives InfoWebFragment two overrides:
 * the rates URL, read from a string resource, and a local asset page used for errors.
 */
package com.renbetor.sendme.view.info;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renbetor.sendme.R;

public class ComissionFragment extends InfoWebFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitleRes = R.string.toolbar_title__fr_commission;
    }

    @Override
    protected String getUrl() {
        return getString(R.string.rates_url);
    }

    @Override
    protected String getErrorPageUrl() {
        return "file:///android_asset/html/error_commission.html";
    }

}

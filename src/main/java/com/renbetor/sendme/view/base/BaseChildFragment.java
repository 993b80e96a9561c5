/*
 * Abstract fragment that caches its inflated view and implements IBaseView. onCreateView is final
 * here, so subclasses can only supply the view through inflateView, and it is inflated just once
 * per fragment instance.
 */
package com.renbetor.sendme.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseChildFragment extends BaseFragment implements IBaseView {
    protected View cachedView;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Once set, the cached view is never cleared, so later view rebuilds reuse it instead of
        // calling inflateView.
        if (cachedView == null) {
            cachedView = inflateView(inflater, container);
        }
        return cachedView;
    }

    protected abstract View inflateView(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Calls onViewCreated again with a null bundle, which redoes BaseFragment's view binding on
     * the same view.
     */
    public void recreateView() {
        onViewCreated(cachedView, null);
    }
}

/*
 * Abstract fragment that inflates its view once through the subclass's inflateView and then
 * returns that same View from every later onCreateView. Subclasses therefore keep their view and
 * its state when the fragment's view is rebuilt.
 */
package com.renbetor.sendme.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCachedFragment extends BaseFragment {
    protected View cachedView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Null only before the first inflation and never cleared here, so later calls skip
        // inflateView.
        if (cachedView == null) {
            cachedView = inflateView(inflater, container);
        }
        return cachedView;
    }

    protected abstract View inflateView(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Re-runs onViewCreated on the cached view with a null bundle, which binds it again through
     * BaseFragment without inflating anything.
     */
    public void recreateView() {
        onViewCreated(cachedView, null);
    }

}

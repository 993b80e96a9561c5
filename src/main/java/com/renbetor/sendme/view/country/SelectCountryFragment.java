/*
 * Shows a dialog whose title asks for a country and whose list is filled from the
 * auth_country_list string array. The adapter is created along with the fragment, so a listener
 * passed to setOnCountrySelectListener before the view exists is kept. It is used once the list is
 * bound in onViewCreated. Views are bound with ButterKnife when the view is created and unbound
 * when it is destroyed.
 */
package com.renbetor.sendme.view.country;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renbetor.sendme.R;

/**
 * Dialog listing the countries of auth_country_list. A tap passes the country to the listener; the
 * listener closes the dialog.
 */
public class SelectCountryFragment extends DialogFragment {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private final CountryAdapter adapter = new CountryAdapter();
    private Unbinder unbinder;

    public static SelectCountryFragment newInstance() {
        return new SelectCountryFragment();
    }

    public void setOnCountrySelectListener(CountryAdapter.OnCountrySelectListener onCountrySelectListener) {
        adapter.setOnCountrySelectListener(onCountrySelectListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_select, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        titleTextView.setText(R.string.fr_auth__choose_country_info_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The countries are set after the adapter is attached, each time the view is created.
        adapter.setCountries(getResources().getStringArray(R.array.auth_country_list));
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }
}

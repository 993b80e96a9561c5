/*
 * Lists countries for a card-to-card payment in a RecyclerView, with a toolbar search that filters
 * the list as the user types. The injected presenter is bound when the view is created and unbound
 * when it is destroyed. It pushes country lists through updateCountries and receives item clicks
 * from the adapter. Opening the search hides the title, shows a background and widens the search
 * field, and closing it reverses those changes and resets the filter.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.renbetor.kgz.p2p.R;
import com.renbetor.sendme.model.CountryCardInfo;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.card2card.countrylist.adapter.PaymentCountiesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class Card2CardCountriesFragment extends BasePaymentChildFragment implements ICard2CardCountriesView {

    @Inject
    protected Card2CardCountriesPresenter presenter;

    @BindView(R.id.back_button)
    ImageButton backButton;

    /**
     * Created with the fragment rather than with the view, so the same adapter is attached again
     * to each new RecyclerView.
     */
    PaymentCountiesListAdapter adapter = new PaymentCountiesListAdapter();

    @BindView(com.renbetor.sendme.R.id.fr_payment_c2c_int_countries_recyclerview)
    RecyclerView recyclerView;

    @BindView(com.renbetor.sendme.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(com.renbetor.sendme.R.id.toolbar_search)
    SearchView searchView;

    @BindView(com.renbetor.sendme.R.id.toolbar_search_bg)
    View searchBg;

    public static Card2CardCountriesFragment newInstance() {
        return new Card2CardCountriesFragment();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(com.renbetor.sendme.R.layout.fragment_payment_c2c_int_countries, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPaymentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is a field initializer, so it already exists if the presenter calls
        // updateCountries during bindView.
        presenter.bindView(this);

        adapter.setOnItemClickListener(presenter::onCountryClicked);
        recyclerView.setAdapter(adapter);

        searchView.setOnSearchClickListener(searchViewLocal -> {
            toolbarTitle.setVisibility(View.GONE);
            searchBg.setVisibility(View.VISIBLE);
            // MATCH_PARENT lets the search field take the full toolbar width while searching.
            searchView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            backButton.setImageResource(com.renbetor.sendme.R.drawable.icon_back_search);
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and every text change run the adapter filter, so the list narrows as
                // the user types.
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Undoes each change made by the search click listener and also resets the filter.
                adapter.getFilter().filter("");
                toolbarTitle.setVisibility(View.VISIBLE);
                searchBg.setVisibility(View.GONE);
                searchView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                backButton.setImageDrawable(null);
                backButton.setImageResource(com.renbetor.sendme.R.drawable.ic_back);
                // Returning false lets SearchView carry out its default close behavior.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void updateCountries(List<CountryCardInfo> countryCardInfoList) {
        // The items are passed to the adapter's addItems, and whether they replace or extend the
        // current list is up to the adapter.
        adapter.addItems(countryCardInfoList);
    }
}

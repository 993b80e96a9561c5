/*
 * Screen that lists the available payment directions and opens a new payment for the one tapped.
 * The injected presenter is bound in onViewCreated, where it pushes the list into the adapter at
 * once, and is unbound in onDestroyView. A tap goes from the adapter to onDirectionClicked, which
 * maps the item's alias to a direction and starts the payment activity.
 */
package com.renbetor.sendme.view.directions.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.directions.adapter.DirectionsAdapter;
import com.renbetor.sendme.view.payment.PaymentActivity;

import java.util.List;

import javax.inject.Inject;

public class DirectionsListFragment extends BaseFragment implements IDirectionsListView {

    @Inject
    protected DirectionsListPresenter presenter;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * Created with the fragment rather than its view, so it keeps its items and listener when the
     * view is recreated and is attached again to the new RecyclerView.
     */
    protected DirectionsAdapter adapter = new DirectionsAdapter();

    public static DirectionsListFragment newInstance() {
        return new DirectionsListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which uses presenter.
        Application.applicationComponent().inject(this);
        this.adapter.setOnItemClickListener((view, dto) -> onDirectionClicked(dto));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_directions_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.setAdapter(adapter);
        // The adapter is attached first, because bindView sends the directions straight into it.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the base class tears the view down, so the presenter stops addressing a
        // view that is going away.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void updateDirections(List<PaymentMenuItemDTO> directions) {
        adapter.updateItems(directions);
    }

    protected void onDirectionClicked(PaymentMenuItemDTO dto) {
        // The item's alias selects the direction that is handed to the payment screen.
        PaymentDirectionLogic.Direction direction = PaymentDirectionLogic.Direction.valueByAlias(dto.getAlias());
        startActivity(PaymentActivity.createNewPaymentIntent(getContext(), direction));
    }
}

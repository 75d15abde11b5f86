/*
 * Shows the pending orders of one subscription in a vertical list. newInstance stores the
 * subscription in the arguments. Once the view exists, onViewCreated reads it back, prepares the
 * list and asks the injected presenter to load the orders. The presenter answers through
 * onGetPendingOrders, which installs a new adapter. The presenter and both view fields are filled
 * from outside: setupComponent builds the injection component with this fragment as the view, and
 * PendingOrdersFragment_ViewBinding binds the list and title bar from the layout.
 */
package com.melbelia.presentation.modules.pendingorders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.melbelia.R;
import com.melbelia.data.bean.pendingorder.PendingOrder;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.pendingorders.di.DaggerPendingOrdersComponent;
import com.melbelia.presentation.modules.pendingorders.di.PendingOrdersModule;
import com.melbelia.presentation.modules.pendingorders.pendingorderlist.PendingOrdersAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen that shows the pending orders of a subscription
 */
public class PendingOrdersFragment extends BaseFragment implements PendingOrdersView, InfoTitleBar.InfoButtonListener {

    /**
     * Bundle key shared by newInstance and onViewCreated, and both must use the same key for the
     * subscription to survive the hand-over.
     */
    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

    /**
     * Kept package-private because PendingOrdersFragment_MembersInjector assigns it directly from
     * the same package.
     */
    @Inject
    PendingOrdersPresenter presenter;

    @BindView(R.id.pending_orders_list)
    RecyclerView pendingOrderList;

    @BindView(R.id.title_bar)
    InfoTitleBar titleBar;

    private PendingOrdersAdapter adapter;

    /**
     * Supplying the subscription through the arguments is required, since onViewCreated reads it
     * without a fallback and the presenter dereferences it to start loading.
     */
    public static PendingOrdersFragment newInstance(SubscriptionBo subscription) {
        PendingOrdersFragment fragment = new PendingOrdersFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIPTION, subscription);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pending_orders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SubscriptionBo subscription = getArguments().getParcelable(ARG_SUBSCRIPTION);

        // The layout manager is set before loading starts, so the list is ready to lay out rows
        // when the presenter's result installs an adapter.
        initializeRecyclerView();
        presenter.loadPendingOrders(subscription);
        titleBar.setInfoButtonListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds a fresh component with this fragment as the PendingOrdersView, so the presenter it
     * creates calls back into this instance, then fills the presenter field.
     */
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerPendingOrdersComponent.builder()
                .applicationComponent(applicationComponent)
                .pendingOrdersModule(new PendingOrdersModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String setScreenName() {
        return "Pending_Orders";
    }

    @Override
    public void onGetPendingOrders(List<PendingOrder> pendingOrders) {
        updateAdapter(pendingOrders);
    }

    private void initializeRecyclerView() {
        pendingOrderList.setLayoutManager(new LinearLayoutManager(getContext()));

        // cells are not fixed size
        pendingOrderList.setHasFixedSize(false);
    }

    /**
     * Runs once per delivered result, and each call replaces the previous adapter with a new one
     * over the given list instead of updating it in place.
     */
    private void updateAdapter(List<PendingOrder> pendingOrders) {
        adapter = new PendingOrdersAdapter(getContext(), pendingOrders);
        pendingOrderList.setAdapter(adapter);
    }

    @Override
    public void onClickInfo(View view) {

    }
}

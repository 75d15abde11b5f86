/*
 * Shows a subscription's installments, or a no-data state with static info rows and a store button
 * when there are none. onViewCreated reads the subscription passed to newInstance, prepares the
 * list, fills the info rows and asks the injected presenter to load. The presenter answers through
 * onGetInstallments or showError, and each of these switches between the data and no-data layouts.
 * The presenter must already be injected through setupComponent when onViewCreated runs, because
 * that method calls it directly.
 */
package com.melbelia.presentation.modules.installments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.data.bean.installment.Installment;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.enums.ErrorDialogType;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeNavigation;
import com.melbelia.presentation.modules.installments.di.DaggerInstallmentsComponent;
import com.melbelia.presentation.modules.installments.di.InstallmentsModule;
import com.melbelia.presentation.modules.installments.installmentlist.InstallmentsAdapter;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.util.List;

import javax.inject.Inject;

public class InstallmentsFragment extends BaseFragment implements InstallmentsView {

    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

    @Inject
    InstallmentsPresenter presenter;

    @BindView(R.id.description_text)
    TextView descriptionText;

    @BindView(R.id.store_button)
    Button btStore;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @BindView(R.id.no_data_info_list)
    LinearLayout noDataInfoLayout;

    @BindView(R.id.installments_list)
    RecyclerView installmentsList;

    private InstallmentsAdapter adapter;

    /**
     * The subscription travels in the arguments Bundle under ARG_SUBSCRIPTION, and onViewCreated
     * reads it back from there. A fragment built without this factory has no arguments, so
     * getArguments() returns null and onViewCreated fails.
     */
    public static InstallmentsFragment newInstance(SubscriptionBo subscription) {
        InstallmentsFragment frg = new InstallmentsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIPTION, subscription);
        frg.setArguments(args);
        return frg;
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
        // The subscription is read again on every view creation, so a recreated view starts a new
        // load for the same subscription.
        SubscriptionBo subscription = getArguments().getParcelable(ARG_SUBSCRIPTION);
        // The layout manager is set before any load starts, so the RecyclerView can lay out the
        // adapter that updateAdapter attaches later.
        initializeRecyclerView();
        loadStaticInfo();
        presenter.loadInstallments(subscription);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_installments;
    }

    @Override
    protected String setScreenName() {
        return "Installments";
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds the installments component on top of the application component, with a module
        // that receives this fragment, then fills the @Inject presenter field.
        DaggerInstallmentsComponent.builder()
                .applicationComponent(appComponent)
                .installmentsModule(new InstallmentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onGetInstallments(List<Installment> installmentList) {
        // An empty list shows the no-data layout with the store button. A non-empty list hides
        // that button and gets a new adapter.
        if (installmentList.isEmpty()) {
            showNoDataLayout();
        } else {
            showDataLayout();
            updateAdapter(installmentList);
        }
    }

    @Override
    public void showError(BasePresenter presenter, String error, ErrorDialogType errorType) {
        super.showError(presenter, error, errorType);
        // After the base error handling, the no-data layout is shown, so a failed load still
        // leaves the store button reachable.
        showNoDataLayout();
    }

    @Override
    public void goToStore(SubscriptionBo subscription) {
        // Uses the shared HomeNavigation to open the screen keyed "TIENDA", passing along the
        // subscription the presenter kept.
        HomeNavigation.getInstance().with(getActivity())
                .subscription(subscription)
                .openScreen("TIENDA");
    }

    @OnClick(R.id.store_button)
    public void clickStoreButton(View view) {
        presenter.onClickStoreButton();
    }

    @OnClick(R.id.banner_layout)
    public void onClickBanner() {
        // Opens the remote static terms page as a detail fragment. The cast means this fragment
        // must be hosted by HomeActivity, or the click throws ClassCastException.
        WebAppFragment frg = WebAppFragment.newStaticWeb("WEB_INFO",
                "/static-pages/installments-terms.html", WebAppFragment.WebType.REMOTE_STATIC);
        ((HomeActivity) getActivity()).openDetailFragment(frg);
    }

    private void loadStaticInfo() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        String[] titleArray = getResources().getStringArray(R.array.installments_info_title_array);
        String[] descArray = getResources().getStringArray(R.array.installments_info_desc_array);

        // Titles and descriptions are paired by index, and the loop stops at the shorter array.
        // For example, 4 titles and 3 descriptions give 3 rows, and the fourth title is dropped.
        for (int i = 0; i < Math.min(titleArray.length, descArray.length); i++) {
            View row = inflater.inflate(R.layout.row_installments_info, null, false);
            ((TextView) row.findViewById(R.id.title_text)).setText(titleArray[i]);
            ((TextView) row.findViewById(R.id.desc_text)).setText(descArray[i]);
            noDataInfoLayout.addView(row);
        }
    }

    private void initializeRecyclerView() {
        installmentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        installmentsList.setHasFixedSize(false);
    }

    private void updateAdapter(List<Installment> installmentList) {
        // A new adapter is built for every result and replaces the old one rather than updating
        // it.
        adapter = new InstallmentsAdapter(getContext(), installmentList);
        installmentsList.setAdapter(adapter);
    }

    private void showDataLayout() {
        parentLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        installmentsList.setVisibility(View.VISIBLE);
        // getString needs the fragment to be attached, so the text is only changed while isAdded()
        // is true.
        if (isAdded()) descriptionText.setText(getString(R.string.installments_text));
        btStore.setVisibility(View.GONE);
    }

    private void showNoDataLayout() {
        parentLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
        installmentsList.setVisibility(View.GONE);
        if (isAdded()) descriptionText.setText(getString(R.string.installments_text_no_data));
        btStore.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows the Mgm history screen. When its view is created it reads the subscription from its
 * arguments, asks the injected presenter to load the history, renders a fixed HTML text and sets
 * up the list. The presenter later calls onLoadMgmHistory, which fills the list and the month and
 * year counts. The use buttons open another home screen with the same subscription, and the title
 * bar's info button opens a static web page.
 */
package com.melbelia.presentation.modules.mgm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.data.bean.mgm.MgmHistory;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.bean.mgm.MgmHeaderViewModel;
import com.melbelia.presentation.common.bean.mgm.mapper.MgmHistoryMapper;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeNavigation;
import com.melbelia.presentation.modules.mgm.di.DaggerMgmHistoryComponent;
import com.melbelia.presentation.modules.mgm.di.MgmHistoryModule;
import com.melbelia.presentation.modules.mgm.mgmlist.MgmHistoryAdapter;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.util.List;

import javax.inject.Inject;

public class MgmHistoryFragment extends BaseFragment implements MgmHistoryView, InfoTitleBar.InfoButtonListener {

  /**
   * Bundle key under which newInstance stores the subscription and onViewCreated reads it back.
   */
  public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

  /**
   * Filled by setupComponent; it must be set before onViewCreated runs, since that calls
   * loadMgmInfo on it at once.
   */
  @Inject
  MgmHistoryPresenter presenter;

  @BindView(R.id.mgm_text)
  TextView mgmText;
  @BindView(R.id.mgm_month)
  TextView mgmMonthText;
  @BindView(R.id.mgm_year)
  TextView mgmYearText;
  @BindView(R.id.mgm_list)
  RecyclerView mgmRecyclerView;
  @BindView(R.id.title_bar)
  InfoTitleBar titleBar;

  private MgmHistoryAdapter adapter;

  private SubscriptionBo subscription;

  /**
   * Puts the subscription in the arguments Bundle so it is kept when Android recreates the
   * fragment; a fragment made with the bare constructor has no arguments and fails in
   * onViewCreated.
   */
  public static MgmHistoryFragment newInstance(SubscriptionBo subscription) {
    MgmHistoryFragment fragment = new MgmHistoryFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_SUBSCRIPTION, subscription);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    subscription = getArguments().getParcelable(ARG_SUBSCRIPTION);
    presenter.loadMgmInfo();
    loadInfo();
    initializeRecyclerView();
    titleBar.setInfoButtonListener(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_mgm_history;
  }

  @Override protected String setScreenName() {
    return "Mgm";
  }

  @Override
  protected void setupComponent(ApplicationComponent applicationComponent) {
    DaggerMgmHistoryComponent.builder()
        .applicationComponent(applicationComponent)
        .mgmHistoryModule(new MgmHistoryModule(this))
        .build()
        .inject(this);
  }

  @Override public void onLoadMgmHistory(MgmHistory mgmHistory) {
    // The result comes back through the presenter's callback and may arrive after detachment, when
    // getContext is null, so it is dropped then.
    if (isAdded()) {
      updateAdapter(mgmHistory);
      // If the count is an int, String.valueOf keeps setText from reading it as a string resource
      // id.
      mgmMonthText.setText(String.valueOf(mgmHistory.getRecommendedThisMonth()));
      mgmYearText.setText(String.valueOf(mgmHistory.getRecommendedThisYear()));
    }
  }

  @OnClick({R.id.use_points_button, R.id.use_gigas_button})
  public void onClickUseButtons() {
    // Both buttons share this handler and lead to the same screen; clicks are ignored unless the
    // host is HomeActivity.
    if (isAdded() && getActivity() instanceof HomeActivity) {
      HomeNavigation.getInstance()
          .with(getActivity())
          .subscription(subscription)
          .openScreen("EUROS_REGALO");
    }
  }

  @Override
  public void onClickInfo(View view) {
    if (isAdded()) {
      WebAppFragment fragment = WebAppFragment.newStaticWeb("WEB_INFO", "/static-pages/mgm-invite-info-1.html", WebAppFragment.WebType.REMOTE_STATIC);
      ((HomeActivity) getActivity()).openDetailFragment(fragment);
    }
  }

  private void initializeRecyclerView() {
    mgmRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mgmRecyclerView.setHasFixedSize(false);
  }

  private void updateAdapter(MgmHistory history) {
    // A new mapper and adapter are made on every load, replacing the previous list rather than
    // updating it.
    final List<MgmHeaderViewModel> headerViewModels = new MgmHistoryMapper(getContext()).toViewModel(history);
    adapter = new MgmHistoryAdapter(headerViewModels);
    mgmRecyclerView.setAdapter(adapter);
  }

  private void loadInfo() {
    mgmText.setText(Html.fromHtml(getString(R.string.mgm_text)));
  }
}

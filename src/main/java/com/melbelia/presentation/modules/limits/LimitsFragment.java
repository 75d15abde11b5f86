/*
 * Shows a subscription's alerts or limits in a list, lets the user switch between the two, and
 * lets the user change values. setupComponent injects the presenter, with this fragment serving as
 * the view. onViewCreated then reads the subscription that newInstance put in the arguments and
 * asks the presenter to load. The view callbacks onGetLimits and onGetAlerts replace the list
 * adapter, and confirmUpdatedLimit applies a pending change. The two tab buttons ask the presenter
 * for a status code, then either show the chosen list or hide it and show an error.
 */
package com.melbelia.presentation.modules.limits;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.bean.limit.LimitViewModel;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.limits.di.DaggerLimitsComponent;
import com.melbelia.presentation.modules.limits.di.LimitsModule;
import com.melbelia.presentation.modules.limits.limitlist.LimitViewHolder;
import com.melbelia.presentation.modules.limits.limitlist.LimitsAdapter;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.util.List;

import javax.inject.Inject;

public class LimitsFragment extends BaseFragment implements LimitsView, LimitViewHolder.OnChangeLimitListener,
        InfoTitleBar.InfoButtonListener {

    /**
     * Key under which newInstance stores the subscription as a Parcelable; onViewCreated reads it
     * back from the same key.
     */
    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";
    @Inject
    LimitsPresenter presenter;

    @BindView(R.id.sub_title)
    TextView subtitleText;
    @BindView(R.id.triangle_left)
    View viewLeftTriangle;
    @BindView(R.id.triangle_right)
    View viewRightTriangle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    InfoTitleBar titleBar;

    private LimitsAdapter limitsAdapter;
    private SubscriptionBo subscription;
    /**
     * Clone made by the latest onChangeLimit while it awaits confirmation; null until the first
     * change.
     */
    private LimitViewModel updatedLimit;
    /**
     * Host captured in onAttach and used by onClickInfo to open the terms page; null when the host
     * context is not an Activity.
     */
    private Activity activity;

    /**
     * Use this instead of the constructor, because onViewCreated reads the subscription from the
     * arguments set here.
     */
    public static LimitsFragment newInstance(SubscriptionBo subscription) {
        LimitsFragment fragment = new LimitsFragment();
        Bundle args = new Bundle();
        args.putParcelable(LimitsFragment.ARG_SUBSCRIPTION, subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_limits;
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

        subscription = getArguments().getParcelable(ARG_SUBSCRIPTION);
        // Presenter is null until setupComponent has injected it; in that case nothing loads, but
        // the view setup below still runs.
        if (presenter != null)
            presenter.loadLimits(subscription, getContext());

        titleBar.setInfoButtonListener(this);
        initInfo(subscription);
        initializeRecyclerView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity variant stores the host only below API M; from M on, the Context variant
        // below covers it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity = activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that are not an Activity leave the field null, and onClickInfo checks for that.
        this.activity = (context instanceof Activity) ? (Activity) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds a limits component around this fragment and injects the presenter field in a single
     * chain.
     */
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerLimitsComponent.builder().applicationComponent(applicationComponent)
                .limitsModule(new LimitsModule(this))
                .build().inject(this);
    }

    /**
     * Each delivery replaces the adapter rather than updating it, so the list shows only the
     * latest list received, whether alerts or limits.
     */
    @Override
    public void onGetLimits(List<LimitViewModel> list) {
        limitsAdapter = new LimitsAdapter(this, list);
        recyclerView.setAdapter(limitsAdapter);
    }

    @Override
    public void onGetAlerts(List<LimitViewModel> list) {
        limitsAdapter = new LimitsAdapter(this, list);
        recyclerView.setAdapter(limitsAdapter);
    }

    /**
     * Applies the pending clone only when the confirmed name matches its name; confirmations for
     * other limits are ignored.
     */
    @Override
    public void confirmUpdatedLimit(String name) {
        if (name.equals(updatedLimit.getName()))
            limitsAdapter.updateLimit(updatedLimit);
    }

    @OnClick(R.id.left_bt)
    public void onClickAlerts() {
        if (presenter != null) {
            int errorCode = getListAlertOrLimits("ALERTS_LIST");
            if (errorCode == GlobalConstants.NO_ERROR.intValue())
                showList("ALERTS_LIST");
            else{
                hideList();
                presenter.showErrorDialog();
                if (errorCode == GlobalConstants.LIMIT_MODEL_ERROR.intValue())
                    presenter.loadLimits(subscription, getContext());
            }
        }
    }

    @OnClick(R.id.right_bt)
    public void onClickLimits() {
        if (presenter != null) {
            int errorCode = getListAlertOrLimits("LIMITS_LIST");
            if (errorCode == GlobalConstants.NO_ERROR.intValue())
                showList("LIMITS_LIST");
            else{
                hideList();
                presenter.showErrorDialog();
                if (errorCode == GlobalConstants.LIMIT_MODEL_ERROR.intValue())
                    presenter.loadLimits(subscription, getContext());
            }
        }
    }

    /**
     * Any name other than "ALERTS_LIST" selects limits; the same rule decides which triangle
     * showList marks.
     */
    private int getListAlertOrLimits(String listName) {
        return (listName.equals("ALERTS_LIST")) ? presenter.getAlerts() : presenter.getLimits();
    }

    private void showList(String listName) {
        recyclerView.setVisibility(View.VISIBLE);
        if (listName.equals("ALERTS_LIST")) {
            viewLeftTriangle.setVisibility(View.VISIBLE);
            viewRightTriangle.setVisibility(View.INVISIBLE);
        } else {
            viewLeftTriangle.setVisibility(View.INVISIBLE);
            viewRightTriangle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list is set to GONE so it drops out of the layout, while the triangles are only
     * INVISIBLE and keep their space.
     */
    private void hideList() {
        viewLeftTriangle.setVisibility(View.INVISIBLE);
        viewRightTriangle.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected String setScreenName() {
        return "Limits";
    }

    @Override
    public void onChangeLimit(LimitViewModel updatedLimit, Integer newValue) {
        this.updatedLimit = updatedLimit.clone();
        this.updatedLimit.setValue(newValue);
        this.updatedLimit.setState(newValue > GlobalConstants.LIMIT_DISABLED_VALUE.intValue());
        if (presenter != null)
            presenter.updateLimit(updatedLimit, newValue);
    }

    private void initInfo(SubscriptionBo subscription) {
        // getString needs the fragment to be attached to a host, so the subtitle is skipped
        // otherwise.
        if (isAdded()) {
            subtitleText.setText(getString(R.string.limits_subtitle, subscription.getMsisdn()));
        }
    }

    private void initializeRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
    }

    /**
     * Opens the static limit terms page in the home activity's detail area; does nothing when no
     * host activity is stored.
     */
    @Override
    public void onClickInfo(View v) {
        WebAppFragment frag = WebAppFragment.newStaticWeb("WEB_INFO", "/static-pages/limit-terms.html",
                WebAppFragment.WebType.REMOTE_STATIC);
        HomeActivity homeActivity = (HomeActivity) activity;
        if (homeActivity != null)
            homeActivity.openDetailFragment(frag);
    }

}

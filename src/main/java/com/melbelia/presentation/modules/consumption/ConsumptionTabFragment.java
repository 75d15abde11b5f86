/*
 * Builds a tab host with four consumption screens (total, data, voice and sms) and keeps track of
 * the subscription currently shown. onCreateView creates the host, reads the subscription from the
 * arguments, adds the four tabs with this fragment's own argument bundle and selects "total".
 * updateSubscription stores a new subscription and passes it on only to the child fragment of the
 * visible tab. onTabChanged restyles every tab indicator so that only the selected tab appears
 * highlighted. Child tabs can read the latest subscription through getCurrentSubscription.
 */
package com.melbelia.presentation.modules.consumption;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.SubscriptionChangesListener;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataFragment;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsFragment;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalFragment;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class ConsumptionTabFragment extends Fragment implements SubscriptionChangesListener, TabHost.OnTabChangeListener {

    private FragmentTabHost tabHost;
    /**
     * Starts as the subscription from the arguments and is replaced on each updateSubscription
     * call. Child tabs read it so that they do not rely on the subscription in their arguments,
     * which is the one passed to newInstance.
     */
    private SubscriptionBo currentSubscription;

    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

    /**
     * Stores the subscription as a Parcelable under ARG_SUBSCRIPTION. Fragment arguments are kept
     * when Android re-creates the fragment, and onCreateView hands this same bundle to every tab.
     */
    public static ConsumptionTabFragment newInstance(SubscriptionBo subscription) {
        ConsumptionTabFragment fragment = new ConsumptionTabFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIPTION, subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host is created in code and returned as the fragment's root view. Its content area
        // is looked up by R.id.realtabcontent. Child fragments go through getChildFragmentManager
        // so they belong to this fragment rather than to the activity.
        tabHost = new FragmentTabHost(getActivity());
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);
        tabHost.setOnTabChangedListener(this);

        currentSubscription = getArguments().getParcelable(ARG_SUBSCRIPTION);

        // FragmentTabHost adds each child fragment under its tab's tag. updateSubscription relies
        // on this when it looks the fragment up by tag, so the tags "total", "data", "voice" and
        // "sms" act as fragment tags too.
        TabHost.TabSpec totalTabSpec = tabHost.newTabSpec("total")
                .setIndicator(getTabView(getString(R.string.comsumption_total_tab)));
        // Each tab gets this fragment's arguments, which hold the subscription given to
        // newInstance and not any later update.
        tabHost.addTab(totalTabSpec, ConsumptionTotalFragment.class, getArguments());

        TabHost.TabSpec dataTabSpec = tabHost.newTabSpec("data").
                setIndicator(getTabView(getString(R.string.comsumption_data_tab)));
        tabHost.addTab(dataTabSpec, ConsumptionDataFragment.class, getArguments());

        TabHost.TabSpec voiceTabSpec = tabHost.newTabSpec("voice").
                setIndicator(getTabView(getString(R.string.comsumption_voice_tab)));
        tabHost.addTab(voiceTabSpec, ConsumptionVoiceFragment.class, getArguments());

        TabHost.TabSpec smsTabSpec = tabHost.newTabSpec("sms").
                setIndicator(getTabView(getString(R.string.comsumption_sms_tab)));
        tabHost.addTab(smsTabSpec, ConsumptionSmsFragment.class, getArguments());

        // Selects the totals tab by its tag so that the screen opens on it.
        tabHost.setCurrentTabByTag("total");

        return tabHost;
    }

    @Override
    public void updateSubscription(SubscriptionBo subscription) {
        this.currentSubscription = subscription;
        // Only the fragment of the current tab is notified here. A tab shown later has to pick up
        // the change itself, for example through getCurrentSubscription, as the data tab does.
        String tag = tabHost.getCurrentTabTag();

        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(tag);

        // The child may not exist yet or may not listen for changes. In either case the new
        // subscription is only stored.
        if (currentFragment != null && currentFragment instanceof SubscriptionChangesListener) {
            ((SubscriptionChangesListener)currentFragment).updateSubscription(subscription);
        }
    }

    /**
     * Inflates tab_consumption without a parent, sets its tab_text label and returns it as a tab
     * indicator. onTabChanged later finds tab_text and strip_view inside these views.
     */
    private View getTabView(String tabName) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_consumption, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_text);
        tv.setText(tabName);

        return view;
    }

    @Override
    public void onTabChanged(String tabId) {

        // Each tab is first reset to the unselected style: regular font, textGrayColor and a
        // hidden strip. The tab whose index matches getCurrentTab is then given the bold font,
        // textLightGrayColor and a visible strip.
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            View tab = tabHost.getTabWidget().getChildTabViewAt(i);
            tabHost.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

            TextView mTextField = (TextView) tab.findViewById(R.id.tab_text);
            View stripView = tab.findViewById(R.id.strip_view);

            //Unselected Tabs
            CalligraphyUtils.applyFontToTextView(getContext(), mTextField, getContext().getString(R.string.font_regular));
            mTextField.setTextColor(ContextCompat.getColor(getContext(), R.color.textGrayColor));
            stripView.setVisibility(View.INVISIBLE);

            if (i == tabHost.getCurrentTab()) {
                mTextField.setTextColor(ContextCompat.getColor(getContext(), R.color.textLightGrayColor));
                CalligraphyUtils.applyFontToTextView(getContext(), mTextField, getContext().getString(R.string.font_bold));
                stripView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Child tabs call this to get the subscription that updateSubscription stored last.
     */
    public SubscriptionBo getCurrentSubscription() {
        return currentSubscription;
    }
}

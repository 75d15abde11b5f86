package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_consumption: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentConsumptionBinding extends ViewDataBinding {

    public final Button buttonShowDetails;
    public final melbelia.presentation.common.views.cards.BillingCycleView billingCycleView;
    public final TextView textviewProductDescription;
    public final melbelia.presentation.common.views.cards.PromoActionView promoActionTariff;
    public final View linearlayoutSecondaryRecharge;
    public final Button buttonSecondaryRecharge;
    public final View linearlayoutRecharge;
    public final Button buttonRecharge;
    public final View constraintAvailableBalance;
    public final TextView textviewAvailableBalanceValue;
    public final View linearMemberGetMember;
    public final TextView textviewMgmAmount;
    public final View linearUnmonetizedMgm;
    public final TextView textviewUnmonetizedMgm;
    public final View linearRecharge;
    public final TextView textviewRechargeAmount;
    public final TextView textviewAditionalConsumptionPrice;
    public final TextView textviewAditionalConsumptionDataPrice;
    public final TextView textviewAditionalConsumptionDataCount;
    public final TextView textviewAditionalConsumptionVoicePrice;
    public final TextView textviewAditionalConsumptionVoiceCount;
    public final TextView textviewAditionalConsumptionMessagesPrice;
    public final TextView textviewAditionalConsumptionMessagesCount;
    public final TextView textviewAditionalRoamingConsumptionPrice;
    public final TextView textviewAditionalRoamingConsumptionDataPrice;
    public final TextView textviewAditionalRoamingConsumptionDataCount;
    public final TextView textviewAditionalRoamingConsumptionVoicePrice;
    public final TextView textviewAditionalRoamingConsumptionVoiceCount;
    public final TextView textviewAditionalRoamingConsumptionMessagesPrice;
    public final TextView textviewAditionalRoamingConsumptionMessagesCount;
    public final TextView textviewExtraBundlesPrice;
    public final View linearlayoutExtraBundlesData;
    public final View linearlayoutExtraBundlesVoice;
    public final View viewExtraSeparateDataVoice;
    public final View linearlayoutExtraBundles;
    public final RecyclerView recyclerExtraBundlesData;
    public final RecyclerView recyclerExtraBundlesVoice;
    public final TextView textviewMyRatePrice;
    public final View linearlayoutMyRate;
    public final TextView textviewExpiredBundles;
    public final TextView textviewSubscriptionLabel;
    public final RecyclerView recyclerMyRateData;
    public final View linearlayoutMyRateData;
    public final RecyclerView recyclerMyRateVoice;
    public final View linearlayoutMyRateVoice;
    public final View viewRateSeparateDataVoice;
    public final com.github.mikephil.charting.charts.PieChart chart;
    public final LinearLayout layoutAdditionalConsumption;
    public final LinearLayout layoutAdditionalConsumptionData;
    public final LinearLayout layoutAdditionalConsumptionVoice;
    public final LinearLayout layoutAdditionalConsumptionMessages;
    public final LinearLayout layoutAdditionalConsumptionSeparator;
    public final LinearLayout layoutAdditionalRoaming;
    public final LinearLayout layoutAdditionalRoamingData;
    public final LinearLayout layoutAdditionalRoamingVoice;
    public final LinearLayout layoutAdditionalRoamingMessages;
    public final TextView linearlayoutExtraBundlesTitle;

    public FragmentConsumptionBinding(Object bindingComponent, View root, int localFieldCount,
            Button buttonShowDetails,
            melbelia.presentation.common.views.cards.BillingCycleView billingCycleView,
            TextView textviewProductDescription,
            melbelia.presentation.common.views.cards.PromoActionView promoActionTariff,
            View linearlayoutSecondaryRecharge,
            Button buttonSecondaryRecharge,
            View linearlayoutRecharge,
            Button buttonRecharge,
            View constraintAvailableBalance,
            TextView textviewAvailableBalanceValue,
            View linearMemberGetMember,
            TextView textviewMgmAmount,
            View linearUnmonetizedMgm,
            TextView textviewUnmonetizedMgm,
            View linearRecharge,
            TextView textviewRechargeAmount,
            TextView textviewAditionalConsumptionPrice,
            TextView textviewAditionalConsumptionDataPrice,
            TextView textviewAditionalConsumptionDataCount,
            TextView textviewAditionalConsumptionVoicePrice,
            TextView textviewAditionalConsumptionVoiceCount,
            TextView textviewAditionalConsumptionMessagesPrice,
            TextView textviewAditionalConsumptionMessagesCount,
            TextView textviewAditionalRoamingConsumptionPrice,
            TextView textviewAditionalRoamingConsumptionDataPrice,
            TextView textviewAditionalRoamingConsumptionDataCount,
            TextView textviewAditionalRoamingConsumptionVoicePrice,
            TextView textviewAditionalRoamingConsumptionVoiceCount,
            TextView textviewAditionalRoamingConsumptionMessagesPrice,
            TextView textviewAditionalRoamingConsumptionMessagesCount,
            TextView textviewExtraBundlesPrice,
            View linearlayoutExtraBundlesData,
            View linearlayoutExtraBundlesVoice,
            View viewExtraSeparateDataVoice,
            View linearlayoutExtraBundles,
            RecyclerView recyclerExtraBundlesData,
            RecyclerView recyclerExtraBundlesVoice,
            TextView textviewMyRatePrice,
            View linearlayoutMyRate,
            TextView textviewExpiredBundles,
            TextView textviewSubscriptionLabel,
            RecyclerView recyclerMyRateData,
            View linearlayoutMyRateData,
            RecyclerView recyclerMyRateVoice,
            View linearlayoutMyRateVoice,
            View viewRateSeparateDataVoice,
            com.github.mikephil.charting.charts.PieChart chart,
            LinearLayout layoutAdditionalConsumption,
            LinearLayout layoutAdditionalConsumptionData,
            LinearLayout layoutAdditionalConsumptionVoice,
            LinearLayout layoutAdditionalConsumptionMessages,
            LinearLayout layoutAdditionalConsumptionSeparator,
            LinearLayout layoutAdditionalRoaming,
            LinearLayout layoutAdditionalRoamingData,
            LinearLayout layoutAdditionalRoamingVoice,
            LinearLayout layoutAdditionalRoamingMessages,
            TextView linearlayoutExtraBundlesTitle) {
        super(bindingComponent, root, localFieldCount);
        this.buttonShowDetails = buttonShowDetails;
        this.billingCycleView = billingCycleView;
        this.textviewProductDescription = textviewProductDescription;
        this.promoActionTariff = promoActionTariff;
        this.linearlayoutSecondaryRecharge = linearlayoutSecondaryRecharge;
        this.buttonSecondaryRecharge = buttonSecondaryRecharge;
        this.linearlayoutRecharge = linearlayoutRecharge;
        this.buttonRecharge = buttonRecharge;
        this.constraintAvailableBalance = constraintAvailableBalance;
        this.textviewAvailableBalanceValue = textviewAvailableBalanceValue;
        this.linearMemberGetMember = linearMemberGetMember;
        this.textviewMgmAmount = textviewMgmAmount;
        this.linearUnmonetizedMgm = linearUnmonetizedMgm;
        this.textviewUnmonetizedMgm = textviewUnmonetizedMgm;
        this.linearRecharge = linearRecharge;
        this.textviewRechargeAmount = textviewRechargeAmount;
        this.textviewAditionalConsumptionPrice = textviewAditionalConsumptionPrice;
        this.textviewAditionalConsumptionDataPrice = textviewAditionalConsumptionDataPrice;
        this.textviewAditionalConsumptionDataCount = textviewAditionalConsumptionDataCount;
        this.textviewAditionalConsumptionVoicePrice = textviewAditionalConsumptionVoicePrice;
        this.textviewAditionalConsumptionVoiceCount = textviewAditionalConsumptionVoiceCount;
        this.textviewAditionalConsumptionMessagesPrice = textviewAditionalConsumptionMessagesPrice;
        this.textviewAditionalConsumptionMessagesCount = textviewAditionalConsumptionMessagesCount;
        this.textviewAditionalRoamingConsumptionPrice = textviewAditionalRoamingConsumptionPrice;
        this.textviewAditionalRoamingConsumptionDataPrice = textviewAditionalRoamingConsumptionDataPrice;
        this.textviewAditionalRoamingConsumptionDataCount = textviewAditionalRoamingConsumptionDataCount;
        this.textviewAditionalRoamingConsumptionVoicePrice = textviewAditionalRoamingConsumptionVoicePrice;
        this.textviewAditionalRoamingConsumptionVoiceCount = textviewAditionalRoamingConsumptionVoiceCount;
        this.textviewAditionalRoamingConsumptionMessagesPrice = textviewAditionalRoamingConsumptionMessagesPrice;
        this.textviewAditionalRoamingConsumptionMessagesCount = textviewAditionalRoamingConsumptionMessagesCount;
        this.textviewExtraBundlesPrice = textviewExtraBundlesPrice;
        this.linearlayoutExtraBundlesData = linearlayoutExtraBundlesData;
        this.linearlayoutExtraBundlesVoice = linearlayoutExtraBundlesVoice;
        this.viewExtraSeparateDataVoice = viewExtraSeparateDataVoice;
        this.linearlayoutExtraBundles = linearlayoutExtraBundles;
        this.recyclerExtraBundlesData = recyclerExtraBundlesData;
        this.recyclerExtraBundlesVoice = recyclerExtraBundlesVoice;
        this.textviewMyRatePrice = textviewMyRatePrice;
        this.linearlayoutMyRate = linearlayoutMyRate;
        this.textviewExpiredBundles = textviewExpiredBundles;
        this.textviewSubscriptionLabel = textviewSubscriptionLabel;
        this.recyclerMyRateData = recyclerMyRateData;
        this.linearlayoutMyRateData = linearlayoutMyRateData;
        this.recyclerMyRateVoice = recyclerMyRateVoice;
        this.linearlayoutMyRateVoice = linearlayoutMyRateVoice;
        this.viewRateSeparateDataVoice = viewRateSeparateDataVoice;
        this.chart = chart;
        this.layoutAdditionalConsumption = layoutAdditionalConsumption;
        this.layoutAdditionalConsumptionData = layoutAdditionalConsumptionData;
        this.layoutAdditionalConsumptionVoice = layoutAdditionalConsumptionVoice;
        this.layoutAdditionalConsumptionMessages = layoutAdditionalConsumptionMessages;
        this.layoutAdditionalConsumptionSeparator = layoutAdditionalConsumptionSeparator;
        this.layoutAdditionalRoaming = layoutAdditionalRoaming;
        this.layoutAdditionalRoamingData = layoutAdditionalRoamingData;
        this.layoutAdditionalRoamingVoice = layoutAdditionalRoamingVoice;
        this.layoutAdditionalRoamingMessages = layoutAdditionalRoamingMessages;
        this.linearlayoutExtraBundlesTitle = linearlayoutExtraBundlesTitle;
    }

    public static FragmentConsumptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentConsumptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consumption, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsumptionBinding bind(View view) {
        return (FragmentConsumptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_consumption);
    }
}

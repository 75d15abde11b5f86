/*
 * Supplies the rows of a collection app widget that shows bundle consumption, using data the
 * presenter returns for one widget id. onDataSetChanged copies bundle packs, data bundles and
 * voice bundles into three field lists. getCount adds their sizes, and getViewAt maps a flat
 * position onto packs first, then data bundles, then voice bundles. Each row is a parent layout
 * holding one bubble per bundle, built by addBundle, which chooses unlimited or regular rendering
 * and sets the texts, usage percent, progress bar and click fill-in. onCreate must allocate the
 * lists before any other callback reads them.
 */
package com.melbelia.widget.bundle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.melbelia.R;
import com.melbelia.domain.bean.consumption.ConsumptionBundleBo;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.consumption.ConsumptionProductBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.utils.BundleUtils;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Row state lives in the three lists below; the widget id taken from the launching intent keys
 * every presenter lookup.
 */
class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * The percent is floored before this check and the comparison is strict, so 81% or more turns
     * the spent text to the highlight color while 80% does not.
     */
    private static final int WARNING_BUNDLE_PERCENT = 80;
    /**
     * This is INVALID_APPWIDGET_ID when the intent has no widget id extra, and that value is still
     * passed to the presenter.
     */
    private int mAppWidgetId;
    private Context mContext;
    private static String TAG = "StackRemoteViewsFactory";
    private BundleWidgetPresenter presenter;
    /**
     * The three lists are created in onCreate and then only cleared and refilled in place, so
     * getCount and getViewAt always read the same instances.
     */
    private List<ConsumptionBundleBo> dataBundles;
    private List<ConsumptionBundleBo> voiceBundles;
    private List<ConsumptionProductBo> bundlePacks;

    StackRemoteViewsFactory(Context context, Intent intent, BundleWidgetPresenter presenter) {
        this.mContext = context;
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        this.presenter = presenter;
    }

    @Override
    public void onCreate() {
        // getCount, getViewAt and onDataSetChanged use these lists without null checks, so they
        // must exist before any of those run.
        dataBundles = new ArrayList<>();
        voiceBundles = new ArrayList<>();
        bundlePacks = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // The null guards cover a destroy that comes without a prior onCreate; the lists are
        // emptied but kept.
        if(dataBundles != null) {
            dataBundles.clear();
        }
        if(voiceBundles != null) {
            voiceBundles.clear();
        }
        if(bundlePacks != null) {
            bundlePacks.clear();
        }
    }

    @Override
    public int getCount() {
        // The row count is the sum of the three sizes, and it must follow the same packs, data,
        // voice order that getViewAt uses.
        return (dataBundles.size() > 0 ? dataBundles.size() : 0) + (voiceBundles.size() > 0 ? voiceBundles.size() : 0) +
                (bundlePacks.size() > 0 ? bundlePacks.size() : 0);
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // A new row is inflated on every call, and its bubble container is emptied before bubbles
        // are added.
        RemoteViews parentLayoutView = new RemoteViews(mContext.getPackageName(), R.layout.widget_pack_list_item);

        //Configure container for bubbles
        parentLayoutView.removeAllViews(R.id.bundle_container);

        // Example with 2 packs, 3 data bundles and 1 voice bundle: positions 0–1 are packs, 2–4
        // are data (local 0–2) and 5 is voice (local 0). A pack row shows the pack name and one
        // bubble for each bundle in the pack.
        if (!bundlePacks.isEmpty() && (position < bundlePacks.size())) {
            ConsumptionProductBo bundlePack  = bundlePacks.get(position);
            parentLayoutView.setViewVisibility(R.id.section_name, View.VISIBLE);
            parentLayoutView.setTextViewText(R.id.section_name, bundlePack.getBundleName());

            for(ConsumptionBundleBo bundle : bundlePack.getBundles()){
                addBundle(bundle, parentLayoutView, position);
            }

            return parentLayoutView;
        }

        // Rebase onto the data list: position 3 in the example becomes data index 1.
        position = position - bundlePacks.size();

        if (!dataBundles.isEmpty() && (position < dataBundles.size())) {
            ConsumptionBundleBo dataBundle = dataBundles.get(position);
            // Only the first row of a section shows the header, so the section title appears once
            // above its run of rows.
            if (position == 0) {
                parentLayoutView.setViewVisibility(R.id.section_name, View.VISIBLE);
                parentLayoutView.setTextViewText(R.id.section_name, mContext.getString(R.string.widget_section_data));
            } else {
                parentLayoutView.setViewVisibility(R.id.section_name, View.GONE);
            }

            // The section-local index, not the flat position, is what ends up in the click extra.
            addBundle(dataBundle, parentLayoutView, position);
            return parentLayoutView;
        }

        // Subtract the data count as well: position 5 in the example becomes 0 here, so it is the
        // voice header row.
        position = position - dataBundles.size();

        if (!voiceBundles.isEmpty() && (position < voiceBundles.size())) {
            ConsumptionBundleBo voiceBundle = voiceBundles.get(position);
            if (position == 0) {
                parentLayoutView.setViewVisibility(R.id.section_name, View.VISIBLE);
                parentLayoutView.setTextViewText(R.id.section_name, mContext.getString(R.string.widget_section_voice));
            } else {
                parentLayoutView.setViewVisibility(R.id.section_name, View.GONE);
            }
            addBundle(voiceBundle, parentLayoutView, position);

            return parentLayoutView;

        }



        // Reached only when the position is at or past the total count; the row then has no
        // bubbles.
        return parentLayoutView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the framework use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDataSetChanged() {
        // The lists keep their previous contents when the presenter is null or returns no
        // consumption for this widget.
        if(presenter != null) {
            ConsumptionByCycleBo consumptionByCycleBo = presenter.getConsumptionByCycleBoWidget(mAppWidgetId);

            if(consumptionByCycleBo == null) return;

            String msisdnConsumption = consumptionByCycleBo.getMsisdn();
            SubscriptionBo subscription = presenter.getSubscriptionWidget(mAppWidgetId);
            String msisdnSubscription = subscription != null ? subscription.getMsisdn() : null;
            // Debug logging runs only when the consumption and subscription msisdn values match; a
            // null subscription makes this false.
            boolean isLogLevelForSubscription = msisdnConsumption.equals(msisdnSubscription);

            // The locals shadow the fields, so each field is reached through "this". A null source
            // list leaves its section empty, because the clear runs first.
            bundlePacks.clear();
            List<ConsumptionProductBo> bundlePacks = consumptionByCycleBo.getBundlePacks();
            if(bundlePacks != null) {
                this.bundlePacks.addAll(bundlePacks);
                if(isLogLevelForSubscription) Log.d(TAG, "There are " + this.bundlePacks.size() + " BUNDLE PACKS in widget " + mAppWidgetId + " -> SUBSCRIPTION: " + msisdnConsumption);
            } else if(isLogLevelForSubscription) {
                Log.d(TAG, "There are no BUNDLE PACKS in widget " + mAppWidgetId + " -> SUBSCRIPTION: " + msisdnConsumption);
            }

            dataBundles.clear();
            List<ConsumptionBundleBo> dataBundles = consumptionByCycleBo.getDataBundles();
            if(dataBundles != null){
                this.dataBundles.addAll(dataBundles);
                if(isLogLevelForSubscription) Log.d(TAG, "There are " + this.dataBundles.size() + " DATA BUNDLES in widget " + mAppWidgetId + " -> SUBSCRIPTION: " + msisdnConsumption);
            } else if(isLogLevelForSubscription) {
                Log.d(TAG, "There are no DATA BUNDLES in widget " + mAppWidgetId + " -> SUBSCRIPTION: " + msisdnConsumption);
            }

            voiceBundles.clear();
            List<ConsumptionBundleBo> voiceBundles = consumptionByCycleBo.getVoiceBundles();
            if(voiceBundles != null){
                this.voiceBundles.addAll(voiceBundles);
                if(isLogLevelForSubscription) Log.d(TAG, "There are " + this.voiceBundles.size() + " VOICE BUNDLES in widget " + mAppWidgetId + " -> SUBSCRIPTION: " + msisdnConsumption);
            } else if(isLogLevelForSubscription) {
                Log.d(TAG, "There are no VOICE BUNDLES in widget " + mAppWidgetId + " -> SUBSCRIPTION: " + msisdnConsumption);
            }

        } else{
            Log.d(TAG,"Presenter is not available");
        }
    }


    /**
     * Builds one bubble for a bundle and adds it to the row. The bubble shows the name, spent
     * text, optional expiry or rollover text, percent and progress bar. It also sets the row's
     * expired layout and click fill-in.
     */
    private void addBundle(ConsumptionBundleBo bundle, RemoteViews parentLayoutView, int position){
        RemoteViews bundleLayoutView = new RemoteViews(mContext.getPackageName(), R.layout.widget_list_item);
        bundleLayoutView.setTextViewText(R.id.section_name, bundle.getProductName());
        // The accessibility text is lowercased and then has unit casing restored, e.g. "Pack 5GB
        // Extra" becomes "pack 5GB extra".
        bundleLayoutView.setContentDescription(R.id.section_name,
                bundle.getProductName().toLowerCase().replace("mb", "MB").replace("gb", "GB"));

        // The expire time is treated as epoch milliseconds.
        Date dateExpirationBundle = new Date(bundle.getExpireTime());
        Date dateNow = new Date();

        String spendText;

        // Unlimited bundles hide the percent and the regular bar and show only the spent amount,
        // but the percent math below still runs.
        if (BundleUtils.isUnlimitedBundle(bundle)) {
            bundleLayoutView.setViewVisibility(R.id.percent, View.GONE);
            bundleLayoutView.setViewVisibility(R.id.progressBar, View.GONE);
            bundleLayoutView.setViewVisibility(R.id.progressBarLimitless, View.VISIBLE);
            spendText = getSpentTextForUnlimitedBundle(bundle);

        } else {
            bundleLayoutView.setViewVisibility(R.id.progressBar, View.VISIBLE);
            bundleLayoutView.setViewVisibility(R.id.progressBarLimitless, View.GONE);

            spendText = getSpentTextForRegularBundle(bundle);
            addAdditionalTextIfNeeded(bundle, bundleLayoutView, dateExpirationBundle, dateNow);

            // The expired layout belongs to the parent row, so in a pack row each regular bundle
            // overwrites it and the last regular bundle decides.
            parentLayoutView.setViewVisibility(R.id.expiredLayout,
                    dateExpirationBundle.before(dateNow) ? View.VISIBLE : View.GONE);
        }

        bundleLayoutView.setTextViewText(R.id.spend_text, spendText);
        bundleLayoutView.setContentDescription(R.id.spend_text,
                spendText.toLowerCase().replace("mb", "MB").replace("gb", "GB"));


        // A limit of zero or less keeps the percent at 0 and avoids dividing by zero. Example: 850
        // spent of 1000 gives 85.0, floored to 85, which shows "85%" in the warning color; 80.9
        // floors to 80 and gets no warning.
        double percent = 0;
        if(bundle.getLimit() > 0) {
            percent = (bundle.getSpent() * 100.0) / bundle.getLimit();
        }

        percent = Math.floor(percent);


        if(percent > WARNING_BUNDLE_PERCENT){
            bundleLayoutView.setTextColor(R.id.spend_text, ContextCompat.getColor(mContext, R.color.orangeMelbelia));
        }

        // The percent is already whole after flooring, so rounding only converts it to int. The
        // bar maximum is 100, and over-limit usage passes a larger value.
        bundleLayoutView.setTextViewText(R.id.percent, (int) Math.round(percent) + "%");
        bundleLayoutView.setProgressBar(R.id.progressBar, 100, (int) Math.round(percent), false);

        parentLayoutView.addView(R.id.bundle_container, bundleLayoutView);

        // The framework merges this fill-in intent with the collection's pending-intent template.
        // In a pack row every bundle sets the same position on parent_layout.
        Bundle extras = new Bundle();
        extras.putInt("com.example.android.stackwidget.EXTRA_ITEM", position);
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        parentLayoutView.setOnClickFillInIntent(R.id.parent_layout, fillInIntent);

    }

    @NonNull
    private String getSpentTextForRegularBundle(ConsumptionBundleBo bundle) {
        String spendText;
        String limitText;
        if (bundle.getUnitType() == ConsumptionBundleBo.UnitType.BYTES) {
            spendText = SizeUtils.humanReadableUnitsForWidget(bundle.getSpent(), bundle.getLimit());
            limitText = SizeUtils.humanReadableUnitsForWidget((long) (bundle.getLimit()), bundle.getLimit());
        } else {
            spendText = TimeUtils.minutesOfDuration(bundle.getSpent()) + mContext.getString(R.string.unit_minute).toUpperCase();
            limitText = TimeUtils.minutesOfDuration(bundle.getLimit()) + mContext.getString(R.string.unit_minute).toUpperCase();
        }

        spendText += " " + mContext.getString(R.string.of).toUpperCase() +" "+ limitText;
        return spendText;
    }

    private void addAdditionalTextIfNeeded(ConsumptionBundleBo bundle, RemoteViews bundleLayoutView, Date dateExpirationBundle, Date dateNow) {
        // A non-null rollover list selects rollover text even when it is empty, and an empty list
        // then hides the text; only a null list leads to the expiry check.
        if(bundle.getRolloverList() != null){
            checkRolloverLimit(bundle, bundleLayoutView);
        } else {
            checkIfExpireTimeMustBeShowed(bundle, bundleLayoutView, dateExpirationBundle, dateNow);
        }
    }

    private void checkIfExpireTimeMustBeShowed(ConsumptionBundleBo bundle, RemoteViews bundleLayoutView, Date dateExpirationBundle, Date dateNow) {
        if(presenter != null) {
            SubscriptionBo subscription = presenter.getSubscriptionWidget(mAppWidgetId);
            if(subscription != null){
                // Expiry text appears for prepaid subscriptions and for special or MGM bundles.
                // With a null presenter or subscription, the layout's default visibility is left
                // unchanged.
                if(SubscriptionUtils.isPrepaid(subscription) || BundleUtils.isSpecialBundle(bundle) ||
                        BundleUtils.isMgmBundle(bundle)) {
                    bundleLayoutView.setTextViewText(R.id.expiredText, getExpiredText(dateExpirationBundle, dateNow));
                    bundleLayoutView.setViewVisibility(R.id.expiredText, View.VISIBLE);
                } else {
                    bundleLayoutView.setViewVisibility(R.id.expiredText, View.GONE);
                }
            }
        }
    }

    private void checkRolloverLimit(ConsumptionBundleBo bundle, RemoteViews bundleLayoutView) {

        if(bundle.getRolloverList() != null && bundle.getRolloverList().size() > 0){
            bundleLayoutView.setTextViewText(R.id.expiredText, getRolloverLimitText(bundle));
            bundleLayoutView.setViewVisibility(R.id.expiredText, View.VISIBLE);
        } else {
            bundleLayoutView.setViewVisibility(R.id.expiredText, View.GONE);
        }
    }

    @NonNull
    private String getExpiredText(Date dateExpirationBundle, Date dateNow) {
        // The date is shown as day/month; an expire time before now switches to the expired
        // wording.
        String expiredText = mContext.getString(R.string.widget_not_expired_bundle, DateUtils.stringFromDate(dateExpirationBundle, "dd/MM"));
        if(dateExpirationBundle.before(dateNow)){
            expiredText = mContext.getString(R.string.widget_expired_bundle, DateUtils.stringFromDate(dateExpirationBundle, "dd/MM"));
        }
        return expiredText;
    }

    private String getSpentTextForUnlimitedBundle(ConsumptionBundleBo bundle) {
        if(bundle.getUnitType() == ConsumptionBundleBo.UnitType.BYTES) {
            // An unlimited bundle shows only the amount spent, with no limit part.
            return SizeUtils.humanReadableByteCount(bundle.getSpent(), false);
        } else{
            return TimeUtils.minutesOfDuration(bundle.getSpent())+ mContext.getString(R.string.unit_minute).toUpperCase();
        }
    }

    @NonNull
    private String getRolloverLimitText(ConsumptionBundleBo bundle) {
        // Only the first rollover entry is used. Prepaid text includes its limit and date, other
        // subscriptions get limit-only text, and the result is empty when there is no presenter.
        String rolloverText = "";
        String limitText;
        String expiredTime;
        if(presenter != null) {
            SubscriptionBo subscription = presenter.getSubscriptionWidget(mAppWidgetId);
            limitText = SizeUtils.humanReadableByteCount(bundle.getRolloverList().get(0).getLimit(), false);
            expiredTime = DateUtils.stringFromDate(new Date(bundle.getRolloverList().get(0).getExpireTime()), "dd/MM");

            String dataWillExpireForPostpaid = mContext.getString(R.string.widget_postpaid_data_will_expire_text, limitText);

            rolloverText =SubscriptionUtils.isPrepaid(subscription) ?
                    mContext.getString(R.string.widget_prepaid_data_will_expire_text, limitText, expiredTime) :
                    dataWillExpireForPostpaid;

            return rolloverText;
        }
        return rolloverText;
    }
}

package com.melbelia.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.melbelia.R;
import com.melbelia.MelbeliaApp;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.utils.TimeUtils;
import com.melbelia.widget.big.BigWidgetPresenter;
import com.melbelia.widget.big.BigWidgetProvider;
import com.melbelia.widget.big.BigWidgetView;
import com.melbelia.widget.big.di.BigWidgetComponent;
import com.melbelia.widget.big.di.BigWidgetModule;
import com.melbelia.widget.big.di.DaggerBigWidgetComponent;
import com.melbelia.widget.bundle.BundleWidgetProvider;
import com.melbelia.widget.changesubscription.ChangeSubscriptionActivity;
import com.melbelia.widget.small.SmallWidgetPresenter;
import com.melbelia.widget.small.SmallWidgetProvider;
import com.melbelia.widget.small.SmallWidgetView;
import com.melbelia.widget.small.di.DaggerSmallWidgetComponent;
import com.melbelia.widget.small.di.SmallWidgetComponent;
import com.melbelia.widget.small.di.SmallWidgetModule;

import java.util.Date;

public class WidgetUtils {

    //ATTRIBUTES
    private static BigWidgetPresenter bigWidgetPresenter;
    private static SmallWidgetPresenter smallWidgetPresenter;
    public static final String TAG = "WidgetUtils";
    public static final String BIG_WIDGET_PROVIDER = BigWidgetProvider.class.getName();
    public static final String SMALL_WIDGET_PROVIDER = SmallWidgetProvider.class.getName();
    public static final String BUNDLE_WIDGET_PROVIDER = BundleWidgetProvider.class.getName();

    /**
     * SYNC_CLICKED is the action of tap-to-refresh intents; UPDATE_WIDGET is the action of alarm
     * and app-open update broadcasts.
     */
    public static final String SYNC_CLICKED = "automaticWidgetSyncButtonClick";
    public static final String UPDATE_WIDGET = "com.melbelia.widget.UPDATE_WIDGET";
    public static final String DATA_FILTER = "com.melbelia.widget.DATA_FILTER";
    public static final String VOICE_FILTER = "com.melbelia.widget.VOICE_FILTER";

    //METHODS

    /**
     * Get the Presenter of the WidgetView
     *
     * @param context    Context
     * @param widgetView WidgetViews
     * @return BigWidgetPresenter
     */
    private static BigWidgetPresenter getBigWidgetPresenter(final Context context, final WidgetViews widgetView) {

        //Get the BigWidgetView
        final BigWidgetView bigView = widgetView.getBigView();

        //Build the Presenter
        BigWidgetComponent bigWidgetComponent = DaggerBigWidgetComponent.builder()
                .applicationComponent(MelbeliaApp.get(context).component())
                .bigWidgetModule(new BigWidgetModule(bigView))
                .build();

        // Each call builds a new component, and the view is injected before the presenter is taken
        // from the same component.
        bigWidgetComponent.inject(bigView);
        return bigWidgetComponent.getPresenter();
    }

    /**
     * Get the Presenter of the WidgetView
     *
     * @param context    Context
     * @param widgetView WidgetViews
     * @return SmallWidgetPresenter
     */
    private static SmallWidgetPresenter getSmallWidgetPresenter(final Context context, final WidgetViews widgetView) {

        //Get the SmallWidgetView
        final SmallWidgetView smallView = widgetView.getSmallView();

        //Build the Presenter
        SmallWidgetComponent smallWidgetComponent = DaggerSmallWidgetComponent.builder()
                .applicationComponent(MelbeliaApp.get(context).component())
                .smallWidgetModule(new SmallWidgetModule(smallView))
                .build();

        smallWidgetComponent.inject(smallView);
        return smallWidgetComponent.getPresenter();
    }

    /**
     * Method known by the presenter to update (return) the information to the widgets.
     *
     * @param context     the application context
     * @param appWidgetId the id of the widget
     * @param amount      the amount of money
     * @param dataTotal   the amount of data
     * @param dateToShow  the date of the last update
     */
    public static void onLoadedSmallWidget(Context context, int appWidgetId, Float amount, long dataTotal, Date dateToShow) {

        //Retrieve AppWidgetManager and RemoteViews
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // A fresh RemoteViews passed to updateAppWidget replaces the whole widget state. Any view
        // not set below shows its layout default, and click intents must be added again on every
        // update.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_small);

        //Hide the loading view
        hideLoading(views);

        //Add the amount of the subscription shown
        setAmountOfMoney(context, GlobalConstants.SMALL_WIDGET, amount, views);

        //Add the data units
        setDataUnits(dataTotal, views);

        //Add the information of the subscription shown
        setAmountOfData(GlobalConstants.SMALL_WIDGET, dataTotal, views);

        //Add the information of the last update
        setLastUpdateDate(context, dateToShow, views);

        //Add the touch listener
        addTouchListener(context, views, appWidgetId, GlobalConstants.SMALL_WIDGET);

        //Tell the MGR to change the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Method known by the presenter to update (return) the information to the widgets.
     *
     * @param context          the application context
     * @param appWidgetId      the id of the widget
     * @param subscriptionShow the subscription shown
     * @param remainingDays    the number of remaining days
     * @param chargeTotal      the amount of money
     * @param dataConsumption  the amount of data
     * @param voiceConsumption the voice minutes
     * @param dateToShow       the date of the last update
     */
    public static void onLoadedBigWidget(Context context, int appWidgetId, SubscriptionBo subscriptionShow,
                                         int remainingDays, float chargeTotal, long dataConsumption, long voiceConsumption, Date dateToShow) {

        //Retrieve AppWidgetManager and RemoteViews
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_big);

        //Hide the loading view
        hideLoading(views);

        //Set the consumption label depending on the type of the subscription
        boolean isPostPaid = !SubscriptionUtils.isPrepaid(subscriptionShow);
        // Anything SubscriptionUtils does not report as prepaid is treated as postpaid.
        views.setTextViewText(R.id.consumption_lbl, context.getString(isPostPaid ? R.string.widget_consumption_data_text : R.string.widget_data_text_prepaid));

        //Add the subscription shown
        views.setTextViewText(R.id.phone_text, subscriptionShow.getMsisdn());

        //Accessibility
        views.setContentDescription(R.id.phone_text, context.getString(R.string.accessibility_widget_subscription, subscriptionShow.getMsisdn()));

        //Add the information of the last update
        setLastUpdateDate(context, dateToShow, views);

        //Add the remaining days
        setRemainingDays(context, isPostPaid, remainingDays, views);

        //Add the remaining voice of the subscription shown
        setAmountOfVoiceMinutes(context, voiceConsumption, views);

        //Add the information of the subscription shown
        setAmountOfData(GlobalConstants.BIG_WIDGET, dataConsumption, views);

        //Add the amount of the subscription shown
        setAmountOfMoney(context, GlobalConstants.BIG_WIDGET, chargeTotal, views);

        //Add the touch listener
        addTouchListener(context, views, appWidgetId, GlobalConstants.BIG_WIDGET);

        //Tell the MGR to change the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Set the text on the text view of the last update
     *
     * @param context     Context
     * @param dateToShow  Date
     * @param remoteViews RemoteViews
     */
    private static void setLastUpdateDate(Context context, Date dateToShow, RemoteViews remoteViews) {
        // With a null date, both the text and its accessibility description keep the layout
        // defaults.
        if (dateToShow != null) {
            remoteViews.setTextViewText(R.id.last_update_text, DateUtils.stringFromDate(dateToShow, "d/M HH:mm"));
            //ACCESIBILITY
            remoteViews.setContentDescription(R.id.last_update_text, context.getString(R.string.accessibility_update_widget, DateUtils.stringFromDate(dateToShow, context.getString(R.string.widget_accessibility_date_format))));
        }
    }

    /**
     * Set the text on the text view of the amount of data
     *
     * @param widgetType      int
     * @param dataAmount      long
     * @param remoteViews     RemoteViews
     */
    private static void setAmountOfData(int widgetType, long dataAmount, RemoteViews remoteViews) {
        String dataText;

        // The small widget shows the number and its unit in separate views (see setDataUnits). The
        // big widget puts a combined string into duration_text.
        if (widgetType == GlobalConstants.SMALL_WIDGET) {
            dataText = SizeUtils.humanReadableNumber(dataAmount);
        } else {
            dataText = SizeUtils.humanReadableByteCount(dataAmount, false);
        }

        remoteViews.setTextViewText(R.id.duration_text, dataText);
    }

    /**
     * Set the text on the text view of the data units
     *
     * @param dataAmount      long
     * @param remoteViews     RemoteViews
     */
    private static void setDataUnits(long dataAmount, RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.duration_unit, SizeUtils.humanReadableUnits(dataAmount));
    }

    /**
     * Set the text on the text view of the remaining days
     *
     * @param isPostPaid    boolean
     * @param remainingDays int
     * @param remoteViews   RemoteViews
     */
    private static void setRemainingDays(Context context, boolean isPostPaid, int remainingDays, RemoteViews remoteViews) {
        String remainingDaysText = "";
        if (isPostPaid) {
            // A postpaid subscription with zero or negative days gets an empty text, which clears
            // the view. Prepaid always shows the fixed prepaid text, whatever the day count.
            if (remainingDays > 0) {
                remainingDaysText = (context.getResources().getQuantityString(R.plurals.remaining_days, remainingDays, remainingDays));
            }
        } else {
            remainingDaysText = context.getString(R.string.widget_date_text_prepaid);
        }
        remoteViews.setTextViewText(R.id.remaining_days_text, remainingDaysText);
    }

    /**
     * Set the text on the text view of the amount of money
     *
     * @param context          Context
     * @param widgetType       int
     * @param amount           float
     * @param remoteViews      RemoteViews
     */
    private static void setAmountOfMoney(Context context, int widgetType, float amount, RemoteViews remoteViews) {
        String amountOfMoney = StringUtils.currencyFormat(amount);
        // Only the big widget appends the currency string; the small widget shows the bare
        // formatted number.
        if (widgetType == GlobalConstants.BIG_WIDGET) {
            amountOfMoney += context.getString(R.string.currency);
        }
        remoteViews.setTextViewText(R.id.amount_text, amountOfMoney);
    }

    /**
     * Set the text on the text view of the voice minutes
     *
     * @param context       Context
     * @param voiceDuration long
     * @param remoteViews   RemoteViews
     */
    private static void setAmountOfVoiceMinutes(Context context, long voiceDuration, RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.minutes_text, new TimeUtils(context).stringOfDurationWithoutZeros(voiceDuration));
    }

    /**
     * Update the widget
     *
     * @param context
     * @param appWidgetManager
     * @param appWidgetId      Widget id to update
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int widgetType, WidgetViews views) {

        //Create the presenter
        if (widgetType == GlobalConstants.BIG_WIDGET) {
            // The static field is overwritten on every call, so only the most recently built
            // presenter per type is kept, shared by all widgets of that type.
            bigWidgetPresenter = WidgetUtils.getBigWidgetPresenter(context, views);

            //Run the method that updates the widget
            bigWidgetPresenter.updateWidgetData(appWidgetId, context);

            Log.d(TAG, "UTILS updateAppWidget --> Order presenter to update the widget --> " +
                    "BIG_WIDGET_ID: " + appWidgetId + " - PRESENTER: " + bigWidgetPresenter.getClass().getSimpleName());
        } else {
            smallWidgetPresenter = WidgetUtils.getSmallWidgetPresenter(context, views);

            //Run the method that updates the widget
            smallWidgetPresenter.updateWidgetData(appWidgetId, context);

            Log.d(TAG, "UTILS updateAppWidget --> Order presenter to update the widget --> " +
                    "WIDGET_ID: " + appWidgetId + " - PRESENTER: " + smallWidgetPresenter.getClass().getSimpleName());
        }

        //Show the new widget with loading
        WidgetUtils.showLoading(context, appWidgetManager, appWidgetId, widgetType);
    }

    /**
     * Delete the configuration associated with the appWidgetId
     *
     * @param widgetType  int
     * @param appWidgetId int
     */
    public static void deleteAppWidgetConfiguration(int widgetType, int appWidgetId) {
        // This uses whichever presenter updateAppWidget built last. If none was built in this
        // process, nothing is deleted. Every non-BIG type, including BUNDLE_WIDGET, goes to the
        // small presenter.
        if (widgetType == GlobalConstants.BIG_WIDGET) {
            if (bigWidgetPresenter != null) {
                bigWidgetPresenter.deleteAppWidgetConfiguration(appWidgetId);
            }
        } else {
            if (smallWidgetPresenter != null) {
                smallWidgetPresenter.deleteAppWidgetConfiguration(appWidgetId);
            }
        }
    }

    /**
     * Add the touch listener to the widget
     *
     * @param context     Context
     * @param appWidgetId int
     * @param widgetType  int
     */
    private static void addTouchListener(Context context, RemoteViews remoteViews, int appWidgetId, int widgetType) {

        //Set the intent to click on the logo
        WidgetUtils.openAppIntent(context, remoteViews);

        // On the big widget, tapping the phone number opens the subscription change screen. The
        // error, main and loading layouts all trigger a refresh broadcast.
        if (widgetType == GlobalConstants.BIG_WIDGET) {
            remoteViews.setOnClickPendingIntent(R.id.phone_text, WidgetUtils.changeSubscriptionIntent(context, appWidgetId));

            //Set the intent to click on the error layout
            remoteViews.setOnClickPendingIntent(R.id.bw_error_layout, WidgetUtils.updateWidgetIntent(context, appWidgetId, BigWidgetProvider.class));
            remoteViews.setOnClickPendingIntent(R.id.widget_layout, WidgetUtils.updateWidgetIntent(context, appWidgetId, BigWidgetProvider.class));
            remoteViews.setOnClickPendingIntent(R.id.loading_layout, WidgetUtils.updateWidgetIntent(context, appWidgetId, BigWidgetProvider.class));
        } else {
            //Set the intent to click on the update layout
            remoteViews.setOnClickPendingIntent(R.id.widget_layout, WidgetUtils.updateWidgetIntent(context, appWidgetId, SmallWidgetProvider.class));
            remoteViews.setOnClickPendingIntent(R.id.loading_layout, WidgetUtils.updateWidgetIntent(context, appWidgetId, SmallWidgetProvider.class));

            remoteViews.setOnClickPendingIntent(R.id.sw_error_layout, WidgetUtils.updateWidgetIntent(context, appWidgetId, SmallWidgetProvider.class));
        }
    }

    /**
     * Build the refresh intent
     *
     * @param context     Context
     * @param appWidgetId int
     * @param widgetClass Class extends AppWidgetProvider
     * @return PendingIntent
     */
    public static PendingIntent updateWidgetIntent(Context context, int appWidgetId, Class<? extends AppWidgetProvider> widgetClass) {
        // All views of one widget get the same refresh PendingIntent, because the intent depends
        // only on the id and provider class.
        return WidgetUtils.getPendingSelfIntent(context, appWidgetId, widgetClass);
    }

    /**
     * Return the broadcast intent that refreshes the widget
     *
     * @param context     Context
     * @param appWidgetId int
     * @param widgetClass Class extends AppWidgetProvider
     * @return PendingIntent
     */
    private static PendingIntent getPendingSelfIntent(Context context, int appWidgetId, Class<? extends AppWidgetProvider> widgetClass) {

        Intent intent = new Intent(context, widgetClass);
        intent.setAction(SYNC_CLICKED);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // PendingIntent matching ignores extras but compares data, so the per-widget URI keeps one
        // PendingIntent per widget id. Without it, every widget would share request code 0, and
        // FLAG_UPDATE_CURRENT would overwrite the extra with the last id built.
        Uri data = Uri.withAppendedPath(Uri.parse("abc://widget/id/"), String.valueOf(appWidgetId));
        intent.setData(data);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Build the intent that opens the subscription change screen
     *
     * @param context     Context
     * @param appWidgetId int
     * @return PendingIntent
     */
    public static PendingIntent changeSubscriptionIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, ChangeSubscriptionActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // This uses a separate URI scheme from the refresh intent, and the id in the data keeps
        // one activity PendingIntent per widget despite request code 0.
        Uri data = Uri.withAppendedPath(Uri.parse("abcd://widget/id/"), String.valueOf(appWidgetId));
        intent.setData(data);
        // NEW_TASK is needed because the activity is started from outside an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Show loading to the Big and small widgets
     *
     * @param context
     * @param appWidgetManager
     * @param appWidgetId
     * @param widgetType
     */
    public static void showLoading(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int widgetType) {

        RemoteViews remoteViews;

        //Check which widget has to be shown
        if (widgetType == GlobalConstants.BIG_WIDGET) {
            // This full update carries only visibility changes and no click intents. Taps do
            // nothing until a loaded or error update adds them again.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_big);
            remoteViews.setViewVisibility(R.id.bw_error_layout, View.GONE);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_small);
            // Any type other than BIG_WIDGET, including BUNDLE_WIDGET, gets the small layout here.
            remoteViews.setViewVisibility(R.id.sw_error_layout, View.GONE);
        }

        //Show the loading layout
        remoteViews.setViewVisibility(R.id.loading_layout, View.VISIBLE);

        //Update the widget with the new RemoteViews
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Hide the loading view on the widget
     *
     * @param remoteViews
     */
    public static void hideLoading(RemoteViews remoteViews) {

        //Hide the loading layout
        remoteViews.setViewVisibility(R.id.loading_layout, View.GONE);
    }

    /**
     * Open the app when the user clicks the logo of the widget
     *
     * @param context     Context
     * @param remoteViews RemoteViews
     */
    public static void openAppIntent(Context context, RemoteViews remoteViews) {

        PackageManager pm = context.getPackageManager();
        try {
            Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
            // getLaunchIntentForPackage may return null. Any exception here is only printed, and
            // the logo is then left without a click action.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.logo_icon, pi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update the widget when user comes back to the app from background
     */
    public static void updateWidgetsWhenOpenApp(Context context, int widgetType) {
        // This is an explicit broadcast to the provider of that type, with action UPDATE_WIDGET,
        // so it triggers an update right away instead of waiting for the alarm.
        Intent update = buidlIntentToUpdate(context, widgetType);
        context.sendBroadcast(update);
    }

    /**
     * Configure the alarm to update the widget after the given milliseconds
     *
     * @param context      Context
     * @param widgetType   int
     * @param milliseconds long
     */
    public static void setAlarmToUpdate(Context context, AppWidgetManager appWidgetManager, int widgetType, long milliseconds) {

        if (widgetType == GlobalConstants.BIG_WIDGET) {

            //Retrieve All the Ids of the Big Widget
            ComponentName bigWidget = new ComponentName(context, BigWidgetProvider.class);
            int[] bigWidgetIds = appWidgetManager.getAppWidgetIds(bigWidget);

            // With no widgets of this type placed, nothing is scheduled, but an alarm scheduled
            // earlier is not cancelled here.
            if (bigWidgetIds.length > 0) {
                scheduleUpdate(context, GlobalConstants.BIG_WIDGET, milliseconds);
            }
        } else if (widgetType == GlobalConstants.SMALL_WIDGET) {

            //Retrieve All the Ids of the Small Widget
            ComponentName smallWidget = new ComponentName(context, SmallWidgetProvider.class);
            int[] smallWidgetIds = appWidgetManager.getAppWidgetIds(smallWidget);

            if (smallWidgetIds.length > 0) {
                scheduleUpdate(context, GlobalConstants.SMALL_WIDGET, milliseconds);
            }

        } else {
            //Retrieve All the Ids of the Bundle Widget
            ComponentName bundleWidget = new ComponentName(context, BundleWidgetProvider.class);
            int[] bundWidgetIds = appWidgetManager.getAppWidgetIds(bundleWidget);

            if (bundWidgetIds.length > 0) {
                scheduleUpdate(context, GlobalConstants.BUNDLE_WIDGET, milliseconds);
            }
        }
    }

    /**
     * Prepare the alarm that updates the widget.
     *
     * @param context      Context
     * @param widgetType   int
     * @param milliseconds long
     */
    public static void scheduleUpdate(Context context, int widgetType, long milliseconds) {

        // Scheduling the update
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If the service is unavailable, nothing is scheduled and no error is reported.
        if (alarmManager != null) {

            // We want the alarm to go off milliseconds from now.

            //Retrieve the alarmIntent
            PendingIntent alarmIntent;
            if (widgetType == GlobalConstants.BIG_WIDGET) {
                alarmIntent = getAlarmIntent(context, GlobalConstants.BIG_WIDGET);
            } else if (widgetType == GlobalConstants.SMALL_WIDGET) {
                alarmIntent = getAlarmIntent(context, GlobalConstants.SMALL_WIDGET);
            } else {
                alarmIntent = getAlarmIntent(context, GlobalConstants.BUNDLE_WIDGET);
            }

            // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze. From API 19,
            // plain set is inexact, so setExact is used. Below API 19, set is already exact.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + milliseconds,
                        alarmIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + milliseconds,
                        alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + milliseconds,
                        alarmIntent);
            }
        }
    }

    /**
     * Get the intent to create the alarm
     *
     * @param context    Context
     * @param widgetType int
     * @return PendingIntent
     */
    private static PendingIntent getAlarmIntent(Context context, int widgetType) {
        // The request code is the widget type and the intent carries no extras or data, so there
        // is exactly one alarm PendingIntent per type. Rescheduling replaces the earlier alarm,
        // and clearUpdate can cancel it only because it rebuilds this identical PendingIntent.
        PendingIntent pendingIntentToAlarm = PendingIntent.getBroadcast(context, widgetType,
                WidgetUtils.buidlIntentToUpdate(context, widgetType), PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntentToAlarm;
    }

    /**
     * Build the intent to update the widget
     *
     * @param context    Context
     * @param widgetType int
     * @return Intent
     */
    private static Intent buidlIntentToUpdate(Context context, int widgetType) {

        Intent intentToUpdate;

        if (widgetType == GlobalConstants.BIG_WIDGET) {
            // The explicit component limits delivery to this provider only.
            intentToUpdate = new Intent(context, BigWidgetProvider.class); //BroadcastReceiver
        } else if (widgetType == GlobalConstants.SMALL_WIDGET) {
            intentToUpdate = new Intent(context, SmallWidgetProvider.class); //BroadcastReceiver
        } else {
            intentToUpdate = new Intent(context, BundleWidgetProvider.class); //BroadcastReceiver
        }

        // The action is part of PendingIntent matching, so changing it here also stops clearUpdate
        // from cancelling alarms that were set with the old value.
        intentToUpdate.setAction(UPDATE_WIDGET);
        return intentToUpdate;
    }

    /**
     * Clear the scheduled updates of the widget.
     *
     * @param context    Context
     * @param widgetType int
     */
    public static void clearUpdate(Context context, int widgetType) {

        // This logs even when the alarm service is unavailable and nothing is cancelled.
        Log.d(TAG, "The updates alarm was cancelled");
        // Cancelling the alarm
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            if (widgetType == GlobalConstants.BIG_WIDGET) {

                //Cancel the big widget intent
                alarmManager.cancel(getAlarmIntent(context, GlobalConstants.BIG_WIDGET));
            } else if (widgetType == GlobalConstants.SMALL_WIDGET) {

                //Cancel the small widget intent
                alarmManager.cancel(getAlarmIntent(context, GlobalConstants.SMALL_WIDGET));

            } else {

                //Cancel the bundle widget intent
                alarmManager.cancel(getAlarmIntent(context, GlobalConstants.BUNDLE_WIDGET));
            }
        }
    }

    /**
     * Schedule the update of the widget
     *
     * @param context      Context
     * @param providerType Class extends AppWidgetProvider
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void schedule(Context context, Class providerType, Integer jobId, Integer appWidgetId) {
        final Intent work = new Intent(context, providerType);
        work.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The per-widget data URI keeps work intents for different widget ids distinct.
        Uri data = Uri.withAppendedPath(Uri.parse("abc://widget/id/"), String.valueOf(appWidgetId));
        work.setData(data);
        final ComponentName serviceComponent = new ComponentName(context, providerType);
        // Zero minimum latency lets the job run as soon as the scheduler allows. The component is
        // built from the same class that receives the work intent.
        final JobInfo info = new JobInfo.Builder(jobId, serviceComponent).setMinimumLatency(0).build();
        final JobWorkItem workItem = new JobWorkItem(work);
        final JobScheduler manager = context.getSystemService(JobScheduler.class);

        if (manager != null) {
            // The result is only logged; a failed enqueue is not retried.
            int result = manager.enqueue(info, workItem);
            if (result == JobScheduler.RESULT_SUCCESS) {
                Log.d(TAG, "UTILS --> Schedule service to update widget: " + providerType.getSimpleName() + " -> SUCCESS");
            } else {
                Log.d(TAG, "UTILS --> Schedule service to update widget: " + providerType.getSimpleName() + " -> FAIL");
            }
        }
    }

    /**
     * Launch a Service for the widget
     *
     * @param context
     * @param providerClass
     * @param appWidgetId
     */
    public static void launchService(Context context, Class providerClass, final int appWidgetId) {
        Intent work = new Intent(context, providerClass);
        work.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        Uri data = Uri.withAppendedPath(Uri.parse("abc://widget/id/"), String.valueOf(appWidgetId));
        work.setData(data);
        // The data URI is set the same way as in schedule, so both paths deliver an identical
        // intent for a widget id.
        context.startService(work);
    }

    /**
     * Show the error layout on the widget
     * @param context
     * @param appWidgetId
     * @param error
     * @param widgetType
     */
    public static void showErrorWidget(Context context, int appWidgetId, String error, int widgetType) {

        //Retrieve AppWidgetManager and RemoteViews
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views;

        //If widget type == GlobalConstants.BIG_WIDGET
        if (widgetType == GlobalConstants.BIG_WIDGET) {

            //Set the view widget and the error layout
            views = new RemoteViews(context.getPackageName(), R.layout.widget_big);
            // The error layout is shown, the loading layout hidden, and the refresh listeners
            // re-added, so tapping the error retries.
            views.setViewVisibility(R.id.bw_error_layout, View.VISIBLE);
            views.setTextViewText(R.id.bw_error_text, error);
        } else {
            //Set the view widget and the error layout
            views = new RemoteViews(context.getPackageName(), R.layout.widget_small);
            views.setViewVisibility(R.id.sw_error_layout, View.VISIBLE);
            views.setTextViewText(R.id.sw_error_text, error);
        }

        //Hide the loading
        hideLoading(views);

        //Set the intent to update the subscription
        addTouchListener(context, views, appWidgetId, widgetType);

        //Update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}

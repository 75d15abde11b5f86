package app.widget

import melbelia.R

import kotlinx.coroutines.SupervisorJob
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.model2.LoginModel
import app.widget.data.WidgetDataRepository
import app.widget2.WidgetPrefs
import billing.consumption.ConsumptionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import melbelia.presentation.features.MainActivity
import melbelia.widget.model.ConsumptionException
import melbelia.widget.model.SmallConsumptionException
import melbelia.widget.ui.SmallWidget
import melbelia.widget.ui.SmallWidgetConfigureActivity
import usage.currentTimeDayMonth
import usage.formatAmount
import usage.formatBytesAddicionalSeparate
import app.ui.dialog.formatPrice
import usage.hashMsisdn
import usage.isNetworkAvailable
import usage.rateTypeLabel

/**
 * Shows the loading components and hides the progress bar.
 *
 * @param appWidgetManager The manager for app widgets.
 * @param appWidgetId The ID of the widget.
 * @param views The RemoteViews to update.
 */
fun showLoadingState(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    views: RemoteViews
) {
    applyLoadingState(appWidgetManager, appWidgetId, views)
}

/**
 * Shows the data layout and hides the message layout.
 *
 * @param views The RemoteViews to update.
 * @return The updated RemoteViews.
 */
fun showDataLayout(views: RemoteViews): RemoteViews {
    return applyDataLayout(views)
}

/**
 * Binds the consumption data to the views.
 *
 * @param views The RemoteViews to update.
 * @param consumptionModel The model containing consumption data.
 * @param dataSpent The total data consumed in bytes.
 * @param mContext The context.
 * @return The updated RemoteViews.
 */
fun bindConsumptionData(
    views: RemoteViews,
    consumptionModel: ConsumptionModel,
    dataSpent: Long,
    mContext: Context
): RemoteViews {
    return applyConsumptionData(views, consumptionModel, dataSpent, mContext)
}

/**
 * Shows an error message in the views.
 *
 * @param views The RemoteViews to update.
 * @param message The error message to display.
 * @return The updated RemoteViews.
 */
fun showErrorMessage(views: RemoteViews, message: String): RemoteViews {
    return applyErrorMessage(views, message)
}

/**
 * Sets a label text in the views.
 *
 * @param views The RemoteViews to update.
 * @param consumptionModel The model containing consumption data.
 * @param label The label text to set.
 * @return The updated RemoteViews.
 */
fun setLabelText(views: RemoteViews, consumptionModel: ConsumptionModel, label: String): RemoteViews {
    return applyLabelText(views, consumptionModel, label)
}

/**
 * Sets the click Intent for consumption data in the views.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param misdn The MSISDN (mobile identification number).
 * @param appWidgetId The ID of the widget.
 */
fun setConsumptionClickIntent(
    mContext: Context,
    views: RemoteViews,
    misdn: String,
    appWidgetId: Int
) {
    applyConsumptionClickIntent(mContext, views, misdn, appWidgetId)
}

/**
 * Sets a click Intent for an element in the main views.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param appWidgetId The ID of the widget.
 */
fun setMainClickIntent(mContext: Context, views: RemoteViews, appWidgetId: Int) {
    applyMainClickIntent(mContext, views, appWidgetId)
}

/**
 * Sets a click intent for the refresh action in the widget.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param appWidgetId The widget ID.
 */
fun setRefreshClickIntent(mContext: Context, views: RemoteViews, appWidgetId: Int) {
    applyRefreshClickIntent(mContext, views, appWidgetId)
}

/**
 * Sets a click Intent for the info icon.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param misdn The MSISDN (mobile identification number).
 * @param appWidgetId The ID of the widget.
 */
fun setMoreInfoClickIntent(
    mContext: Context,
    views: RemoteViews,
    misdn: String,
    appWidgetId: Int
) {
    applyMoreInfoClickIntent(mContext, views, misdn, appWidgetId)
}

/**
 * Sets a click Intent for the configure action in the widget.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param appWidgetId The ID of the widget.
 */
fun setConfigureClickIntent(mContext: Context, views: RemoteViews, appWidgetId: Int) {
    applyConfigureClickIntent(mContext, views, appWidgetId)
}

/**
 * Shows the ready state of the widget.
 *
 * @param appWidgetManager The manager for app widgets.
 * @param appWidgetId The ID of the widget.
 * @param views The RemoteViews to update.
 */
fun showReadyState(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    views: RemoteViews
) {
    applyReadyState(appWidgetManager, appWidgetId, views)
}

/**
 * Configures the visibility of the loading components.
 *
 * @param appWidgetManager The manager for app widgets.
 * @param appWidgetId The ID of the widget.
 * @param views The RemoteViews to update.
 */
fun applyLoadingState(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    views: RemoteViews
) {
    views.setViewVisibility(R.id.small_widget_content, View.GONE)
    views.setViewVisibility(R.id.small_widget_progress_bar, View.VISIBLE)
    // This pushes to the host immediately. The data, error and click helpers only change the views
    // and leave the push to the caller.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * Configures the visibility of the layouts in the views.
 *
 * @param views The RemoteViews to update.
 */
fun applyDataLayout(views: RemoteViews): RemoteViews {
    // applyErrorMessage sets these same three ids the opposite way, so whichever of the two runs
    // last decides the layout.
    views.setViewVisibility(R.id.small_widget_message_error, View.GONE)
    views.setViewVisibility(R.id.small_widget_rlWidgetSmallFreeBytes, View.VISIBLE)
    views.setViewVisibility(R.id.small_widget_rlWidgetSmallChargeBundle, View.VISIBLE)
    return views
}

/**
 * Shows the consumption data in the views.
 *
 * @param views The RemoteViews to update.
 * @param consumptionModel The model containing consumption data.
 * @param dataSpent The total data consumed in bytes.
 * @param mContext The context.
 */
fun applyConsumptionData(
    views: RemoteViews,
    consumptionModel: ConsumptionModel,
    dataSpent: Long,
    mContext: Context
): RemoteViews {
    // A null product description becomes an empty string, which matches neither branch, so the
    // bundle text keeps its previous value.
    val currentRate = consumptionModel.product_description?.let { rateTypeLabel(it, mContext) }
        ?: ""

    // These are substring matches checked in order. A label containing both strings shows the
    // bundle total, never the balance.
    if (currentRate.contains(mContext.getString(R.string.rateBundles))) {
        // A missing total is shown as a formatted 0.0, not left blank.
        val totalBundles = formatPrice((consumptionModel.charge_total_bundles ?: 0.0).toFloat(), false)
        views.setTextViewText(
            R.id.small_widget_tvWidgetSmallBundle,
            totalBundles
        )
    }
    else if (currentRate.contains(mContext.getString(R.string.rateSimpleConsumption))) {
        val balance = formatPrice((consumptionModel.balance ?: 0.0).toFloat(), false)
        views.setTextViewText(
            R.id.small_widget_tvWidgetSmallBundle,
            balance
        )
    }

    // The pair holds the unit first and the amount second; the two go into separate text views.
    val dataSpentPair = formatBytesAddicionalSeparate(dataSpent)
    val dataSpentValue = dataSpentPair.second
    val dataSpentUnit = dataSpentPair.first

    views.setTextViewText(
        R.id.small_widget_tvWidgetSmallFreeBytesValue,
        formatAmount(dataSpentValue)
    )
    views.setTextViewText(
        R.id.small_widget_tvWidgetSmallFreeBytesUnity,
        dataSpentUnit
    )
    return views
}

/**
 * Shows an error message in the views.
 *
 * @param views The RemoteViews to update.
 * @param message The error message to display.
 */
fun applyErrorMessage(views: RemoteViews, message: String): RemoteViews {
    views.setTextViewText(R.id.small_widget_tvMessageError, message)
    views.setViewVisibility(R.id.small_widget_message_error, View.VISIBLE)
    views.setViewVisibility(R.id.small_widget_rlWidgetSmallFreeBytes, View.GONE)
    views.setViewVisibility(R.id.small_widget_rlWidgetSmallChargeBundle, View.GONE)
    // The error state always hides the info icon. Callers that want it must show it again
    // afterwards.
    views.setViewVisibility(R.id.small_widget_more_info, View.GONE)
    views.setViewVisibility(R.id.small_widget_tvMessageError, View.VISIBLE)
    return views
}

/**
 * Sets a label text in the consumption views.
 *
 * @param views The RemoteViews to update.
 * @param consumptionModel The model containing consumption data.
 * @param label The label text to set.
 */
fun applyLabelText(
    views: RemoteViews,
    consumptionModel: ConsumptionModel,
    label: String
): RemoteViews {
    views.setTextViewText(R.id.small_widget_tvSmallCurrentDate, label)
    return views
}

/**
 * Sets a click Intent for consumption data in the views.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param misdn The MSISDN (mobile identification number).
 * @param appWidgetId The ID of the widget.
 */
fun applyConsumptionClickIntent(
    mContext: Context,
    views: RemoteViews,
    misdn: String,
    appWidgetId: Int
) {
    // PendingIntent identity ignores extras, so a per-widget, per-MSISDN request code keeps each
    // widget's intent separate. With FLAG_UPDATE_CURRENT, a later call with the same code only
    // replaces the extras.
    val uniqueRequestCode = hashMsisdn(appWidgetId, misdn)
    val intent = Intent(mContext, MainActivity::class.java)
    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("widget_intent_consumption", true)
    intent.putExtra("widget_intent_msisdn", misdn)
    val pendingIntent = PendingIntent.getActivity(
        mContext, uniqueRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
    )
    views.setOnClickPendingIntent(R.id.small_widget_rlWidgetSmallRemaingBundle, pendingIntent)
}

/**
 * Sets a click Intent for an element in the main views (Opens the app).
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param appWidgetId The ID of the widget.
 */
fun applyMainClickIntent(mContext: Context, views: RemoteViews, appWidgetId: Int) {
    val intent = Intent(mContext, MainActivity::class.java)
    // This reuses appWidgetId as the request code, as the configure intent does. They stay
    // distinct because they target different activity classes.
    val pendingIntent = PendingIntent.getActivity(
        mContext,
        appWidgetId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    views.setOnClickPendingIntent(R.id.small_widget_llButtonsWidgetSmall, pendingIntent)
}

/**
 * Sets a click intent for the refresh action in the widget.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param appWidgetId The widget ID.
 */
@Suppress("DEPRECATION")
fun applyRefreshClickIntent(mContext: Context, views: RemoteViews, appWidgetId: Int) {
    val intent = Intent(mContext, SmallWidget::class.java).apply {
        // The custom action lets the receiving widget class tell a refresh tap apart from system
        // widget broadcasts. The extra carries which instance to refresh.
        action = "melbelia.widget.ui.REFRESH_WIDGET"
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    }

    // This is a broadcast PendingIntent, so it shares no identity with the activity intents, even
    // though its request code is the same appWidgetId.
    val refreshPendingIntent = PendingIntent.getBroadcast(
        mContext,
        appWidgetId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    views.setOnClickPendingIntent(R.id.small_widget_refresh_button, refreshPendingIntent)
    // Tapping the error area triggers the same refresh as the refresh button.
    views.setOnClickPendingIntent(R.id.small_widget_message_error, refreshPendingIntent)
}

/**
 * Sets a click Intent for the info icon.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param misdn The MSISDN (mobile identification number).
 * @param appWidgetId The ID of the widget.
 */
fun applyMoreInfoClickIntent(
    mContext: Context,
    views: RemoteViews,
    misdn: String,
    appWidgetId: Int
) {
    // Offset keeps the request code apart from the consumption click intent.
    val uniqueRequestCode = (hashMsisdn(appWidgetId, misdn) + 1000)
    // Unlike the consumption intent, this one carries no MSISDN extra. Only the request code
    // depends on it.
    val intent = Intent(mContext, MainActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("widget_intent_more_info", true)
    val pendingIntent = PendingIntent.getActivity(
        mContext,
        uniqueRequestCode,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    views.setOnClickPendingIntent(R.id.small_widget_more_info, pendingIntent)
}

/**
 * Sets a click Intent for the configure action in the widget.
 *
 * @param mContext The context.
 * @param views The RemoteViews to update.
 * @param appWidgetId The ID of the widget.
 */
fun applyConfigureClickIntent(mContext: Context, views: RemoteViews, appWidgetId: Int) {
    val configureIntent = Intent(mContext, SmallWidgetConfigureActivity::class.java).apply {
        // Action to configure the widget.
        action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Starts the activity in a new task, clearing any existing one.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    val pendingIntent = PendingIntent.getActivity(
        mContext,
        appWidgetId,
        configureIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    views.setOnClickPendingIntent(R.id.small_widget_settings_icon, pendingIntent)
}

/**
 * Shows the ready state of the widget.
 *
 * @param appWidgetManager The manager for app widgets.
 * @param appWidgetId The ID of the widget.
 * @param views The RemoteViews to update.
 */
fun applyReadyState(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    views: RemoteViews
) {
    views.setViewVisibility(R.id.small_widget_content, View.VISIBLE)
    views.setViewVisibility(R.id.small_widget_progress_bar, View.GONE)
    // This pushes to the host right away, so the visibility change appears before either fetch
    // below has finished.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * Updates the content of the widget by fetching data from various sources and updating the UI.
 * This method handles different widget states such as login requirements, configuration needs,
 * loading states, and error handling.
 *
 * @param context The application context.
 * @param appWidgetManager The manager for app widgets.
 * @param appWidgetId The ID of the widget to update.
 * @param widgetUsesCases The repository containing the business logic for widget data operations.
 * @param prefs The preferences manager for widget-specific settings.
 */
internal fun updateWidgetContent(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    widgetUsesCases: WidgetDataRepository,
    prefs: WidgetPrefs
) {
    // Each call starts its own scope with no parent job. Two updates for the same widget can
    // overlap, and whichever calls updateAppWidget last decides what is shown.
    CoroutineScope(Dispatchers.Default).launch {
        // Check if the user is logged in by passing the LoginModel object.
        val loginModel = LoginModel(widgetUsesCases.isUserLogged(), "")

        // Determine which layout to display based on the widget and login state.
        var views: RemoteViews

        // Case 1: User is not logged in - show login prompt.
        if (!loginModel.isLogin) {
            // The login layout gets only the open-app intent, and the run ends before any stored
            // setting is read.
            views = RemoteViews(context.packageName, R.layout.small_widget_login)
            setMainClickIntent(context, views, appWidgetId) // Redirect to MainActivity.
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return@launch
        }

        // Case 2: Widget needs configuration - show configuration prompt.
        if (!prefs.isPendingWidgetId(appWidgetId)) {
            // The configuration prompt is shown when the widget id is not marked pending.
            views = RemoteViews(context.packageName, R.layout.small_widget_configure)
            // Redirect to widget configuration activity.
            setConfigureClickIntent(context, views, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return@launch
        }

        // Case 3: Widget is configured - show normal consumption view.
        views = RemoteViews(context.packageName, R.layout.small_widget)

        // All stored settings are read once here, before the network check, and both fetches below
        // use these same values.
        val payType = prefs.getBillCycleType(appWidgetId)
        val misdn = prefs.getMisdn(appWidgetId)
        val savedState = prefs.getPayType(appWidgetId)
        val currentDate = prefs.getRegisterDate(appWidgetId)
        val product = prefs.getState(appWidgetId)
        val billingCycleId = prefs.getSubscriberId(appWidgetId)
        val periodId = prefs.getStreet(appWidgetId)
        val clientLineId = prefs.getProductName(appWidgetId)
        val rateId = prefs.getProductId(appWidgetId)
        val roamingSupplement = prefs.isAdditional(appWidgetId)

        // Show the data view.
        showDataLayout(views)

        // Case 4: No network connection - show error and retry option.
        if (!context.isNetworkAvailable()) {
            // With no network, no fetch is attempted, and the stored data fields keep the values
            // from the last successful update.
            val messageNoData = context.getString(R.string.messageNoData)
            showErrorMessage(views, messageNoData)
            setConsumptionClickIntent(context, views, misdn, appWidgetId)
            setRefreshClickIntent(context, views, appWidgetId)
            // These two lines reverse what showErrorMessage just set, so they must stay after it.
            // Otherwise the text stays visible and the info icon stays hidden.
            views.setViewVisibility(R.id.small_widget_more_info, View.VISIBLE)
            views.setViewVisibility(R.id.small_widget_tvMessageError, View.GONE)
            setMoreInfoClickIntent(context, views, misdn, appWidgetId)
            // Update the widget.
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return@launch
        }

        // Case 5: Network is available - try to load consumption data.
        try {
            // Hide the progress bar and show the content.
            showReadyState(appWidgetManager, appWidgetId, views)

            // Load the saved consumption data.
            val consumptionModel = prefs.loadWidgetData(appWidgetId) ?: ConsumptionModel()

            // The ConsumptionException is rewrapped so the outer catch receives it when await
            // rethrows it. Any other exception type passes through that catch untouched.
            val consumptionExecutionTime = async(SupervisorJob()) {
                try {
                    widgetUsesCases.getConsumption(
                        payType,
                        misdn,
                        savedState,
                        currentDate,
                        context
                    )
                }
                // If a consumption error occurs, it is captured by the custom exception.
                catch (e: ConsumptionException) {
                    throw SmallConsumptionException(context, "Error: $e")
                }
            }

            // Copy the fetched consumption into the saved model.
            consumptionModel.balance = consumptionExecutionTime.await().balance
            // Each await on a Deferred that has already completed returns the same result without
            // fetching again, so every field below is copied from one getConsumption response.
            consumptionModel.charge_total_bundles =
                consumptionExecutionTime.await().charge_total_bundles
            consumptionModel.end_date = consumptionExecutionTime.await().end_date
            consumptionModel.extra_bundles = consumptionExecutionTime.await().extra_bundles
            consumptionModel.product_description =
                consumptionExecutionTime.await().product_description
            consumptionModel.product_name = consumptionExecutionTime.await().product_name
            consumptionModel.rate_bundles = consumptionExecutionTime.await().rate_bundles
            consumptionModel.additional_roaming_consumption =
                consumptionExecutionTime.await().additional_roaming_consumption
            consumptionModel.additional_consumption =
                consumptionExecutionTime.await().additional_consumption
            consumptionModel.start_date = consumptionExecutionTime.await().start_date
            // The model is saved before the data-usage fetch starts, so a failure in that second
            // call still leaves the refreshed consumption fields stored. Fields not copied above
            // keep whatever loadWidgetData returned.
            prefs.saveWidgetData(appWidgetId, consumptionModel)

            // This second fetch starts only after every await above has returned, so the two
            // network calls run one after the other, never in parallel.
            val dataSpentExecutionTime = async(SupervisorJob()) {
                try {
                    widgetUsesCases.getDataConsumption(
                        billingCycleId,
                        payType,
                        misdn,
                        product,
                        savedState,
                        periodId,
                        clientLineId,
                        rateId,
                        currentDate,
                        roamingSupplement, context
                    )
                }
                // If an error occurs while obtaining the data consumed, it is captured by the
                // custom exception.
                catch (e: ConsumptionException) {
                    throw SmallConsumptionException(context, "Error: $e")
                }
            }
            // The label time is taken before the data-usage result is awaited, so it can be
            // earlier than the moment the data arrives.
            val time = currentTimeDayMonth()

            // Retrieve the value from the coroutine.
            val dataSpent = dataSpentExecutionTime.await()

            // Convert data to readable format and update views.
            bindConsumptionData(views, consumptionModel, dataSpent, context)
            setLabelText(views, consumptionModel, time)
            showReadyState(appWidgetManager, appWidgetId, views)
        }
        // If an error occurs in the complete execution of the coroutine.
        catch (exc: SmallConsumptionException) {
            showReadyState(appWidgetManager, appWidgetId, views)
            // Error code "713" replaces the whole layout with the configuration prompt. Every
            // change made to the previous views is dropped.
            if (exc.errorCode == "713") {
                // Show the view to set the widget configuration.
                views = RemoteViews(
                    context.packageName,
                    R.layout.small_widget_configure
                )
                // Set up the onClick for reconfiguration.
                setConfigureClickIntent(context, views, appWidgetId)
                // Clearing the pending flag makes every later run take the configuration-prompt
                // branch near the top, until the flag is set again elsewhere.
                prefs.setPendingWidgetId(appWidgetId, false)
            } else {
                showErrorMessage(views, exc.displayMessage)
                // A message starting with "000" shows the info icon instead of the text. This has
                // to come after showErrorMessage, which hides the icon and shows the text.
                if (exc.displayMessage.startsWith("000")) {
                    views.setViewVisibility(R.id.small_widget_more_info, View.VISIBLE)
                    views.setViewVisibility(R.id.small_widget_tvMessageError, View.GONE)
                    setMoreInfoClickIntent(context, views, misdn, appWidgetId)
                }
            }
        }
        // This runs after both the success path and a handled error. In the "713" case these
        // intents are attached to the configuration layout.
        setConsumptionClickIntent(context, views, misdn, appWidgetId)
        setRefreshClickIntent(context, views, appWidgetId)
        // Update the widget with the corresponding data.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}

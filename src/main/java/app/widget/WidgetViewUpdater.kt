package app.widget

import melbelia.R

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import app.model2.LoginModel
import app.widget.data.WidgetDataRepository
import app.widget2.WidgetPrefs
import billing.consumption.ConsumptionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melbelia.presentation.features.MainActivity
import melbelia.widget.model.ConsumptionException
import melbelia.widget.model.MediumConsumptionException
import melbelia.widget.ui.MediumWidget
import melbelia.widget.ui.MediumWidgetConfigureActivity
import melbelia.widget.ui.adapters.RateListAppWidgetMediumService
import usage.currentTimeDayMonth
import usage.hashMsisdn
import usage.isNetworkAvailable
import usage.hideWidgetSpinner
import usage.showWidgetSpinner

object WidgetViewUpdater {
    /**
     * Thin wrapper over bindRateList, kept so updateWidget reads as a sequence of high-level
     * steps.
     */
    fun setupRateList(views: RemoteViews, context: Context, appWidgetId: Int, consumption: ConsumptionModel, prefs: WidgetPrefs) {
        bindRateList(views, context, appWidgetId, consumption, prefs)
    }

    fun showMessage(views: RemoteViews, message: String) {
        showMessageLayout(views, message)
    }

    fun setHeaderText(views: RemoteViews, text: String): RemoteViews = setHeaderTextView(views, text)

    fun bindConsumption(context: Context, views: RemoteViews, misdn: String, appWidgetId: Int) {
        setConsumptionClick(context, views, misdn, appWidgetId)
    }

    fun bindOpenApp(context: Context, views: RemoteViews, appWidgetId: Int) {
        setOpenAppClick(context, views, appWidgetId)
    }

    fun bindRefresh(context: Context, views: RemoteViews, appWidgetId: Int) {
        setRefreshClick(context, views, appWidgetId)
    }

    fun bindMoreInfo(context: Context, views: RemoteViews, misdn: String, appWidgetId: Int) {
        setMoreInfoClick(context, views, misdn, appWidgetId)
    }

    fun bindConfigure(context: Context, views: RemoteViews, appWidgetId: Int) {
        setConfigureClick(context, views, appWidgetId)
    }

    /**
     * Switches the widget from message mode to list mode, the reverse of showMessageLayout. It
     * connects rateListLv to the remote adapter service and registers the item-click template.
     */
    fun bindRateList(views: RemoteViews, context: Context, appWidgetId: Int, consumption: ConsumptionModel, prefs: WidgetPrefs) {
        views.setViewVisibility(R.id.rateTxtError, View.GONE)
        views.setViewVisibility(R.id.rateListLv, View.VISIBLE)

        val misdn = prefs.getMisdn(appWidgetId)

        val svcIntent = Intent(context, RateListAppWidgetMediumService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The data URI embeds the widget id, the number and the current time, so each call
            // produces an intent that is not filter-equal to earlier ones. Extras alone are
            // ignored when intents are compared, so the data URI is what makes them distinct.
            data = Uri.parse("melbelia://widget/$appWidgetId/$misdn/rate_medium/${System.currentTimeMillis()}")
        }

        val svcPendingIntent: PendingIntent = PendingIntent.getBroadcast(context, appWidgetId, svcIntent, PendingIntent.FLAG_IMMUTABLE)

        views.apply {
            setRemoteAdapter(R.id.rateListLv, svcIntent)
            setPendingIntentTemplate(R.id.rateListLv, svcPendingIntent)
        }

        // Item clicks are broadcast to MediumWidget with this action, and each list row supplies a
        // fill-in intent that is merged into this template.
        val clickIntent = Intent(context, MediumWidget::class.java).apply {
            action = "widget_intent_on_item_click"
        }
        // Setting the data to the intent's own URI form gives the template a unique identity that
        // includes its action and component.
        clickIntent.data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME))

        // FLAG_MUTABLE is required because a list item's fill-in intent can only be merged into a
        // mutable template PendingIntent.
        views.setPendingIntentTemplate(R.id.rateListLv, PendingIntent.getBroadcast(context, appWidgetId, clickIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    }

    /**
     * Swaps the list for the error text and always hides the more-info button. Callers that want
     * the button must make it visible again after this call, as the offline and "000" paths do.
     */
    fun showMessageLayout(views: RemoteViews, message: String) {
        with(views) {
            setTextViewText(R.id.txtErrorMessage, message)
            setViewVisibility(R.id.rateListLv, View.GONE)
            setViewVisibility(R.id.rateTxtError, View.VISIBLE)
            setViewVisibility(R.id.btnMoreInfo, View.GONE)
        }
    }

    /**
     * Returns the same RemoteViews instance so the call can be chained.
     */
    fun setHeaderTextView(views: RemoteViews, text: String): RemoteViews {
        views.setTextViewText(R.id.contWidgetDate, text)
        return views
    }

    fun setConsumptionClick(context: Context, views: RemoteViews, misdn: String, appWidgetId: Int) {
        // The request code mixes the widget id and the number, so two widgets, or one widget with
        // a different number, do not overwrite each other's PendingIntent. With
        // FLAG_UPDATE_CURRENT, a matching one has its extras replaced.
        val requestCode = hashMsisdn(appWidgetId, misdn)
        val intentOpenAppConsumption = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("widget_intent_consumption", true)
            putExtra("widget_intent_msisdn", misdn)
        }
        val consumptionPendingIntent = PendingIntent.getActivity(context, requestCode, intentOpenAppConsumption, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.contInfoFooter, consumptionPendingIntent)
    }

    fun setOpenAppClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        // A plain launch of MainActivity with no extras, keyed by the widget id and attached to
        // the header.
        val openAppPendingIntent = PendingIntent.getActivity(context, appWidgetId, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.contWidgetHeader, openAppPendingIntent)
    }

    /**
     * One broadcast PendingIntent is shared by the reload button, the info header and the error
     * text, so tapping any of them asks MediumWidget to refresh this widget id.
     */
    fun setRefreshClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        val refreshIntent = Intent(context, MediumWidget::class.java).apply {
            action = "melbelia.widget.ui.REFRESH_WIDGET"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        val refreshPendingIntent: PendingIntent = run {
            PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        views.apply {
            setOnClickPendingIntent(R.id.btnReload, refreshPendingIntent)
            setOnClickPendingIntent(R.id.contInfoHeader, refreshPendingIntent)
            setOnClickPendingIntent(R.id.rateTxtError, refreshPendingIntent)
        }
    }

    /**
     * Unlike setConsumptionClick, this intent carries only a flag and no number extra.
     */
    fun setMoreInfoClick(context: Context, views: RemoteViews, misdn: String, appWidgetId: Int) {
        val requestCode = hashMsisdn(appWidgetId, misdn) + 1000 // Para diferenciar de consumption
        val intentMoreInfo = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("widget_intent_more_info", true)
        }
        val moreInfoPendingIntent = PendingIntent.getActivity(
            context, requestCode, intentMoreInfo,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btnMoreInfo, moreInfoPendingIntent)
    }

    /**
     * Attached to btnRefresh, despite that id's name; it opens the configure activity for this
     * widget id using the standard configure action.
     */
    fun setConfigureClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        val intentConfigure = Intent(context, MediumWidgetConfigureActivity::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntentConfigure = PendingIntent.getActivity(
            context, appWidgetId, intentConfigure,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btnRefresh, pendingIntentConfigure)
    }

    /**
     * Returns at once; all work, including every updateAppWidget call, happens later in the
     * launched coroutine. Outcomes: state_a when not logged in, state_c when not flagged as
     * pending or on error 713, otherwise state_b with a list or a message.
     */
    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        widgetUsesCases: WidgetDataRepository,
        prefs: WidgetPrefs
    ) {
        var views = RemoteViews(context.packageName, R.layout.widget_medium_state_b)
        // Runs on Dispatchers.Default so the repository and network checks do not block the
        // caller.
        CoroutineScope(Dispatchers.Default).launch {
            val loginModel = LoginModel(widgetUsesCases.isUserLogged(), "")
            // The login result is wrapped in a LoginModel with an empty second value; only isLogin
            // is read here.
            if (!loginModel.isLogin) {
                views = RemoteViews(context.packageName, R.layout.widget_medium_state_a)
                bindOpenApp(context, views, appWidgetId)
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return@launch
            }
            // A widget whose id is not flagged as pending gets the configure layout and nothing
            // else.
            if (!prefs.isPendingWidgetId(appWidgetId)) {
                views = RemoteViews(context.packageName, R.layout.widget_medium_state_c)
                bindConfigure(context, views, appWidgetId)
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return@launch
            }
            views = RemoteViews(context.packageName, R.layout.widget_medium_state_b)
            val billCycleType = prefs.getBillCycleType(appWidgetId)
            var misdn = prefs.getMisdn(appWidgetId)
            val payType = prefs.getPayType(appWidgetId)
            val registerDate = prefs.getRegisterDate(appWidgetId)
            // The placeholder is replaced by the current day and month on success, or by the
            // error's display message on failure.
            var title = "notUpdated!!!"
            // Offline path: shows the no-internet message, binds the footer, refresh and more-info
            // clicks, and re-shows btnMoreInfo because showMessage hid it. It then returns without
            // fetching.
            if (!context.isNetworkAvailable()) {
                hideWidgetSpinner(appWidgetManager, appWidgetId, views)
                showMessage(views, context.getString(R.string.default_no_internet_error_client))
                bindConsumption(context, views, misdn, appWidgetId)
                bindRefresh(context, views, appWidgetId)
                bindMoreInfo(context, views, misdn, appWidgetId)
                views.setViewVisibility(R.id.btnMoreInfo, View.VISIBLE)
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return@launch
            }
            var errorException: MediumConsumptionException? = null
            try {
                showWidgetSpinner(appWidgetManager, appWidgetId, views)
                // The stored model is reused and only the listed fields are overwritten from the
                // fresh fetch, so any other fields keep their saved values. When nothing is
                // stored, a new ConsumptionModel is used.
                var model = prefs.loadWidgetData(appWidgetId)
                if (model == null) {
                    model = ConsumptionModel()
                }
                val consumptionModel = widgetUsesCases.getConsumption(billCycleType, misdn, payType, registerDate, context)
                model.balance = consumptionModel.balance
                model.charge_total_bundles = consumptionModel.charge_total_bundles
                model.end_date = consumptionModel.end_date
                model.extra_bundles = consumptionModel.extra_bundles
                model.product_description = consumptionModel.product_description
                model.product_name = consumptionModel.product_name
                model.rate_bundles = consumptionModel.rate_bundles
                model.additional_roaming_consumption = consumptionModel.additional_roaming_consumption
                model.additional_consumption = consumptionModel.additional_consumption
                model.start_date = consumptionModel.start_date
                hideWidgetSpinner(appWidgetManager, appWidgetId, views)
                // Tells the list's remote adapter that rateListLv must reload its rows for this
                // widget.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.rateListLv)
                prefs.saveWidgetData(appWidgetId, model)
                title = currentTimeDayMonth()
                // Only bundles whose unitType is exactly "BYTES" count. A null rate_bundles, null
                // data or no byte bundles all lead to the generic error message, and the header
                // date is then not set.
                val rateBundles = model.rate_bundles?.data?.filter { it.unitType == "BYTES" }
                if (!rateBundles.isNullOrEmpty()) {
                    setupRateList(views, context, appWidgetId, model, prefs)
                    setHeaderText(views, title)
                } else {
                    showMessage(views, context.getString(R.string.default_unknow_error_client))
                }
            } catch (ex: ConsumptionException) {
                // The plain ConsumptionException is wrapped so both exception types take the same
                // error handling below. Other exception types are not caught here.
                errorException = MediumConsumptionException(context, "Error: $ex")
            } catch (ex: MediumConsumptionException) {
                errorException = ex
            }
            if (errorException != null) {
                hideWidgetSpinner(appWidgetManager, appWidgetId, views)
                // Error code 713 sends the widget back to its configuration state
                if (errorException.errorCode == "713") {
                    views = RemoteViews(context.packageName, R.layout.widget_medium_state_c)
                    bindConfigure(context, views, appWidgetId)
                    // Clearing the pending flag means later calls to updateWidget stop at the
                    // isPendingWidgetId check and show the configure layout again.
                    prefs.setPendingWidgetId(appWidgetId, false)
                } else {
                    title = errorException.displayMessage
                    showMessage(views, title)
                    // The more-info button is shown only when the display message contains "000".
                    // For any other message it stays hidden by showMessage.
                    if (title.contains("000")) {
                        views.setViewVisibility(R.id.btnMoreInfo, View.VISIBLE)
                        bindMoreInfo(context, views, misdn, appWidgetId)
                    }
                }
            }
            // Reached after success and after either error branch, including the 713 configure
            // layout. The footer and refresh clicks are bound just before the views are pushed.
            bindConsumption(context, views, misdn, appWidgetId)
            bindRefresh(context, views, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

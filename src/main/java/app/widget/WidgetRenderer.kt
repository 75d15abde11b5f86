/*
 * Builds the RemoteViews for a home-screen widget that shows a subscriber's consumption, and
 * pushes them through AppWidgetManager. updateWidget drives the flow on an IO coroutine. It picks
 * one of three layouts: open-app when logged out, configure when the widget is not set up, or the
 * main layout. In the main layout it shows either a network error or fresh data fetched through
 * WidgetDataRepository. Fresh data is merged into the model cached in WidgetPrefs, saved, and
 * rendered by the bind helpers for balance, product text and the tabbed lists. The tab number
 * stored in WidgetPrefs chooses which of the three list views is visible.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model2.LoginModel
import app.consumption.ConsumptionMapper
import billing.consumption.ConsumptionModel
import melbelia.R
import melbelia.presentation.features.MainActivity
import melbelia.widget.model.ConsumptionException
import melbelia.widget.ui.Widget
import melbelia.widget.ui.WidgetConfigureActivity
import melbelia.widget.ui.adapters.AdditionalListAppWidgetService
import melbelia.widget.ui.adapters.ExtraListAppWidgetService
import melbelia.widget.ui.adapters.RateListAppWidgetService
import app.widget2.WidgetPrefs
import usage.currentDateTime
import usage.filterTypeRateRest
import usage.hashMsisdn
import usage.hideWidgetSpinner
import usage.isNetworkAvailable
import usage.rateTypeLabel
import usage.showWidgetSpinner
import usage.splitPriceParts
import app.widget.data.WidgetDataRepository

/**
 * Maneja la renderización de RemoteViews para todos los estados del widget.
 */
object WidgetRenderer {

    fun setupListView(
        views: RemoteViews,
        context: Context,
        appWidgetId: Int,
        consumption: ConsumptionModel,
        prefs: WidgetPrefs
    ) {
        bindConsumptionList(views, context, appWidgetId, consumption, prefs)
    }

    fun showError(views: RemoteViews, message: String) {
        showErrorMessage(views, message)
    }

    /**
     * Returns the same RemoteViews instance it was given, after mutating it, so callers may ignore
     * the result.
     */
    fun bindBalanceSummary(views: RemoteViews, consumption: ConsumptionModel, context: Context): RemoteViews {
        return bindBalanceText(views, consumption, context)
    }

    fun bindProductDetails(views: RemoteViews, consumption: ConsumptionModel, context: Context, lastUpdate: String): RemoteViews {
        return bindProductText(views, consumption, context, lastUpdate)
    }

    /**
     * misdn is used only to derive the PendingIntent request code and as an extra for
     * MainActivity.
     */
    fun bindMainActivityClick(context: Context, views: RemoteViews, misdn: String, appWidgetId: Int) {
        setMainActivityClick(context, views, misdn, appWidgetId)
    }

    fun bindOpenAppClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        setOpenAppClick(context, views, appWidgetId)
    }

    fun bindRefreshClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        setRefreshClick(context, views, appWidgetId)
    }

    fun bindTabClicks(context: Context, views: RemoteViews, appWidgetId: Int, prefs: WidgetPrefs) {
        setTabClicks(context, views, appWidgetId, prefs)
    }

    fun bindMoreInfoClick(context: Context, views: RemoteViews, misdn: String, appWidgetId: Int) {
        setMoreInfoClick(context, views, misdn, appWidgetId)
    }

    fun bindConfigureClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        setConfigureClick(context, views, appWidgetId)
    }

    // ---- Decimal part ----
    fun formatDecimalPart(wholePart: String, decimalPart: String): String {
        // Turns the decimal string into its displayed form. Zero decimals give an empty string. A
        // zero whole part keeps the decimals unchanged ("0","05" gives "05"). Otherwise one
        // trailing zero is dropped ("12","50" gives "5"; "12","07" gives "07"). The callers in
        // this object check for "0"/"00" before calling, so from them only the last three branches
        // are reached.
        return when {
            wholePart == "0" && (decimalPart == "0" || decimalPart == "00") -> ""
            wholePart == "0" -> {
                decimalPart
            }
            decimalPart == "0" || decimalPart == "00" -> ""
            // decimalPart must parse as an Int here; a non-numeric string makes toInt throw
            // NumberFormatException. Example: "30" gives 30 % 10 == 0, so the result is 30 / 10 =
            // 3, shown as "3".
            decimalPart.toInt() % 10 == 0 -> {
                (decimalPart.toInt() / 10).toString()
            }
            else -> decimalPart
        }
    }

    /**
     * Shows the tab stored for this widget and hides the others. Each tab sets the header total
     * and binds its list view to its RemoteViewsService. Each tab branch repeats one fixed order:
     * hide the error panel, show its header block, colour the three tab labels, swap the tab
     * background, show one list view, then fill the header text and the total. consumption is read
     * only for totals and item counts; the list rows come from the adapter services.
     */
    fun bindConsumptionList(
        views: RemoteViews,
        context: Context,
        appWidgetId: Int,
        consumption: ConsumptionModel,
        prefs: WidgetPrefs
    ) {
        // The mapped lists are used here only for their sizes, to decide whether the wider tab
        // image is shown.
        val consumptionMapper = ConsumptionMapper
        val rateBundlesList = consumptionMapper.toRateBundleItems(consumption)
        val extraBundlesList = consumptionMapper.toExtraBundleItems(consumption)
        val selectedTab = ContextCompat.getColor(context, R.color.sea_blue)
        val unselectedTab = ContextCompat.getColor(context, R.color.french_gray)
        val rateLabel = context.getString(R.string.rate)
        val extraLabel = context.getString(R.string.extras)
        val additionalLabel = context.getString(R.string.menu_additional)

        // The tab numbers 1, 2 and 3 match the tabIndex values set in setTabClicks. Any other
        // stored value, including one never set, falls to the rate tab in the else branch.
        when (prefs.getSelectedTab(appWidgetId)) {
            1 -> {
                // RATE BUNDLES TAB
                views.setViewVisibility(R.id.ll_widget_error, View.GONE)
                // Exactly one of ll_tab_rate, ll_tab_extra and ll_tab_item is left VISIBLE. The
                // same holds for the three list views, so switching tabs never leaves two lists
                // shown.
                views.setViewVisibility(R.id.ll_tab_rate, View.VISIBLE)
                views.setViewVisibility(R.id.ll_tab_extra, View.GONE)
                views.setViewVisibility(R.id.ll_tab_item, View.GONE)
                views.setTextColor(R.id.tv_tab_1, selectedTab)
                views.setTextColor(R.id.tv_tab_2, unselectedTab)
                views.setTextColor(R.id.tv_tab_3, unselectedTab)
                views.setImageViewResource(R.id.iv_tab, R.drawable.tab_balance_consumption_bundles_white_border)
                views.setViewVisibility(R.id.lv_products_consumption_rate, View.VISIBLE)
                views.setViewVisibility(R.id.lv_products_consumption, View.GONE)
                views.setViewVisibility(R.id.lv_products_consumption_item, View.GONE)
                views.setTextViewText(R.id.tv_rate_bundles, rateLabel)
                // The iv_tab_wider image appears only when the tab has more than five items; five
                // or fewer gives INVISIBLE. INVISIBLE keeps its space in the layout, so the header
                // does not shift.
                if (rateBundlesList.size > 5) {
                    views.setViewVisibility(R.id.iv_tab_wider, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.iv_tab_wider, View.INVISIBLE)
                }
                // A missing rate_bundles block counts as a total of 0.0 rather than skipping the
                // header.
                val rateTotal = consumption.rate_bundles?.total ?: 0.0
                val ratePrice = splitPriceParts(rateTotal)
                val ratePart = ratePrice.first
                val rateDecPart = ratePrice.second
                views.setTextViewText(R.id.tv_balance_value, ratePart)
                // Zero decimals clear tv_decimals. Otherwise a comma is prepended, so parts
                // ("12","50") display as "12" and ",5".
                if (rateDecPart == "0" || rateDecPart == "00") {
                    views.setTextViewText(R.id.tv_decimals, "")
                } else {
                    views.setTextViewText(R.id.tv_decimals, "," + formatDecimalPart(ratePart, rateDecPart))
                }
                // RemoteViews adapters are matched by Intent equality, which ignores extras. The
                // data URI therefore carries the widget id, the misdn and the current time, so
                // each widget, tab and refresh gets its own adapter instead of reusing a cached
                // one.
                val rateIntent = Intent(context, RateListAppWidgetService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    data = Uri.parse(
                        "carrierapp://widget/$appWidgetId/${prefs.getMisdn(appWidgetId)}/rate/${System.currentTimeMillis()}"
                    )
                }
                val rateBrdIntent = PendingIntent.getBroadcast(
                    context, appWidgetId, rateIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                views.setRemoteAdapter(R.id.lv_products_consumption_rate, rateIntent)
                views.setPendingIntentTemplate(R.id.lv_products_consumption_rate, rateBrdIntent)
                // Template intent for row clicks, routed to the Widget receiver with the
                // item-click action. Its data is its own URI form, so it stays distinct per
                // component and action.
                val rateItemClick = Intent(context, Widget::class.java).apply {
                    action = "widget_intent_on_item_click"
                    data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                }
                // FLAG_MUTABLE lets the fill-in intent of each clicked row be merged into this
                // template. FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with the same
                // request code.
                val rateItemPending = PendingIntent.getBroadcast(
                    context, appWidgetId, rateItemClick,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setPendingIntentTemplate(R.id.lv_products_consumption_rate, rateItemPending)
            }
            // Same steps as the rate tab, but for extra bundles, using lv_products_consumption and
            // ExtraListAppWidgetService.
            2 -> {
                // EXTRA BUNDLES TAB
                views.setViewVisibility(R.id.ll_widget_error, View.GONE)
                views.setViewVisibility(R.id.ll_tab_extra, View.VISIBLE)
                views.setViewVisibility(R.id.ll_tab_rate, View.GONE)
                views.setViewVisibility(R.id.ll_tab_item, View.GONE)
                views.setTextColor(R.id.tv_tab_2, selectedTab)
                views.setTextColor(R.id.tv_tab_3, unselectedTab)
                views.setTextColor(R.id.tv_tab_1, unselectedTab)
                views.setImageViewResource(R.id.iv_tab, R.drawable.tab_balance_consumption_extra_white_border)
                views.setViewVisibility(R.id.lv_products_consumption_rate, View.GONE)
                views.setViewVisibility(R.id.lv_products_consumption, View.VISIBLE)
                views.setViewVisibility(R.id.lv_products_consumption_item, View.GONE)
                views.setTextViewText(R.id.tv_rate_bundles, extraLabel)
                if (extraBundlesList.size > 5) {
                    views.setViewVisibility(R.id.iv_tab_wider, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.iv_tab_wider, View.INVISIBLE)
                }
                // A null extra_bundles block gives 0.0, so the header then shows the zero case
                // with empty decimals.
                val total = consumption.extra_bundles?.total ?: 0.0
                val priceParts = splitPriceParts(total)
                val intPart = priceParts.first
                val decPart = priceParts.second
                views.setTextViewText(R.id.tv_balance_value, intPart)
                if (decPart == "0" || decPart == "00") {
                    views.setTextViewText(R.id.tv_decimals, "")
                } else {
                    views.setTextViewText(R.id.tv_decimals, "," + formatDecimalPart(intPart, decPart))
                }
                val extraIntent = Intent(context, ExtraListAppWidgetService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    data = Uri.parse(
                        "carrierapp://widget/$appWidgetId/${prefs.getMisdn(appWidgetId)}/extra/${System.currentTimeMillis()}"
                    )
                }
                val extraBrdIntent = PendingIntent.getBroadcast(
                    context, appWidgetId, extraIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                views.setRemoteAdapter(R.id.lv_products_consumption, extraIntent)
                views.setPendingIntentTemplate(R.id.lv_products_consumption, extraBrdIntent)
                val extraItemClick = Intent(context, Widget::class.java).apply {
                    action = "widget_intent_on_item_click"
                    data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                }
                val extraItemPending = PendingIntent.getBroadcast(
                    context, appWidgetId, extraItemClick,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setPendingIntentTemplate(R.id.lv_products_consumption, extraItemPending)
            }
            // Additional tab, using lv_products_consumption_item and
            // AdditionalListAppWidgetService.
            3 -> {
                // ADDITIONAL BUNDLES TAB
                views.setViewVisibility(R.id.ll_widget_error, View.GONE)
                views.setViewVisibility(R.id.ll_tab_item, View.VISIBLE)
                views.setViewVisibility(R.id.ll_tab_extra, View.GONE)
                views.setViewVisibility(R.id.ll_tab_rate, View.GONE)
                views.setTextColor(R.id.tv_tab_3, selectedTab)
                views.setTextColor(R.id.tv_tab_2, unselectedTab)
                views.setTextColor(R.id.tv_tab_1, unselectedTab)
                views.setImageViewResource(R.id.iv_tab, R.drawable.tab_balance_consumption_additional_white_border)
                views.setViewVisibility(R.id.lv_products_consumption_rate, View.GONE)
                views.setViewVisibility(R.id.lv_products_consumption, View.GONE)
                views.setViewVisibility(R.id.lv_products_consumption_item, View.VISIBLE)
                views.setTextViewText(R.id.tv_rate_bundles, additionalLabel)
                // This tab never shows the wider image, whatever its item count.
                views.setViewVisibility(R.id.iv_tab_wider, View.INVISIBLE)
                val additionalTotal = consumption.additional_consumption?.total ?: 0.0
                val roamingTotal = consumption.additional_roaming_consumption?.total ?: 0.0
                // The header total is the sum of the two additional blocks; for example, 3.25 +
                // 1.5 gives 4.75 before splitting. Either block missing counts as 0.0.
                val combined = additionalTotal + roamingTotal
                val priceParts = splitPriceParts(combined)
                val intPart = priceParts.first
                val decPart = priceParts.second
                views.setTextViewText(R.id.tv_balance_value, intPart)
                if (decPart == "0" || decPart == "00") {
                    views.setTextViewText(R.id.tv_decimals, "")
                } else {
                    views.setTextViewText(R.id.tv_decimals, "," + formatDecimalPart(intPart, decPart))
                }
                val addIntent = Intent(context, AdditionalListAppWidgetService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    // The path segment "additional" and the timestamp keep this adapter intent
                    // distinct from the other tabs and from earlier binds.
                    data = Uri.parse(
                        "carrierapp://widget/$appWidgetId/${prefs.getMisdn(appWidgetId)}/additional/${System.currentTimeMillis()}"
                    )
                }
                val addBrdIntent = PendingIntent.getBroadcast(
                    context, appWidgetId, addIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                views.setRemoteAdapter(R.id.lv_products_consumption_item, addIntent)
                views.setPendingIntentTemplate(R.id.lv_products_consumption_item, addBrdIntent)
                val addItemClick = Intent(context, Widget::class.java).apply {
                    action = "widget_intent_on_item_click"
                    data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                }
                val addItemPending = PendingIntent.getBroadcast(
                    context, appWidgetId, addItemClick,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setPendingIntentTemplate(R.id.lv_products_consumption_item, addItemPending)
            }
            else -> {
                // RATE BUNDLES TAB (default)
                views.setViewVisibility(R.id.ll_widget_error, View.GONE)
                views.setViewVisibility(R.id.ll_tab_rate, View.VISIBLE)
                views.setViewVisibility(R.id.ll_tab_extra, View.GONE)
                views.setViewVisibility(R.id.ll_tab_item, View.GONE)
                views.setTextColor(R.id.tv_tab_1, selectedTab)
                views.setTextColor(R.id.tv_tab_2, unselectedTab)
                views.setTextColor(R.id.tv_tab_3, unselectedTab)
                views.setImageViewResource(R.id.iv_tab, R.drawable.tab_balance_consumption_bundles_white_border)
                views.setViewVisibility(R.id.lv_products_consumption_rate, View.VISIBLE)
                views.setViewVisibility(R.id.lv_products_consumption, View.GONE)
                views.setViewVisibility(R.id.lv_products_consumption_item, View.GONE)
                views.setTextViewText(R.id.tv_rate_bundles, rateLabel)
                if (rateBundlesList.size > 5) {
                    views.setViewVisibility(R.id.iv_tab_wider, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.iv_tab_wider, View.INVISIBLE)
                }
                val rateTotal = consumption.rate_bundles?.total ?: 0.0
                val ratePrice = splitPriceParts(rateTotal)
                val ratePart = ratePrice.first
                val rateDecPart = ratePrice.second
                views.setTextViewText(R.id.tv_balance_value, ratePart)
                if (rateDecPart == "0" || rateDecPart == "00") {
                    views.setTextViewText(R.id.tv_decimals, "")
                } else {
                    views.setTextViewText(R.id.tv_decimals, "," + formatDecimalPart(ratePart, rateDecPart))
                }
                val rateIntent = Intent(context, RateListAppWidgetService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    // Here the data URI is the intent's own URI form, which encodes its component
                    // and the widget-id extra. It has no timestamp or misdn, so it is the same on
                    // every bind for a given widget.
                    data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                }
                val rateBrdIntent = PendingIntent.getBroadcast(
                    context, appWidgetId, rateIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                views.setRemoteAdapter(R.id.lv_products_consumption_rate, rateIntent)
                views.setPendingIntentTemplate(R.id.lv_products_consumption_rate, rateBrdIntent)
                val rateItemClick = Intent(context, Widget::class.java).apply {
                    action = "widget_intent_on_item_click"
                    data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                }
                val rateItemPending = PendingIntent.getBroadcast(
                    context, appWidgetId, rateItemClick,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setPendingIntentTemplate(R.id.lv_products_consumption_rate, rateItemPending)
            }
        }
    }

    /**
     * Replaces the list area with the error panel and hides the more-info button. Callers that
     * want the button must set it VISIBLE after this call, as updateWidget does. The tab header
     * blocks are left as they were.
     */
    fun showErrorMessage(views: RemoteViews, message: String) {
        views.setTextViewText(R.id.tv_widget_error, message)
        views.setViewVisibility(R.id.lv_products_consumption_rate, View.GONE)
        views.setViewVisibility(R.id.lv_products_consumption, View.GONE)
        views.setViewVisibility(R.id.lv_products_consumption_item, View.GONE)
        views.setViewVisibility(R.id.ll_widget_error, View.VISIBLE)
        views.setViewVisibility(R.id.bt_more_info, View.GONE)
    }

    /**
     * Chooses the balance figure by product type. For the downstream label it uses
     * charge_total_bundles under the "balance total" caption; for the upstream label it uses
     * balance under "remaining balance". Any other description leaves the caption untouched and
     * shows 0.0.
     */
    fun bindBalanceText(
        views: RemoteViews,
        consumptionData: ConsumptionModel,
        context: Context
    ): RemoteViews {
        // Product description
        val productDescription = consumptionData.product_description?.let {
            rateTypeLabel(it, context)
        }

        var value = 0.0
        // productDescription is nullable. Kotlin's String?.equals returns false for null, so a
        // missing product_description falls through both branches.
        if (productDescription.equals(context.getString(R.string.downstream))) {
            views.setTextViewText(R.id.tv_remaining_balance_label, context.getString(R.string.balance_total))
            value = consumptionData.charge_total_bundles ?: 0.0
        } else if (productDescription.equals(context.getString(R.string.upstream))) {
            views.setTextViewText(R.id.tv_remaining_balance_label, context.getString(R.string.remaining_balance))
            value = consumptionData.balance ?: 0.0
        }

        // The split follows the same zero-decimal rule as the tab headers: "0"/"00" clears the
        // decimal view, and anything else gets a comma prefix and formatDecimalPart.
        val pair = splitPriceParts(value)
        var money = pair.first
        val decimal = pair.second
        views.setTextViewText(R.id.tv_euro_value, money)

        if (decimal != "0" && decimal != "00") {
            views.setTextViewText(R.id.tv_euro_value_decimals, ",${formatDecimalPart(money, decimal)}")
        } else {
            views.setTextViewText(R.id.tv_euro_value_decimals, "")
        }

        return views
    }

    /**
     * Fills the last-update text, the tariff title and the tariff detail line. A null product_name
     * or product_description is written into the title template as the literal text "null", since
     * Kotlin string templates print null that way.
     */
    fun bindProductText(
        views: RemoteViews,
        consumptionData: ConsumptionModel,
        context: Context,
        dateText: String
    ): RemoteViews {
        views.setTextViewText(R.id.tv_last_update, dateText)
        val productText =
            "${consumptionData.product_name} ${consumptionData.product_description?.let {
                rateTypeLabel(
                    it,
                    context
                )
            }}"
        views.setTextViewText(R.id.tv_tariff_name_vals, productText)

        // The detail line is null when product_description is null, and that null is passed
        // straight to setTextViewText.
        val restDesc = consumptionData.product_description?.let { filterTypeRateRest(context, it) }

        views.setTextViewText(R.id.tv_tariff_detail_vals, restDesc)

        return views
    }

    fun setMainActivityClick(
        context: Context,
        views: RemoteViews,
        misdn: String,
        appWidgetId: Int
    ) {
        // The request code comes from the widget id and the misdn. Distinct numbers keep this
        // PendingIntent from replacing those of other widgets, because differing extras alone do
        // not make PendingIntents distinct.
        val intentIconPendingID = hashMsisdn(appWidgetId, misdn)
        val consumptionIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a non-activity context such as a
            // widget click. CLEAR_TASK makes MainActivity start in a fresh task.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("widget_intent_consumption", true)
            putExtra("widget_intent_msisdn", misdn)
        }
        val consumptionPendingIntent = PendingIntent.getActivity(
            context,
            intentIconPendingID,
            consumptionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Both the product-info text and the tariff block open the same consumption screen.
        val clickableViewIds = listOf(
            R.id.tv_product_info,
            R.id.ll_tariff_info
        )
        clickableViewIds.forEach { viewId ->
            views.setOnClickPendingIntent(viewId, consumptionPendingIntent)
        }
    }

    /**
     * Used only on the logged-out layout. The plain MainActivity intent has no extras, and its
     * request code is the widget id.
     */
    fun setOpenAppClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        val intentOpenApp = PendingIntent.getActivity(
            context,
            appWidgetId,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.bt_open_app, intentOpenApp)
    }

    /**
     * One broadcast to the Widget receiver with the refresh action serves two targets. Both the
     * gear button and the error panel trigger it, so tapping an error shown by showErrorMessage
     * retries the update.
     */
    fun setRefreshClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        val refreshClickIntent = Intent(context, Widget::class.java).apply {
            action = "melbelia.widget.ui.REFRESH_WIDGET"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        val refreshClickPendingIntent = PendingIntent.getBroadcast(
            context,
            appWidgetId,
            refreshClickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.bt_gear_top, refreshClickPendingIntent)
        views.setOnClickPendingIntent(R.id.ll_widget_error, refreshClickPendingIntent)
    }

    fun setTabClicks(context: Context, views: RemoteViews, appWidgetId: Int, prefs: WidgetPrefs) {
        // Request codes are widgetId*10 plus the tab number; for widget 7 they are 71, 72 and 73.
        // The three tab broadcasts share component and action and differ only in extras, so
        // without separate codes FLAG_UPDATE_CURRENT would make all tabs carry the last tabIndex.
        val idBase = appWidgetId * 10

        val idRateBundles = idBase + 1
        val intentRate = Intent(context, Widget::class.java).apply {
            action = "melbelia.widget.ui.TAB_CLICKED"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The tabIndex values 1 to 3 are the same numbers bindConsumptionList switches on
            // after they are stored in prefs.
            putExtra("tabIndex", 1)
        }
        val pendingRate = PendingIntent.getBroadcast(
            context,
            idRateBundles,
            intentRate,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.layout_tab_1, pendingRate)

        val idExtraBundles = idBase + 2
        val intentExtra = Intent(context, Widget::class.java).apply {
            action = "melbelia.widget.ui.TAB_CLICKED"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("tabIndex", 2)
        }
        val pendingExtra = PendingIntent.getBroadcast(
            context,
            idExtraBundles,
            intentExtra,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.layout_tab_2, pendingExtra)

        val idAdditional = idBase + 3
        val intentAdditional = Intent(context, Widget::class.java).apply {
            action = "melbelia.widget.ui.TAB_CLICKED"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("tabIndex", 3)
        }
        val pendingAdditional = PendingIntent.getBroadcast(
            context,
            idAdditional,
            intentAdditional,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.layout_tab_3, pendingAdditional)
    }

    fun setMoreInfoClick(
        context: Context,
        views: RemoteViews,
        misdn: String,
        appWidgetId: Int
    ) {
        // Adding 1000 separates this code from the one setMainActivityClick derives from the same
        // hash. Both target MainActivity, and only the request code keeps the two clicks from
        // sharing one PendingIntent.
        val moreInfoPendingID = hashMsisdn(appWidgetId, misdn) + 1000

        val moreInfoIntent = Intent(context, MainActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("widget_intent_more_info", true)
        }
        val moreInfoPendingIntent = PendingIntent.getActivity(
            context,
            moreInfoPendingID,
            moreInfoIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.bt_more_info, moreInfoPendingIntent)
    }

    /**
     * Opens the configure activity with the standard configure action and widget-id extra. It is
     * bound on the config layout and after error code 713.
     */
    fun setConfigureClick(context: Context, views: RemoteViews, appWidgetId: Int) {
        val intentConfigure = Intent(context, WidgetConfigureActivity::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingConfigureIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            intentConfigure,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.bt_configure, pendingConfigureIntent)
    }

    /**
     * Actualiza un widget individual con sus datos.
     */
    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        widgetUsesCases: WidgetDataRepository,
        prefs: WidgetPrefs
    ) {
        // The work runs on the IO dispatcher in a new scope, so updateWidget returns before any
        // view is pushed. All later updates happen inside the launched block.
        val coroutineScope = CoroutineScope(Dispatchers.IO)

        val packageName = context.packageName
        var remoteViews: RemoteViews
        // This first layout is replaced in every path inside the coroutine before it is pushed.
        remoteViews = RemoteViews(packageName, R.layout.widget_layout)

        coroutineScope.launch {
            // Check login
            var isLogin = widgetUsesCases.isUserLogged()
            val loginModel = LoginModel(isLogin, "")
            if (!loginModel.isLogin) {
                remoteViews = RemoteViews(packageName, R.layout.widget_layout_open_app)
                bindOpenAppClick(context, remoteViews, appWidgetId)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                return@launch
            }

            // Check config
            val appWidgetIdPending = prefs.isPendingWidgetId(appWidgetId)
            // The main layout proceeds only when prefs report this widget id as pending (true).
            // false shows the configure layout and stops here.
            if (!appWidgetIdPending) {
                remoteViews = RemoteViews(packageName, R.layout.widget_layout_config)
                bindConfigureClick(context, remoteViews, appWidgetId)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                return@launch
            }

            // Main widget portion
            remoteViews = RemoteViews(packageName, R.layout.widget_layout)

            // These four values come from prefs for this widget id. They feed the consumption
            // request and the click request codes.
            val billCycleType = prefs.getBillCycleType(appWidgetId)
            val misdn = prefs.getMisdn(appWidgetId)
            val payType = prefs.getPayType(appWidgetId)
            val registerDate = prefs.getRegisterDate(appWidgetId)

            var lastTimeUpdate = "notUpdated!!!"
            // isLogin is reused here to hold network availability. With no network, the cached
            // data is not rendered, only the error panel.
            isLogin = context.isNetworkAvailable()
            if (!isLogin) {
                val errorMessage = context.getString(R.string.network_error)
                showError(remoteViews, errorMessage)

                bindMainActivityClick(context, remoteViews, misdn, appWidgetId)
                bindRefreshClick(context, remoteViews, appWidgetId)
                bindTabClicks(context, remoteViews, appWidgetId, prefs)

                // showError hides bt_more_info, so it is shown again here and wired after that
                // call.
                remoteViews.setViewVisibility(R.id.bt_more_info, View.VISIBLE)
                bindMoreInfoClick(context, remoteViews, misdn, appWidgetId)

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                return@launch
            }

            try {
                showWidgetSpinner(appWidgetManager, appWidgetId, remoteViews)

                // Fresh values are copied into the stored model rather than replacing it, so any
                // field of the stored model not listed below keeps its cached value. With no
                // stored data, a default ConsumptionModel is the base.
                val prevData = prefs.loadWidgetData(appWidgetId) ?: ConsumptionModel()

                val consumption = widgetUsesCases.getConsumption(
                    billCycleType, misdn, payType, registerDate, context
                )

                // Copy consumption values
                prevData.balance = consumption.balance
                prevData.charge_total_bundles = consumption.charge_total_bundles
                prevData.end_date = consumption.end_date
                prevData.extra_bundles = consumption.extra_bundles
                prevData.product_description = consumption.product_description
                prevData.product_name = consumption.product_name
                prevData.rate_bundles = consumption.rate_bundles
                prevData.additional_roaming_consumption = consumption.additional_roaming_consumption
                prevData.additional_consumption = consumption.additional_consumption
                prevData.start_date = consumption.start_date

                hideWidgetSpinner(appWidgetManager, appWidgetId, remoteViews)

                lastTimeUpdate = currentDateTime()

                // Each of the three list views is told its data changed, so its adapter reloads
                // rows whatever tab is shown.
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetId, R.id.lv_products_consumption_rate
                )
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetId, R.id.lv_products_consumption
                )
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetId, R.id.lv_products_consumption_item
                )

                // The merged model is saved before rendering, and the same instance is then passed
                // to all three bind steps.
                prefs.saveWidgetData(appWidgetId, prevData)

                bindProductDetails(remoteViews, prevData, context, lastTimeUpdate)

                setupListView(remoteViews, context, appWidgetId, prevData, prefs)

                bindBalanceSummary(remoteViews, prevData, context)

            } catch (e: ConsumptionException) {
                hideWidgetSpinner(appWidgetManager, appWidgetId, remoteViews)

                // Error code "713" switches to the configure layout and clears the pending flag.
                // The next update then stops at the configuration check until the widget is
                // configured again.
                if (e.errorCode == "713") {
                    remoteViews = RemoteViews(packageName, R.layout.widget_layout_config)
                    bindConfigureClick(context, remoteViews, appWidgetId)
                    prefs.setPendingWidgetId(appWidgetId, false)
                } else {
                    // Other codes keep the main layout with the error panel. The more-info button
                    // appears only when the display message contains "000". Only
                    // ConsumptionException is caught here; any other throwable ends the coroutine
                    // before updateAppWidget runs.
                    showError(remoteViews, e.displayMessage)

                    if (e.displayMessage.contains("000")) {
                        remoteViews.setViewVisibility(R.id.bt_more_info, View.VISIBLE)
                        bindMoreInfoClick(context, remoteViews, misdn, appWidgetId)
                    }
                }
            }

            // These bindings run after both success and caught errors. In the 713 case they are
            // applied to the configure layout that replaced the main one.
            bindMainActivityClick(context, remoteViews, misdn, appWidgetId)
            bindRefreshClick(context, remoteViews, appWidgetId)
            bindTabClicks(context, remoteViews, appWidgetId, prefs)

            // One updateAppWidget call pushes the final layout for the paths that did not return
            // early.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}

/*
 * Builds up to five rows of extra bundles for a widget's collection view, following the same load,
 * map and render flow as the additional-list service. Each row's texts, progress bar and detail
 * line come from bindProductRow, which branches on the unit type and on whether the product is
 * "ACUMULADOS". For those products, buildRolloverText may replace the expiry line with a rollover
 * total, based on the widget's saved payment type and billing cycle. A price, when present, is
 * shown as whole and decimal parts. A position outside the loaded list gives a hidden row instead
 * of an exception.
 */
package melbelia.widget.ui.adapters

import melbelia.R

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import billing.consumption.ConsumptionModel
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.min
import app.consumption.ConsumptionMapper
import app.model2.ExtraModel
import app.widget2.WidgetPrefs
import melbelia.entity.RolloverList
import melbelia.widget.ui.Widget
import usage.convertDateFormatDsMm
import usage.dateForMonthDay
import usage.formatBytes
import usage.formatSecondsInt
import usage.formatSeconds
import usage.formatSpendAndLimitsBytes
import usage.parseMonth
import usage.percentOf
import usage.percentString
import usage.splitPriceParts

class ExtraListAppWidgetService : RemoteViewsService() {

    private var widgetId = 0

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // If the intent has no widget id extra, this is INVALID_APPWIDGET_ID, and the factory then
        // loads data under that id.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        return ExtraListFactory(applicationContext)
    }

    inner class ExtraListFactory(private val context: Context) : RemoteViewsFactory {

        private val repository = WidgetPrefs(context)
        /**
         * Taken from the service once, when onGetViewFactory constructs the factory.
         */
        private val widgetId = this@ExtraListAppWidgetService.widgetId
        private var items: List<ExtraModel> = emptyList()
        private val cachedItems = ArrayList<ExtraModel>()

        override fun onCreate() {
            // A missing saved record becomes a default ConsumptionModel, so mapping always has
            // input.
            val consumption = repository.loadWidgetData(widgetId) ?: ConsumptionModel()
            items = ConsumptionMapper.toExtraBundleItems(consumption)
            cachedItems.clear()
            cachedItems.addAll(items)
        }

        override fun onDestroy() {
            // no-op
        }

        override fun getCount(): Int {
            // At most five rows are shown, whatever the list size.
            return min(items.size, 5)
        }

        /**
         * An index past the end of items is caught below and turned into a hidden row instead of
         * throwing.
         */
        override fun getViewAt(i: Int): RemoteViews? {
            return try {
                val data = items[i]


                val view = RemoteViews(context.packageName, R.layout.widget_item_extra)
                view.setViewVisibility(R.id.item_extra, View.VISIBLE)
                bindProductRow(view, data)

                // With a price, the total-price label and the split price are shown. Without one,
                // the price, decimal and title fields are all set to empty text.
                data.price?.let { priceStr ->
                    view.setTextViewText(R.id.title_extra, context.getString(R.string.total_price))
                    val (price, decimal) = splitPriceParts(priceStr)
                    view.setTextViewText(R.id.price_extra, price)
                    // "0" or "00" hides the fraction; any other decimal is shown with a comma, so
                    // "5" becomes ",5".
                    if (decimal == "0" || decimal == "00") {
                        view.setTextViewText(R.id.decimal_extra, "")
                    } else {
                        view.setTextViewText(R.id.decimal_extra, ",$decimal")
                    }
                } ?: run {
                    view.setTextViewText(R.id.price_extra, "")
                    view.setTextViewText(R.id.decimal_extra, "")
                    view.setTextViewText(R.id.title_extra, "")
                }

                // Carries the widget id and row position, which are merged into the collection's
                // click template.
                val fillIntent = Intent(context, Widget::class.java)
                fillIntent.action = "widget_intent_on_item_click"
                fillIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                fillIntent.putExtra("widget_intent_on_item_click_position", i)
                view.setOnClickFillInIntent(R.id.item_extra, fillIntent)
                view
            } catch (ex: IndexOutOfBoundsException) {

                // Fallback row: the same layout with its root set to GONE, so the slot takes no
                // visible space.
                val view = RemoteViews(context.packageName, R.layout.widget_item_extra)
                view.setViewVisibility(R.id.item_extra, View.GONE)

                return view
            }
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun onDataSetChanged() {
            val consumption = repository.loadWidgetData(widgetId) ?: ConsumptionModel()
            items = ConsumptionMapper.toExtraBundleItems(consumption)
            cachedItems.clear()
            cachedItems.addAll(items)
        }

        /**
         * Always shows the progress bar and hides its dash. For BYTES or SECONDS it fills the
         * category, name, secondary name and a spent/limit line. Other unit types leave those
         * texts unset but still get the progress value and the detail line. The two branches
         * differ only in how details_extra2 is chosen.
         */
        private fun bindProductRow(views: RemoteViews, item: ExtraModel) {
            views.setViewVisibility(R.id.progress_extra, View.VISIBLE)
            views.setViewVisibility(R.id.progress_extra_dash, View.GONE)

            // Calls buildRolloverText first, because its result decides whether the rollover text
            // or the expiry date goes on the second detail line.
            if (item.product_name == "ACUMULADOS") {
                val rollovertv = buildRolloverText(item)
                if (item.unit_type.equals("BYTES")) {
                    views.setTextViewText(R.id.type_extra, item.productDetail?.category.orEmpty())
                    views.setTextViewText(R.id.temp_extra, "${item.productDetail?.name.orEmpty()} ")
                    views.setTextViewText(R.id.current_extra, item.productDetail?.secondaryName.orEmpty())
                    views.setTextViewText(R.id.details_extra1, formatSpendAndLimitsBytes(item.spent, item.limit) + " · " + percentString(item.spent, item.limit))

                } else if (item.unit_type.equals("SECONDS")) {
                    views.setTextViewText(R.id.type_extra, item.productDetail?.category.orEmpty())
                    views.setTextViewText(R.id.temp_extra, "${item.productDetail?.name.orEmpty()} ")
                    views.setTextViewText(R.id.current_extra, item.productDetail?.secondaryName.orEmpty())
                    // Spent time goes through formatSecondsInt and the limit through
                    // formatSeconds, joined by "/" and followed by the percentage.
                    views.setTextViewText(R.id.details_extra1, formatSecondsInt(item.spent) + "/" + formatSeconds(item.limit) + " · " + percentString(item.spent, item.limit))

                }
                // The maximum is 100, so the value from percentOf reads as a percentage; false
                // makes the bar determinate.
                views.setProgressBar(
                    R.id.progress_extra,
                    100,
                    percentOf(item.spent, item.limit),
                    false
                )
                // Any non-null result wins, including an empty string. An empty result shows a
                // visible but blank line rather than the expiry date.
                if (rollovertv != null) {
                    views.setTextViewText(R.id.details_extra2, rollovertv)
                    views.setViewVisibility(R.id.details_extra2, View.VISIBLE)
                } else if (item.expire_time != null && item.expire_time.isNotEmpty()) {
                    views.setTextViewText(R.id.details_extra2, getString(R.string.valid_until) + " " + convertDateFormatDsMm(item.expire_time) + " " + getString(R.string.months))
                    views.setViewVisibility(R.id.details_extra2, View.VISIBLE)
                } else {
                    views.setTextViewText(R.id.details_extra2, "")
                    views.setViewVisibility(R.id.details_extra2, View.GONE)

                }
            } else {
                if (item.unit_type.equals("BYTES")) {
                    views.setTextViewText(R.id.type_extra, item.productDetail?.category.orEmpty())
                    views.setTextViewText(R.id.temp_extra, "${item.productDetail?.name.orEmpty()} ")
                    views.setTextViewText(R.id.current_extra, item.productDetail?.secondaryName.orEmpty())
                    views.setTextViewText(R.id.details_extra1, formatSpendAndLimitsBytes(item.spent, item.limit) + " · " + percentString(item.spent, item.limit))

                } else if (item.unit_type.equals("SECONDS")) {
                    views.setTextViewText(R.id.type_extra, item.productDetail?.category.orEmpty())
                    views.setTextViewText(R.id.temp_extra, "${item.productDetail?.name.orEmpty()} ")
                    views.setTextViewText(R.id.current_extra, item.productDetail?.secondaryName.orEmpty())
                    views.setTextViewText(R.id.details_extra1, formatSecondsInt(item.spent) + "/" + formatSeconds(item.limit) + " · " + percentString(item.spent, item.limit))

                }
                views.setProgressBar(
                    R.id.progress_extra,
                    100,
                    percentOf(item.spent, item.limit),
                    false
                )
                // Non-rollover products can only show the expiry date on the second detail line.
                if (item.expire_time != null && item.expire_time.isNotEmpty()) {
                    views.setTextViewText(R.id.details_extra2, getString(R.string.valid_until) + " " + convertDateFormatDsMm(item.expire_time) + " " + getString(R.string.months))
                    views.setViewVisibility(R.id.details_extra2, View.VISIBLE)
                } else {
                    views.setTextViewText(R.id.details_extra2, "")
                    views.setViewVisibility(R.id.details_extra2, View.GONE)

                }
            }


        }

        /**
         * Returns null when the item has no rollover list or the payment type or billing cycle is
         * not handled. Returns an empty string when the matching total is zero. Otherwise it
         * returns the total formatted as bytes, followed by a label.
         */
        private fun buildRolloverText(item: ExtraModel): String? {
            val paymentType = repository.getPayType(widgetId)
            val billingCycle = repository.getBillCycleType(widgetId)
            val rollovers: List<RolloverList>? = item.rolloverList
            if (rollovers != null) {
                // Calendar.MONTH is zero-based, with January as 0, so rollovers match only if
                // parseMonth returns a month on the same scale.
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val currentMonthList = rollovers.filter { rollover ->
                    val expireTime = rollover.expireTime
                    expireTime != null && parseMonth(expireTime) == currentMonth
                }
                // Null limits count as zero: limits of 500, null and 300 give 800.
                val currentTotal = currentMonthList.sumOf { it.limit ?: 0L }
                // "01" picks the period by billing cycle. "02" always uses the current-month total
                // with the total-rollover label. Any other type yields null.
                return when (paymentType) {
                    "01" -> {
                        when (billingCycle) {
                            // Cycle 1 uses the rollovers expiring in the current calendar month.
                            1 -> {
                                if (currentTotal == 0L) {
                                    ""
                                } else {
                                    "${formatBytes(currentTotal)} ${context.getString(R.string.current_month_rollover)}"
                                }
                            }
                            20 -> {
                                // Billing cycle from the 20th of this month to the 19th of the next one
                                val nextMonth = (currentMonth + 1) % 12
                                val startDate = dateForMonthDay(currentMonth, 20)
                                val endDate = dateForMonthDay(nextMonth, 19)
                                val nextBillCycleList = rollovers.filter { rollover ->
                                    val expireTime = rollover.expireTime
                                    // Inclusive at both ends, using the ordering of the values
                                    // that dateForMonthDay returns.
                                    expireTime != null && expireTime in startDate..endDate
                                }
                                val nextBillCycleTotal = nextBillCycleList.sumOf { it.limit ?: 0L }
                                if (nextBillCycleTotal == 0L) {
                                    ""
                                } else {
                                    "${formatBytes(nextBillCycleTotal)} ${context.getString(R.string.current_month_rollover)}"
                                }
                            }
                            else -> null
                        }
                    }
                    "02" -> {
                        if (currentTotal == 0L) {
                            ""
                        } else {
                            "${formatBytes(currentTotal)} ${context.getString(R.string.total_rollover)}"
                        }
                    }
                    else -> null
                }
            }
            // Reached only when the item has no rollover list.
            return null
        }
    }
}

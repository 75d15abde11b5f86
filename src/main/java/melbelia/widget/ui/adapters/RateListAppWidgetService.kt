/*
 * Supplies the rows of a collection app widget that lists rate bundles for one widget instance.
 * The service records the widget id from the binding intent. Each RateListFactory it returns then
 * loads the saved consumption data for that id through WidgetPrefs, maps it to RateModel items
 * with ConsumptionMapper, and reloads it in onCreate and onDataSetChanged. getViewAt builds one
 * widget_item row per position, choosing the unlimited or the product layout, and attaches a
 * fill-in intent to Widget that carries the widget id and the position. Rollover text for
 * "ACUMULADOS" products also reads the pay type and bill cycle for the same id from WidgetPrefs.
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
import java.util.Calendar
import kotlin.math.min
import app.consumption.ConsumptionMapper
import app.widget2.WidgetPrefs
import app.model2.RateModel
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

/**
 * Each factory copies appWidgetId when it is created and keeps its own rates and items, so it
 * always uses the id from the onGetViewFactory call that created it.
 */
class RateListAppWidgetService : RemoteViewsService() {

    /**
     * Written by every onGetViewFactory call and read only by the factory's field initializer, so
     * it must be set before the factory is constructed, which the order of the two statements
     * below ensures.
     */
    private var appWidgetId: Int = 0

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // With no extra present this is INVALID_APPWIDGET_ID, and the factory then loads under
        // that id; when nothing is stored, the factory falls back to a default ConsumptionModel.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID)
        // The application context supplies the package name for every RemoteViews and the strings
        // in the rollover text; the other strings come from the service's own getString through
        // the inner class.
        return RateListFactory(this.applicationContext)
    }

    /**
     * This is the factory that will provide data to the collection widget.
     */
    inner class RateListFactory constructor(private val context: Context): RemoteViewsFactory {

        /**
         * Store keyed by widget id, read for the widget data here and for the pay type and bill
         * cycle in buildRolloverText.
         */
        private val repository = WidgetPrefs(context)
        private val appWidgetId: Int = this@RateListAppWidgetService.appWidgetId
        /**
         * Mapped list from the last load; items holds the same elements and is the only list that
         * getCount and getViewAt read.
         */
        private var rates: List<RateModel> = emptyList()
        private var items: ArrayList<RateModel> = ArrayList()

        override fun onCreate() {
            // A missing stored model is replaced by a default ConsumptionModel, so the mapper is
            // never handed null.
            val data = repository.loadWidgetData(appWidgetId) ?: ConsumptionModel()
            rates = ConsumptionMapper.toRateBundleItems(data)
            items.clear()
            items.addAll(rates)
        }

        override fun onDataSetChanged() {
            // Same reload as onCreate, so the rows shown after a data change reflect whatever
            // WidgetPrefs holds for this id at that moment.
            val data = repository.loadWidgetData(appWidgetId) ?: ConsumptionModel()
            rates = ConsumptionMapper.toRateBundleItems(data)
            items.clear()
            items.addAll(rates)
        }

        override fun onDestroy() {
        }

        override fun getCount(): Int {
            // With 8 items only positions 0 to 4 are requested; with 3 items the count is 3.
            return min(items.size, 5) // show only first 5 items
        }

        /**
         * A position past the end of items, for example after a reload shrank the list, throws
         * IndexOutOfBoundsException, which the catch turns into a hidden row.
         */
        override fun getViewAt(position: Int): RemoteViews {
            return try {
                val item = items[position]
                // Construct a remote views item based on the app widget item XML file,
                // and set the text based on the position.
                val rv = RemoteViews(context.packageName, R.layout.widget_item)

                // Marked visible explicitly because the fallback row built from the same layout
                // sets this view to GONE.
                rv.setViewVisibility(R.id.layoutWidgetItem, View.VISIBLE)

                // unlimited is nullable, so both null and false go to bindProduct.
                if (item.unlimited == true) {
                    bindUnlimited(rv = rv, item = item)
                } else {
                    bindProduct(rv = rv, item = item)
                }

                // Next, we set a fill-intent which will be used to fill-in the
                // pending intent template, which is set on the
                // collection view.
                val fillInIntent = Intent(context, Widget::class.java).apply {
                    // Widget receives this action, the widget id and the position when the row is
                    // tapped; the host merges these into the pending intent template set on the
                    // collection view.
                    action = "widget_intent_on_item_click"
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        appWidgetId)
                    putExtra("widget_intent_on_item_click_position", position)
                }

                // Make it possible to distinguish the individual on-click
                // action of a given item
                rv.setOnClickFillInIntent(R.id.layoutWidgetItem, fillInIntent)

                return rv
            } catch (e: IndexOutOfBoundsException) {
                // GONE makes the out-of-range slot take no space instead of showing empty layout
                // text.
                RemoteViews(context.packageName, R.layout.widget_item).apply {
                    setViewVisibility(R.id.layoutWidgetItem, View.GONE)
                }
            }
        }

        override fun getLoadingView(): RemoteViews? {
            // You can create a custom loading view (for instance when getViewAt() is slow.)
            // If you return null here, you will get the default loading view.
            return null
        }

        override fun getViewTypeCount(): Int {
            // Normal and fallback rows both inflate widget_item, so one view type is enough.
            return 1
        }

        override fun getItemId(position: Int): Long {
            // Ids are the positions themselves, so with stable ids the host treats a position as
            // the same item across reloads even if its content changed.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        /**
         * Always shows the progress bar and hides the unlimited label. It then branches on
         * product_name: "ACUMULADOS" also gets rollover text, while "RECIBIDOS" and null share the
         * same expiry rule. Any other name matches no branch, leaving the texts and the progress
         * value at the layout's defaults.
         */
        private fun bindProduct(rv: RemoteViews, item: RateModel) {
            rv.setViewVisibility(R.id.progressBar, View.VISIBLE)
            rv.setViewVisibility(R.id.textViewWidgetItemUnlimited, View.GONE)
            val productName = item.product_name
            when {
                productName == "ACUMULADOS" -> {
                    val rolloverText = buildRolloverText(item)
                    when {
                        // contains is checked for BYTES before SECONDS; if unit_type matches
                        // neither, no text is set, but the progress bar below is still filled.
                        item.unit_type.orEmpty().contains("BYTES") -> {
                            rv.setTextViewText(R.id.textViewWidgetItemBundle, item.productDetail?.category
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemQuota, "${item.productDetail?.name
                                ?: ""} ")
                            rv.setTextViewText(R.id.textViewWidgetItemExtra, item.productDetail?.secondaryName
                                ?: "")
                            // The limits line joins the formatted spent and limit values, a " · "
                            // separator and the percentage text.
                            val spendDetail = formatSpendAndLimitsBytes(item.spent, item.limit) + " · " +
                                percentString(item.spent, item.limit)
                            rv.setTextViewText(R.id.textViewWidgetItemLimits, spendDetail)
                        }
                        item.unit_type.orEmpty().contains("SECONDS") -> {
                            rv.setTextViewText(R.id.textViewWidgetItemBundle, item.productDetail?.category
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemQuota, "${item.productDetail?.name
                                ?: ""} ")
                            rv.setTextViewText(R.id.textViewWidgetItemExtra, item.productDetail?.secondaryName
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemLimits,
                                "${formatSecondsInt(item.spent)}/${formatSeconds(item.limit)} · ${percentString(item.spent, item.limit)}")
                        }
                    }
                    // The maximum of 100 makes the progress value read as a percentage of spent
                    // against limit, whatever the unit type.
                    rv.setProgressBar(R.id.progressBar, 100, percentOf(item.spent, item.limit), false)
                    // Rollover text wins over expiry: any non-null result, including "", is shown
                    // and made visible, so a zero rollover total gives an empty visible line
                    // rather than the expiry date; only null falls through to the expiry check.
                    when {
                        rolloverText != null -> {
                            rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire, rolloverText)
                            rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.VISIBLE)
                        }
                        (item.expire_time != null) && (item.expire_time!!.isNotEmpty()) -> {
                            rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire,
                                "${getString(R.string.card_rate_caducidad)} ${convertDateFormatDsMm(item.expire_time)} ${getString(R.string.card_rate_hora)}")
                            rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.VISIBLE)
                        }
                        else -> {
                            rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire, "")
                            rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.GONE)
                        }
                    }
                }
                // Same texts and expiry rule as the null branch below, with no rollover line.
                productName == "RECIBIDOS" -> {
                    when {
                        item.unit_type.orEmpty().contains("BYTES") -> {
                            rv.setTextViewText(R.id.textViewWidgetItemBundle, item.productDetail?.category
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemQuota, "${item.productDetail?.name
                                ?: ""} ")
                            rv.setTextViewText(R.id.textViewWidgetItemExtra, item.productDetail?.secondaryName
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemLimits,
                                "${formatSpendAndLimitsBytes(item.spent, item.limit)} · ${percentString(item.spent, item.limit)}")
                        }
                        item.unit_type.orEmpty().contains("SECONDS") -> {
                            rv.setTextViewText(R.id.textViewWidgetItemBundle, item.productDetail?.category
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemQuota, "${item.productDetail?.name
                                ?: ""} ")
                            rv.setTextViewText(R.id.textViewWidgetItemExtra, item.productDetail?.secondaryName
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemLimits,
                                "${formatSecondsInt(item.spent)}/${formatSeconds(item.limit)} · ${percentString(item.spent, item.limit)}")
                        }
                    }
                    rv.setProgressBar(R.id.progressBar, 100, percentOf(item.spent, item.limit), false)
                    if ((item.expire_time != null) && (item.expire_time!!.isNotEmpty())) {
                        rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire,
                            "${getString(R.string.card_rate_caducidad)} ${convertDateFormatDsMm(item.expire_time)} ${getString(R.string.card_rate_hora)}")
                        rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.VISIBLE)
                    } else {
                        rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire, "")
                        rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.GONE)
                    }
                }
                // An item without a product name is laid out exactly like "RECIBIDOS".
                productName == null -> {
                    when {
                        item.unit_type.orEmpty().contains("BYTES") -> {
                            rv.setTextViewText(R.id.textViewWidgetItemBundle, item.productDetail?.category
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemQuota, "${item.productDetail?.name
                                ?: ""} ")
                            rv.setTextViewText(R.id.textViewWidgetItemExtra, item.productDetail?.secondaryName
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemLimits,
                                "${formatSpendAndLimitsBytes(item.spent, item.limit)} · ${percentString(item.spent, item.limit)}")
                        }
                        item.unit_type.orEmpty().contains("SECONDS") -> {
                            rv.setTextViewText(R.id.textViewWidgetItemBundle, item.productDetail?.category
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemQuota, "${item.productDetail?.name
                                ?: ""} ")
                            rv.setTextViewText(R.id.textViewWidgetItemExtra, item.productDetail?.secondaryName
                                ?: "")
                            rv.setTextViewText(R.id.textViewWidgetItemLimits,
                                "${formatSecondsInt(item.spent)}/${formatSeconds(item.limit)} · ${percentString(item.spent, item.limit)}")
                        }
                    }
                    rv.setProgressBar(R.id.progressBar, 100, percentOf(item.spent, item.limit), false)
                    if ((item.expire_time != null) && (item.expire_time!!.isNotEmpty())) {
                        rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire, "${getString(R.string.card_rate_caducidad)} ${convertDateFormatDsMm(item.expire_time)} ${getString(R.string.card_rate_hora)}")
                        rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.VISIBLE)
                    } else {
                        rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire, "")
                        rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.GONE)
                    }
                }
            }
        }

        /**
         * Hides the progress bar, shows the unlimited label and clears the limits text, while
         * keeping the same name and expiry fields as metered products.
         */
        private fun bindUnlimited(rv: RemoteViews, item: RateModel) {
            rv.setTextViewText(R.id.textViewWidgetItemBundle, item.productDetail?.category ?: "")
            rv.setTextViewText(R.id.textViewWidgetItemQuota, "${item.productDetail?.name ?: ""} ")
            rv.setTextViewText(R.id.textViewWidgetItemExtra, item.productDetail?.secondaryName ?: "")
            rv.setTextViewText(R.id.textViewWidgetItemLimits, "")
            rv.setViewVisibility(R.id.progressBar, View.GONE)
            rv.setViewVisibility(R.id.textViewWidgetItemUnlimited, View.VISIBLE)
            if ((item.expire_time != null) && (item.expire_time!!.isNotEmpty())) {
                rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire,
                    "${getString(R.string.card_rate_caducidad)} ${convertDateFormatDsMm(item.expire_time)} ${getString(R.string.card_rate_hora)}")
                rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.VISIBLE)
            } else {
                rv.setTextViewText(R.id.textViewWidgetItemQuotaExpire, "")
                rv.setViewVisibility(R.id.textViewWidgetItemQuotaExpire, View.GONE)
            }
        }

        /**
         * Builds the rollover line from the pay type and the billing cycle type:
         * - pay type "01", cycle 1: sum of the rollovers expiring this month.
         * - pay type "01", cycle 20: sum of the rollovers expiring from the 20th of this month
         *   to the 19th of the next one.
         * - pay type "02": sum of the rollovers expiring this month, with the control text.
         * Returns "" when the sum is zero and null when no line applies.
         */
        private fun buildRolloverText(item: RateModel): String? {
            // Both values are read from preferences on every call, so once per "ACUMULADOS" row
            // that is built.
            val payType = repository.getPayType(appWidgetId)
            val billCycle = repository.getBillCycleType(appWidgetId)
            val rolloverList = item.rolloverList
            // A null rolloverList returns null, which makes the caller show the expiry date
            // instead.
            if (rolloverList != null) {
                // Calendar.MONTH is zero-based (January is 0), so the match below only holds when
                // parseMonth returns a month on the same base.
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val currentMonthRollovers: MutableList<RolloverList> = mutableListOf()
                for (rolloverItem in rolloverList) {
                    val rolloverExpiration = rolloverItem.expireTime
                    // Entries without an expiry time never count toward the month total.
                    if (rolloverExpiration != null) {
                        val expMonth = parseMonth(rolloverExpiration)
                        if (expMonth == currentMonth) currentMonthRollovers.add(rolloverItem)
                    }
                }
                // Null limits count as 0; limits of 500, null and 250 in the current month give
                // 750.
                val totalLimit = currentMonthRollovers.sumOf { it.limit ?: 0L }
                // Any pay type other than "01" or "02", including null, falls through to null.
                if (payType == "01") {
                    when (billCycle) {
                        // A zero total gives "", not null, so the caller still shows an empty
                        // visible line.
                        1 -> return if (totalLimit == 0L) "" else "${formatBytes(totalLimit)} ${context.getString(R.string.vbr_quota_mega_rollover)}"
                        20 -> {
                            val month = currentMonth
                            val day20 = dateForMonthDay(month, 20)
                            // The modulo wraps December (11) to January (0) for the end of the
                            // window.
                            val day19Next = dateForMonthDay((month + 1) % 12, 19)
                            val filtered: MutableList<RolloverList> = mutableListOf()
                            // This loop scans the whole rolloverList rather than
                            // currentMonthRollovers, so an entry counts only by falling inside the
                            // day20..day19Next range.
                            for (it in rolloverList) {
                                val exp = it.expireTime
                                // Inclusion uses the natural ordering of the expireTime and
                                // dateForMonthDay values, with both ends inclusive.
                                if (exp != null && exp in day20..day19Next) filtered.add(it)
                            }
                            val total = filtered.sumOf { it.limit ?: 0L }
                            return if (total == 0L) "" else "${formatBytes(total)} ${context.getString(R.string.vbr_quota_mega_rollover)}"
                        }
                        else -> {
                            // Bill cycles other than 1 and 20 produce no rollover line.
                            return null
                        }
                    }
                } else if (payType == "02") {
                    // This pay type uses the current-month total, like cycle 1, but with the
                    // control string resource.
                    return if (totalLimit == 0L) "" else "${formatBytes(totalLimit)} ${context.getString(R.string.vbr_quota_mega_rollover_control)}"
                }
            }
            return null
        }
    }

}

/*
 * Builds the rows of a home-screen widget's collection view. The service reads the widget id from
 * the binding intent and creates a factory for it. The factory loads that widget's saved
 * consumption from WidgetPrefs, maps it to summary items and renders at most five of them. Each
 * row gets a title and amount chosen by the item's title, a price split into whole and decimal
 * parts, and a fill-in intent carrying the widget id and row position. Data is loaded in onCreate
 * and again in onDataSetChanged, and getViewAt only reads the loaded list.
 */
package melbelia.widget.ui.adapters

import melbelia.R

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import billing.consumption.ConsumptionModel
import kotlin.math.min
import app.consumption.ConsumptionMapper
import app.model2.AdditionalModelList
import app.widget2.WidgetPrefs
import melbelia.widget.ui.Widget
import usage.formatBytesAddicional
import usage.newFormatSecondsAdditional
import usage.splitPriceParts

class AdditionalListAppWidgetService : RemoteViewsService() {

    private var widgetId = 0

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // Stored on the service so the inner factory can copy it when constructed, load this
        // widget's saved data and tag click intents with its id.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        return AdditionalListFactory(applicationContext)
    }

    inner class AdditionalListFactory(private val context: Context) : RemoteViewsFactory {

        private val repository = WidgetPrefs(context)
        /**
         * Copied once at construction, so this factory keeps the id that onGetViewFactory stored
         * just before creating it.
         */
        private val widgetId = this@AdditionalListAppWidgetService.widgetId
        private var items: List<AdditionalModelList> = emptyList()
        private var cachedItems = ArrayList<AdditionalModelList>()

        override fun onCreate() {
            // A widget with no saved record falls back to a default ConsumptionModel, so the
            // mapper still runs instead of the load failing.
            val consumption = repository.loadWidgetData(widgetId) ?: ConsumptionModel()
            items = ConsumptionMapper.toUsageSummaries(consumption)
            cachedItems.clear()
            cachedItems.addAll(items)
        }

        override fun onDestroy() {
            // no-op
        }

        override fun getCount(): Int {
            // Caps the list at five rows: with 8 items only positions 0 to 4 are shown, and with 3
            // items all three are.
            return min(items.size, 5)
        }

        override fun getViewAt(i: Int): RemoteViews {
            val data = items[i]

            val view = RemoteViews(context.packageName, R.layout.widget_item_additional)

            // For any other title, the title and consumption text keep the layout's defaults, but
            // the price and click intent below are still set.
            when (data.title) {
                "DATA" -> {
                    view.setTextViewText(R.id.title_additional, getString(R.string.data))
                    view.setTextViewText(R.id.consumption_additional, formatBytesAddicional(data.acount))
                }
                "MESSAGES" -> {
                    view.setTextViewText(R.id.title_additional, getString(R.string.messages))
                    // A null count shows "0 SMS"; otherwise the raw value gets the suffix, so 12
                    // becomes "12 SMS".
                    view.setTextViewText(R.id.consumption_additional, (data.acount?.let { "$it SMS" } ?: "0 SMS"))
                }
                "VOICE" -> {
                    view.setTextViewText(R.id.title_additional, getString(R.string.voice))
                    view.setTextViewText(R.id.consumption_additional, newFormatSecondsAdditional(data.acount))
                }
            }
            // A null amount is treated as 0.0.
            val (price, decimal) = splitPriceParts(data.amount ?: 0.0)

            view.setTextViewText(R.id.price_additional, price)
            // A decimal part of "0" or "00" is hidden; any other is shown with a comma, so "50"
            // becomes ",50".
            if (decimal == "0" || decimal == "00") {
                view.setTextViewText(R.id.decimal_additional, "")
            } else {
                view.setTextViewText(R.id.decimal_additional, ",$decimal")
            }

            // The framework merges this intent into the collection's pending-intent template, so
            // only the per-row extras are set here.
            val fillIntent = Intent(context, Widget::class.java)
            fillIntent.action = "widget_intent_on_item_click"
            fillIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            fillIntent.putExtra("widget_intent_on_item_click_position", i)
            view.setOnClickFillInIntent(R.id.item_additional, fillIntent)

            return view
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Ids are positions, so with stable ids, position i counts as the same row across
         * refreshes.
         */
        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun onDataSetChanged() {
            val consumption = repository.loadWidgetData(widgetId) ?: ConsumptionModel()
            items = ConsumptionMapper.toUsageSummaries(consumption)
            cachedItems.clear()
            cachedItems.addAll(items)
        }
    }
}

/*
 * Supplies the rows of a home-screen widget's list, one per data bundle stored for that widget.
 * The service reads the widget id from the binding intent and builds a factory that keeps that id.
 * Both onCreate and onDataSetChanged reload the widget's consumption model from WidgetPrefs and
 * map it into bundle items. getViewAt then builds a row for each item, filling it as unlimited or
 * limited. Each row also gets a click intent that carries the widget id and the row position.
 */
package melbelia.widget.ui.adapters

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import usage.formatBytes
import usage.formatSeconds
import usage.formatSpendBytes
import usage.percentString
import app.model2.DataBundleModelMedium
import billing.consumption.ConsumptionModel
import app.consumption.ConsumptionMapper
import melbelia.R
import melbelia.widget.ui.Widget
import app.widget2.WidgetPrefs

class RateListAppWidgetMediumService : RemoteViewsService() {
    /**
     * Each onGetViewFactory call overwrites this field. A factory copies it only when it is
     * constructed, so the field must be assigned before the factory is built.
     */
    private var appWidgetId: Int = 0

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // If the extra is missing, the id becomes INVALID_APPWIDGET_ID, and that value is later
        // passed to loadWidgetData.
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )

        val appContext: Context = this.applicationContext

        // The assignment above must run before this construction, because the factory's
        // initializer reads appWidgetId.
        return WidgetViewsFactory(appContext)
    }

    /**
     * Inner class; each factory keeps the appWidgetId value captured when it was built, and its own
     * row lists.
     */
    private inner class WidgetViewsFactory(private val context: Context) : RemoteViewsFactory {

        /**
         * The value is copied at construction, so a later onGetViewFactory call for another widget
         * cannot change which data this factory loads.
         */
        private val appWidgetId: Int = this@RateListAppWidgetMediumService.appWidgetId
        private var rateData: List<DataBundleModelMedium> = emptyList()
        /**
         * getCount and getViewAt read only this list. rateData holds the latest mapper output that
         * was copied into it.
         */
        private val itemList = ArrayList<DataBundleModelMedium>()

        private val repository = WidgetPrefs(context)

        override fun onCreate() {
            // Filtrar por widget concreto
            val consumptionModel = repository.loadWidgetData(appWidgetId) ?: ConsumptionModel()

            // When nothing is stored for this widget, the elvis fallback above passes a default
            // ConsumptionModel here, so the mapper never receives null.
            rateData = ConsumptionMapper.toBundleItems(consumptionModel)

            itemList.let {
                // Clearing before addAll replaces the rows instead of appending to them, so
                // repeated reloads do not duplicate entries.
                it.clear()
                it.addAll(rateData)
            }
        }

        /*
         * Called when notifyAppWidgetViewDataChanged is triggered in the provider which causes the
         * list view to be updated.
         */

        override fun onDataSetChanged() {
            // Reload the stored data for this widget
            val consumptionModel = repository.loadWidgetData(appWidgetId) ?: ConsumptionModel()

            rateData = ConsumptionMapper.toBundleItems(consumptionModel)

            itemList.let {
                it.clear()
                it.addAll(rateData)
            }
        }

        override fun onDestroy() {
            // Nothing to release.
        }

        override fun getCount(): Int {
            return itemList.size
        }

        /**
         * If the list shrank after the host read getCount, indexing throws. The catch below then
         * returns a row with its item hidden.
         */
        override fun getViewAt(position: Int): RemoteViews {
            return try {
                val item = itemList[position]

                val views = RemoteViews(context.packageName, R.layout.widget_rate_parent_item).apply {
                    setViewVisibility(R.id.dataBundleItem, View.VISIBLE)

                    // A null unlimited flag is handled the same way as false, and the row is
                    // filled as limited.
                    when (item.unlimited) {
                        true -> bindUnlimited(item)
                        false, null -> bindLimited(item)
                    }

                    // This fill-in intent is merged into the collection's click template. The
                    // widget id and position tell the receiver which widget and which row were
                    // tapped.
                    val fillInIntent = Intent(context, Widget::class.java).apply {
                        action = "widget_intent_on_item_click"
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        putExtra("widget_intent_on_item_click_position", position)
                    }
                    setOnClickFillInIntent(R.id.dataBundleItem, fillInIntent)
                }
                views
            } catch (e: IndexOutOfBoundsException) {
                // Position is no longer valid; return a hidden row
                RemoteViews(context.packageName, R.layout.widget_rate_parent_item).apply {
                    setViewVisibility(R.id.dataBundleItem, View.GONE)
                }
            }
        }


        private fun RemoteViews.bindUnlimited(item: DataBundleModelMedium) {
            // Elvis binds tighter than ==, so a null name compares as "". Only the two listed
            // names show the ready label, with the limit formatted as bytes.
            if (item.productDetail?.name ?: "" == "ACUMULADOS" || item.productDetail?.name ?: "" == "RECIBIDOS") {
                setTextViewText(
                    R.id.ready,
                    formatBytes(item.limit) + " "
                )
                setViewVisibility(R.id.ready, View.VISIBLE)
            } else {
                setTextViewText(R.id.ready, "")
                setViewVisibility(R.id.ready, View.GONE)
            }

            setTextViewText(R.id.categoryLabel, item.productDetail?.category ?: "")
            setTextViewText(R.id.adslLabel, (item.productDetail?.name ?: "") + " ")
            setTextViewText(R.id.flag, item.productDetail?.secondaryName ?: "")
            // Unlimited rows clear and hide the left counter and hide the used counter, so only
            // the labels and the optional ready text stay visible.
            setTextViewText(R.id.left, "")
            setViewVisibility(R.id.used, View.GONE)
            setViewVisibility(R.id.left, View.GONE)
        }

        private fun RemoteViews.bindLimited(item: DataBundleModelMedium) {
            // Both counters are made visible first. If unitType is neither BYTES nor SECONDS, no
            // text is set, and the counters keep whatever the layout provides.
            setViewVisibility(R.id.used, View.VISIBLE)
            setViewVisibility(R.id.left, View.VISIBLE)

            if (item.unitType.equals("BYTES")) {
                if (item.productDetail?.name ?: "" == "ACUMULADOS" || item.productDetail?.name ?: "" == "RECIBIDOS") {
                    setTextViewText(
                        R.id.ready, formatBytes(item.limit) + " "
                    )
                    setViewVisibility(R.id.ready, View.VISIBLE)
                } else {
                    setTextViewText(R.id.ready, "")
                    setViewVisibility(R.id.ready, View.GONE)
                }

                setTextViewText(R.id.categoryLabel, item.productDetail?.category ?: "")
                setTextViewText(R.id.adslLabel, (item.productDetail?.name ?: "") + " ")
                setTextViewText(R.id.flag, item.productDetail?.secondaryName ?: "")
                // Used text is derived from both spent and limit, and the left text shows spent as
                // a percentage of limit.
                setTextViewText(R.id.used, formatSpendBytes(item.spent, item.limit).toString())
                // A null spent or limit is passed to percentString as 0L.
                setTextViewText(R.id.left, " ${percentString(item.spent ?: 0L, item.limit ?: 0L)}")

            } else if (item.unitType.equals("SECONDS")) {

                if (item.productDetail?.name ?: "" == "ACUMULADOS" || item.productDetail?.name ?: "" == "RECIBIDOS") {
                    setTextViewText(
                        R.id.ready, formatBytes(item.limit) + " "
                    )
                    setViewVisibility(R.id.ready, View.VISIBLE)
                } else {
                    setTextViewText(R.id.ready, "")
                    setViewVisibility(R.id.ready, View.GONE)
                }

                setTextViewText(R.id.categoryLabel, item.productDetail?.category ?: "")
                setTextViewText(R.id.adslLabel, (item.productDetail?.name ?: "") + " ")
                setTextViewText(R.id.flag, item.productDetail?.secondaryName ?: "")
                // For time bundles, used shows only the spent seconds. The percentage still
                // compares spent with limit, with nulls treated as 0.
                setTextViewText(R.id.used, formatSeconds(item.spent))
                setTextViewText(R.id.left, " ${percentString(item.spent ?: 0L, item.limit ?: 0L)}")
            }
        }

        override fun getLoadingView(): RemoteViews? {
            // Returning null uses the default loading view.
            return null
        }

        override fun getViewTypeCount(): Int {
            // Treat all items in the ListView the same
            return 1
        }

        /**
         * The id is the row position, so a row keeps the same id while its index stays the same.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

    }

}

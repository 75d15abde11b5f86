/*
 * Stores per-widget settings in one private SharedPreferences file, keying each value by a fixed
 * prefix followed by the app widget id. Each field has a set, get and remove method, and the
 * setters and removers write through an asynchronous edit. Getters never return null. Missing
 * strings map to a localized no-data text or an empty string, and missing numbers and flags map to
 * fixed defaults. The consumption snapshot is kept separately as a Gson JSON string under its own
 * prefix.
 */
package app.widget2

import melbelia.R

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import billing.consumption.ConsumptionModel
import com.google.gson.Gson

/**
 * Keeps the Context to open the preferences file and to resolve the fallback text resource.
 */
class WidgetPrefs(val context: Context) {

    /**
     * All accessors share this one file. The JSON methods below open it again by the same name,
     * which Android resolves to the same instance within a process.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(
        "com.melbelia.widget.prefs", Context.MODE_PRIVATE
    )

    fun setMisdn(appWidgetId: Int, misdn: String) {
        // The key is the prefix plus the id as decimal text, so widget 42 is stored under
        // appwidget_misdn_42 and each widget keeps its own entry.
        prefs.edit { putString(misdn_key + appWidgetId, misdn) }
    }

    /**
     * When nothing was stored, the caller gets the no-data resource string instead of null.
     * getPayType and getRegisterDate follow the same rule.
     */
    fun getMisdn(appWidgetId: Int): String = prefs.getString(misdn_key + appWidgetId, null)
        ?: context.getString(R.string.consumptionquantity_nodata)

    fun removeMisdn(appWidgetId: Int) {
        prefs.edit { remove(misdn_key + appWidgetId) }
    }

    fun setPayType(appWidgetId: Int, payType: String) {
        prefs.edit { putString(payType_key + appWidgetId, payType) }
    }

    fun getPayType(appWidgetId: Int): String = prefs.getString(payType_key + appWidgetId, null)
        ?: context.getString(R.string.consumptionquantity_nodata)

    fun removePayType(appWidgetId: Int) {
        prefs.edit { remove(payType_key + appWidgetId) }
    }

    fun setRegisterDate(appWidgetId: Int, registerDate: String) {
        prefs.edit { putString(registerDate_key + appWidgetId, registerDate) }
    }

    fun getRegisterDate(appWidgetId: Int): String = prefs.getString(registerDate_key + appWidgetId, null)
        ?: context.getString(R.string.consumptionquantity_nodata)

    fun removeRegisterDate(appWidgetId: Int) {
        prefs.edit { remove(registerDate_key + appWidgetId) }
    }

    fun setBillCycleType(appWidgetId: Int, billCycleType: Int) {
        prefs.edit { putInt(billCycleType_key + appWidgetId, billCycleType) }
    }

    /**
     * A missing entry reads as 0, which callers cannot tell apart from a stored 0.
     */
    fun getBillCycleType(appWidgetId: Int): Int = prefs.getInt(billCycleType_key + appWidgetId, 0)

    fun removeBillCycleType(appWidgetId: Int) {
        prefs.edit { remove(billCycleType_key + appWidgetId) }
    }

    fun setIsAdditional(appWidgetId: Int, isAdditional: Boolean) {
        prefs.edit { putBoolean(isAdditional_key + appWidgetId, isAdditional) }
    }

    fun isAdditional(appWidgetId: Int): Boolean = prefs.getBoolean(isAdditional_key + appWidgetId, false)

    fun removeIsAdditional(appWidgetId: Int) {
        prefs.edit { remove(isAdditional_key + appWidgetId) }
    }

    fun setProductId(appWidgetId: Int, productId: String) {
        prefs.edit { putString(productId_key + appWidgetId, productId) }
    }

    /**
     * Unset values come back as an empty string, so a stored empty value and a missing one look
     * the same to callers. The name, state, street and subscriber getters behave the same way.
     */
    fun getProductId(appWidgetId: Int): String = prefs.getString(productId_key + appWidgetId, null) ?: ""

    fun removeProductId(appWidgetId: Int) {
        prefs.edit { remove(productId_key + appWidgetId) }
    }

    fun setProductName(appWidgetId: Int, productName: String) {
        prefs.edit { putString(productName_key + appWidgetId, productName) }
    }

    fun getProductName(appWidgetId: Int): String = prefs.getString(productName_key + appWidgetId, null) ?: ""

    fun removeProductName(appWidgetId: Int) {
        prefs.edit { remove(productName_key + appWidgetId) }
    }

    fun setSelectedTab(appWidgetId: Int, selectedTab: Int) {
        prefs.edit { putInt(selectedTab_key + appWidgetId, selectedTab) }
    }

    /**
     * Defaults to 1, not 0, when the widget has never stored a tab.
     */
    fun getSelectedTab(appWidgetId: Int): Int = prefs.getInt(selectedTab_key + appWidgetId, 1)

    fun removeSelectedTab(appWidgetId: Int) {
        prefs.edit { remove(selectedTab_key + appWidgetId) }
    }

    fun setState(appWidgetId: Int, state: String) {
        prefs.edit { putString(state_key + appWidgetId, state) }
    }

    fun getState(appWidgetId: Int): String = prefs.getString(state_key + appWidgetId, null) ?: ""

    fun removeState(appWidgetId: Int) {
        prefs.edit { remove(state_key + appWidgetId) }
    }

    fun setStreet(appWidgetId: Int, street: String) {
        prefs.edit { putString(street_key + appWidgetId, street) }
    }

    fun getStreet(appWidgetId: Int): String = prefs.getString(street_key + appWidgetId, null) ?: ""

    fun removeStreet(appWidgetId: Int) {
        prefs.edit { remove(street_key + appWidgetId) }
    }

    fun setSubscriberId(appWidgetId: Int, subscriberId: String) {
        prefs.edit { putString(subscriberId_key + appWidgetId, subscriberId) }
    }

    fun getSubscriberId(appWidgetId: Int): String = prefs.getString(subscriberId_key + appWidgetId, null) ?: ""

    fun removeSubscriberId(appWidgetId: Int) {
        prefs.edit { remove(subscriberId_key + appWidgetId) }
    }

    /**
     * Uses its own prefix outside the appwidget_ family, so pending flags live apart from the
     * per-widget settings and must be removed on their own.
     */
    fun setPendingWidgetId(widgetId: Int, pending: Boolean) {
        prefs.edit { putBoolean(pendingWidgetId_key + widgetId, pending) }
    }

    fun isPendingWidgetId(widgetId: Int): Boolean = prefs.getBoolean(pendingWidgetId_key + widgetId, false)

    fun removePendingWidgetId(widgetId: Int) {
        prefs.edit { remove(pendingWidgetId_key + widgetId) }
    }

    // The widget data is stored serialized as JSON
    fun saveWidgetData(appWidgetId: Int, widgetData: ConsumptionModel) {
        val widgetPrefs = context.getSharedPreferences("com.melbelia.widget.prefs", Context.MODE_PRIVATE)
        // Gson serializes the model by reflection over its fields. apply() queues the write, so
        // later reads in this process see the value before it reaches disk.
        widgetPrefs.edit().putString(widgetData_key + appWidgetId, Gson().toJson(widgetData)).apply()
    }

    fun loadWidgetData(appWidgetId: Int): ConsumptionModel? {
        val widgetPrefs: SharedPreferences = context.getSharedPreferences("com.melbelia.widget.prefs", Context.MODE_PRIVATE)
        val consumption = widgetPrefs.getString(widgetData_key + appWidgetId, null)
        // If no entry exists the string is null, and Gson returns null for a null input, so
        // callers get null rather than an exception. A stored string that is not valid JSON for
        // the model makes Gson throw instead.
        return Gson().fromJson(consumption, ConsumptionModel::class.java)
    }

    /**
     * Removing the snapshot leaves the other per-widget keys in place. Clearing a widget fully
     * takes a call to every remove method.
     */
    fun removeWidgetData(appWidgetId: Int) {
        val widgetPrefs = context.getSharedPreferences("com.melbelia.widget.prefs", Context.MODE_PRIVATE)
        widgetPrefs.edit().remove(widgetData_key + appWidgetId).apply()
    }

    /**
     * The prefixes are private, so other code reaches these entries only through the methods
     * above. Changing a prefix orphans values already written under the old one.
     */
    companion object {
        private const val misdn_key = "appwidget_misdn_"
        private const val payType_key = "appwidget_paytype_"
        private const val registerDate_key = "appwidget_registerDate_"
        private const val billCycleType_key = "appwidget_billCycleType_"
        private const val isAdditional_key = "appwidget_is_additional_"
        private const val productId_key = "appwidget_product_id_"
        private const val productName_key = "appwidget_product_name_"
        private const val selectedTab_key = "appwidget_selected_tab_"
        private const val state_key = "appwidget_state_"
        private const val street_key = "appwidget_street_"
        private const val subscriberId_key = "appwidget_subscriber_id_"
        private const val pendingWidgetId_key = "pending_widget_id_"
        private const val widgetData_key = "appwidget_data_"
    }
}

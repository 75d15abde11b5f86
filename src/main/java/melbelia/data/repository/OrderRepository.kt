/*
 * Persists PurchaseData records as one JSON array in a private SharedPreferences file, under the
 * key orders. Every public method reads the whole list through getOrders, and each write
 * serialises the full list back with Gson. saveOrder alone adds entries, stamping each with an
 * orderId and the current time.
 */
package melbelia.data.repository

import com.google.gson.JsonParser

import com.google.gson.Gson

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import melbelia.entity.PurchaseData
import java.lang.reflect.Type

class OrderRepository(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("orders_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val key = "orders"

    private fun getOrders(): List<PurchaseData> {
        // A missing key reads as an empty array, so a fresh store yields no orders.
        val json = prefs.getString(key, "[]")
        return gson.fromJson(json, purchaseListType) ?: emptyList()
    }

    fun cleanupOldOrders() {
        val orders = getOrders().filterNot { it.isExpired }
        prefs.edit { putString(key, gson.toJson(orders)) }
    }

    fun deleteOrder(orderId: String) {
        val orders = getOrders().filterNot { it.orderId == orderId }
        prefs.edit { putString(key, gson.toJson(orders)) }
    }

    fun getOrderId(data: PurchaseData): String? {
        return getOrders().find { it.isSamePurchaseAs(data) }?.orderId
    }

    /**
     * Stores the purchase data under orderId, stamped with the current time.
     * Nothing is saved when the purchase has no JSON or its JSON is malformed.
     */
    fun saveOrder(data: PurchaseData, orderId: String) {
        val json = data.json ?: return

        // Skip saving when the purchase JSON cannot be parsed
        try {
            JsonParser.parseString(json)
        } catch (e: JsonSyntaxException) {
            return
        }

        val newPurchase = data.copy(
            orderId = orderId,
            timestamp = System.currentTimeMillis(),
        )

        // Entries are appended without checking for an existing orderId, so saving the same order
        // twice keeps two records.
        val orders = getOrders().toMutableList().apply { add(newPurchase) }
        prefs.edit { putString(key, gson.toJson(orders)) }
    }

    companion object {
        /**
         * Gson needs this parameterised type to build PurchaseData elements rather than generic
         * maps.
         */
        private val purchaseListType: Type =
            TypeToken.getParameterized(List::class.java, PurchaseData::class.java).type
    }
}

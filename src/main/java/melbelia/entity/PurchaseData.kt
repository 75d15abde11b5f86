/*
 * Stores a JSON string with an order id and a creation time in milliseconds, and answers whether
 * the record has aged out and whether two records hold equivalent JSON.
 */
package melbelia.entity

import com.google.gson.JsonSyntaxException
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class PurchaseData(
	@SerializedName("json")
	val json: String? = null,

	@SerializedName("orderId")
	val orderId: String? = "",

	@SerializedName("timestamp")
	val timestamp: Long = System.currentTimeMillis()
) {
	// Purchase data expires after 25 minutes
	val isExpired: Boolean
		get() {
			val timeSincePurchase = System.currentTimeMillis() - timestamp
			// The test is strict, so an age of exactly 1500000 ms is not yet expired.
			return timeSincePurchase > 1500000L
		}

	fun isSamePurchaseAs(other: PurchaseData): Boolean {
		val thisJson = json ?: return false
		val otherJson = other.json ?: return false

		return try {
			// Parsed trees are compared, so formatting differences don't matter; a null json on
			// either side or malformed JSON gives false.
			JsonParser.parseString(thisJson) == JsonParser.parseString(otherJson)
		} catch (e: JsonSyntaxException) {
			false
		}
	}
}

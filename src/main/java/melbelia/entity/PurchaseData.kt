package melbelia.entity

import com.google.gson.JsonSyntaxException
import p5.l_2
import q5.c_2

data class PurchaseData(
	@c_2("json")
	val json: String? = null,

	@c_2("orderId")
	val orderId: String? = "",

	@c_2("timestamp")
	val timestamp: Long = System.currentTimeMillis()
) {
	// Purchase data expires after 25 minutes
	val isExpired: Boolean
		get() {
			val timeSincePurchase = System.currentTimeMillis() - timestamp
			// Strictly greater: at exactly 1500000 ms (25 minutes) the data is still not expired.
			return timeSincePurchase > 1500000L
		}

	/**
	 * False when either json is null or unparsable; orderId and timestamp are not compared.
	 */
	fun isSamePurchaseAs(other: PurchaseData): Boolean {
		val thisJson = json ?: return false
		val otherJson = other.json ?: return false

		return try {
			l_2.c(thisJson) == l_2.c(otherJson)
		} catch (e: JsonSyntaxException) {
			false
		}
	}
}

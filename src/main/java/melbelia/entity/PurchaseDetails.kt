package melbelia.entity

import java.io.Serializable
import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Sealed, so a purchase is either Automatic or Single; both carry amount as a String.
 */
sealed class PurchaseDetails(val amount: String) : AppEntity(), Serializable {

	/**
	 * day and threshold are nullable and are not checked against type here.
	 */
	class Automatic(
		amount: String,
		@c_2("recharge_type")
		val type: String,
		val day: String?,
		val threshold: String?
	) :
		PurchaseDetails(amount)

	class Single(
		amount: String,
		@c_2("account_number")
		val accountNumber: String,
		@c_2("card_holder")
		val cardHolder: String,
		@c_2("credit_card_type")
		val cardType: String,
		val cvv: String,
		@c_2("expiry_date")
		val expirationDate: String,
		@c_2("payment_3ds")
		val is3DSecure: Boolean,
		@c_2("skip_save_card")
		val skipPaymentMethodSave: Boolean
	) :
		PurchaseDetails(amount)
}

/*
 * Models a closed set of two variants that share an amount, so a when over PurchaseDetails can be
 * exhaustive; both variants are Serializable and carry Gson key names.
 */
package melbelia.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

sealed class PurchaseDetails(val amount: String) : AppEntity(), Serializable {

	/**
	 * Only day and threshold may be null here, while every field of Single is required.
	 */
	class Automatic(
		amount: String,
		@SerializedName("recharge_type")
		val type: String,
		val day: String?,
		val threshold: String?
	) :
		PurchaseDetails(amount)

	class Single(
		amount: String,
		@SerializedName("account_number")
		val accountNumber: String,
		@SerializedName("card_holder")
		val cardHolder: String,
		@SerializedName("credit_card_type")
		val cardType: String,
		val cvv: String,
		@SerializedName("expiry_date")
		val expirationDate: String,
		@SerializedName("payment_3ds")
		val is3DSecure: Boolean,
		@SerializedName("skip_save_card")
		val skipPaymentMethodSave: Boolean
	) :
		PurchaseDetails(amount)
}

/*
 * Carries nine String values that Gson maps to JSON keys spelled exactly like the properties;
 * every field, flag-like ones included, is a non-null String, so callers compare text rather than
 * booleans.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

data class PspNativeData(
	@SerializedName("flowId")
	val flowId: String,

	@SerializedName("cuantity")
	val cuantity: String,

	@SerializedName("restCuantity")
	val restCuantity: String,

	@SerializedName("cardToken")
	val cardToken: String,

	@SerializedName("isOnlySaveCard")
	val isOnlySaveCard: String,

	@SerializedName("isSaveCard")
	val isSaveCard: String,

	@SerializedName("wantSaveCard")
	val wantSaveCard: String,

	@SerializedName("screenId")
	val screenId: String,

	@SerializedName("orderId")
	val orderId: String
) : AppEntity()

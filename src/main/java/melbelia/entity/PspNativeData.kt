package melbelia.entity

import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Every field, flags and amounts included, is a non-null String, so each must be supplied.
 */
data class PspNativeData(
	@c_2("flowId")
	val flowId: String,

	@c_2("cuantity")
	val cuantity: String,

	@c_2("restCuantity")
	val restCuantity: String,

	@c_2("cardToken")
	val cardToken: String,

	@c_2("isOnlySaveCard")
	val isOnlySaveCard: String,

	@c_2("isSaveCard")
	val isSaveCard: String,

	@c_2("wantSaveCard")
	val wantSaveCard: String,

	@c_2("screenId")
	val screenId: String,

	@c_2("orderId")
	val orderId: String
) : AppEntity()

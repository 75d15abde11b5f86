package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Every field is nullable, so callers must handle a missing title or element list.
 */
data class PurchaseTvCondition(
    @c_2("product_id") val productId: String?,
    @c_2("condition_title") val conditionTitle: String?,
    @c_2("condition_elements") val conditionElements: List<String>?
)

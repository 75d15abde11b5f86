package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Only the new product IDs are required; the old IDs and PIN default to null.
 */
data class ChangeFiberRequest(
     @c_2("new_products_id") val newProductID: List<String>,
     @c_2("old_products_id") val oldProductID: List<String>? = null,
     @c_2("pin_code") val pinCode: String? = null,
)

package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * A list, so one request can carry several product ids.
 */
data class ActivateBundleRequest(
    @c_2("product_id") val productID: List<String>
)

package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Unlike the responses, this has no map(); productID carries a list of IDs.
 */
data class DeactivateBundleRequest(
    @c_2("product_id") val productID: List<String>
)

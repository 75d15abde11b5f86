package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Both lists are non-null; pass an empty list when nothing is cancelled or added.
 */
data class ChangeRateRequest(
    @field:c_2(value = "cancel_bundle_list")
    val cancelBundleList: List<String>,
    @field:c_2(value = "new_bundle_list")
    val newBundleList: List<String>
)

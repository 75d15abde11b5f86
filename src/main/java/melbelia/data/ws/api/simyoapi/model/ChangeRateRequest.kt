/*
 * Gson request body listing the bundle IDs to cancel and the bundle IDs to add in one rate change.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ChangeRateRequest(
    @field:SerializedName(value = "cancel_bundle_list")
    val cancelBundleList: List<String>,
    @field:SerializedName(value = "new_bundle_list")
    val newBundleList: List<String>
)

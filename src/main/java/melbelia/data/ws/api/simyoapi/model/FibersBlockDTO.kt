/*
 * Gson shape holding a default product id and a list of available fibers, both nullable, with no
 * mapping.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class FibersBlockDTO(
  @SerializedName("id_product_default")
  val idProductDefault: String?,
  @SerializedName("available_fibers")
  val availableFibers: List<AvailableFiberRSRDTO>?
)

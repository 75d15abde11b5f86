package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Both fields may be null; unlike the responses here, it has no map().
 */
data class FibersBlockDTO(
  @c_2("id_product_default")
  val idProductDefault: String?,
  @c_2("available_fibers")
  val availableFibers: List<AvailableFiberRSRDTO>?
)

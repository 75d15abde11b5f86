/*
 * Bundles a list of fiber offer DTOs with an optional default product id.
 */
package melbelia.entity

import melbelia.data.ws.api.simyoapi.model.AvailableFiberRSRDTO

data class FibersHiring(
  val items: List<AvailableFiberRSRDTO>,
  val defaultProductId: String? = null,
)

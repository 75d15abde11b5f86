package melbelia.entity

import melbelia.data.ws.api.simyoapi.model.ProductDetail

/**
 * Represents the properties related with the fiber selection.
 */
data class FiberSelection(
  val id: String,
  val displayName: String,
  val productDetail: ProductDetail?,
)

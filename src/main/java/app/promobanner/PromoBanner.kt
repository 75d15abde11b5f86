package app.promobanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Promos bean
 * @param promos List<Promo>
 */
@Serializable
@SerialName("melbelia.presentation.features.home.promobanner.PromoBanner")
data class PromoBanner(
    @SerialName("Promos")
    val promos: List<Promo>? = null
)

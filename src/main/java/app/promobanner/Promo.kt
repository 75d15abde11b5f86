/*
 * Serializable promo with every field defaulting to null, so missing keys still decode; its serial
 * name is fixed explicitly.
 */
package app.promobanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melbelia.presentation.features.home.promobanner.Promo")
data class Promo(
	val app_destine: String? = null,
	val imageLinks: String? = null,
	val pay_type: String? = null,
	val sub_states_type_ws: String? = null,
	val url_destine: String? = null
)

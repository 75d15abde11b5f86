/*
 * Serializable holder for image links plus a type string, read from the JSON key imageType into
 * rrss.
 */
package melbelia.entity.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MgmImagesSocialInfo(
	@SerialName("imageType") val rrss: String? = null,
	val imageLinks: List<String>? = null
)

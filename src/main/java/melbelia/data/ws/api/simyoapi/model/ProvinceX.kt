/*
 * Holds a province code and description, without Parcelable support.
 */
package melbelia.data.ws.api.simyoapi.model

data class ProvinceX(val code: String, val description: String)

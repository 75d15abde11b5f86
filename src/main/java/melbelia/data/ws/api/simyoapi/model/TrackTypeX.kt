/*
 * Plain code and description pair, with no Parcelable support.
 */
package melbelia.data.ws.api.simyoapi.model

data class TrackTypeX(
    val code: String,
    val description: String
)

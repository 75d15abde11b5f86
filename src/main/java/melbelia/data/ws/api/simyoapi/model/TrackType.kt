/*
 * Code and description pair, made Parcelable so it can be passed in Bundles.
 */
package melbelia.data.ws.api.simyoapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackType(val code: String, val description: String) : Parcelable

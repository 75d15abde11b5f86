/*
 * Parcelable value holding a store badge's drawable, link and accessibility text.
 */
package app.badges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreBadge(
        val drawableRes: Int,
        val url: String,
        val contentDescription: String
) : Parcelable

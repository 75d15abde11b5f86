/*
 * Holds optional text details of received points, made parcelable so they can pass between Android
 * components.
 */
package melbelia.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceivedPointsInfo(
    val points: String? = null,
    val purchaseType: String? = null,
    val activeDate: String? = null,
    val referral: String? = null,
    val referrer: String? = null
) : Parcelable

/*
 * Holds the state of one warning section as Gson parses it. comboList is read from the JSON key
 * combo_list.
 */
package melbelia.entity.config

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

data class LimitWarningSectionStatus(
    var active: Boolean,
    @field:SerializedName("combo_list") val comboList: List<Int>,
    val name: String,
    var value: Int,
    var pending: Boolean
) : AppEntity()

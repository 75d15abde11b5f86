/*
 * Stores menus as a single string field, with an id that defaults to 0.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class DataMenu(
    val id: Long = 0,
    @SerializedName("jsonMenus")
    val jsonMenus: String?
)

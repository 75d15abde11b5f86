/*
 * Domain form of a product's name, secondary name and category, all optional and null by default.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.entity.base.AppEntity

data class ProductDetail(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("secondary_name")
    val secondaryName: String? = null,
    @SerializedName("category")
    val category: String? = null,
) : AppEntity()

/*
 * Holds one fiber offer parsed by Gson from the API, with snake_case JSON keys mapped onto the
 * Kotlin property names.
 */
package melbelia.data.ws.api.simyoapi.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import melbelia.entity.base.AppEntity

/**
 * Parcelize generates the Parcelable code from these constructor properties; unlike the Netflix
 * plan DTO, price stays a String here.
 */
@Parcelize
data class AvailableFiberRSRDTO(
    @SerializedName("product_id")
    val productId: String,
    val name: String,
    @SerializedName("information_text")
    val informationText: String,
    val speed: Int,
    val price: String,
    val available: Boolean,
    @SerializedName("order")
    val order: Int,
    @SerializedName("product_detail")
    val productDetail: ProductDetail? = null
) : AppEntity(), Parcelable

/*
 * Carries one fiber plan's availability, name, price, speed and optional product detail, mapped
 * from snake_case JSON keys by Gson, and copies it to and from an Android Parcel.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.base.AppEntity

/**
 * Represents the properties related with the availability of a fiber plan.
 */
data class FiberAvailable(
  val available: Boolean,
  @SerializedName("information_text") val informationText: String,
  val name: String,
  val order: Int,
  val price: Double,
  @SerializedName("product_id") val productId: String,
  val speed: Int,
  @SerializedName("product_detail") val productDetail: ProductDetail? = null,
) : AppEntity(), Parcelable {

  override fun describeContents() = 0

  /**
   * Fields go out in constructor order; createFromParcel reads them back in that sequence, so both
   * must change together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Stored as 1 or 0; reading treats any non-zero int as true.
    dest.writeInt(if (available) 1 else 0)
    dest.writeString(informationText)
    dest.writeString(name)
    dest.writeInt(order)
    dest.writeDouble(price)
    dest.writeString(productId)
    dest.writeInt(speed)
    dest.writeSerializable(productDetail)
  }

  class Creator : Parcelable.Creator<FiberAvailable> {
    override fun createFromParcel(parcel: Parcel) = FiberAvailable(
      parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readDouble(),
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readSerializable() as ProductDetail?,
    )

    override fun newArray(size: Int) = arrayOfNulls<FiberAvailable>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FiberAvailable> = Creator()
  }
}

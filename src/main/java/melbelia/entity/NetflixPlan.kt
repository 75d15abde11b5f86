/*
 * Carries a plan's id, name, price and ProductDetail between Android components as a Parcelable,
 * writing and reading the four fields in constructor order.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import melbelia.data.ws.api.simyoapi.model.ProductDetail

data class NetflixPlan(
    val id: String,
    val name: String,
    val price: Float,
    val productDetail: ProductDetail
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeFloat(price)
        // Writing this through Java serialization requires ProductDetail to be Serializable;
        // reading it back casts to ProductDetail, which throws if the slot held null.
        dest.writeSerializable(productDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetflixPlan> {
        override fun createFromParcel(parcel: Parcel): NetflixPlan {
            return NetflixPlan(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readSerializable() as ProductDetail
            )
        }

        override fun newArray(size: Int): Array<NetflixPlan?> {
            return arrayOfNulls(size)
        }
    }
}

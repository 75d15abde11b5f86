/*
 * Holds one subscriber's line or fiber service as Gson maps it from JSON keys, and derives its
 * product type, activation status, display alias and offer eligibility from the raw string fields.
 * The Parcelable support writes the constructor fields with writeToParcel and reads them back with
 * Creator.createFromParcel in the same order. Each nullable boxed or object field gets an int
 * presence flag first. Equality and hashing use only the subscriber id.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model.ActivationStatus
import app.model.NetflixStatus
import app.model.ProductType
import app.model.ProductType.CONTRATO
import app.model.ProductType.FIBRA
import app.model.ProductType.PREPAGO
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.R
import melbelia.entity.base.AppEntity
import app.model.cycleOf

data class Subscription(
    @SerializedName("subscriber_id") val id: String,
    @SerializedName("msisdn") val msisdn: String = "",
    @SerializedName("sub_states_type_ws") val state: String,
    @SerializedName("pay_type") var paymentType: String,
    @SerializedName("appendant_product_name") val productName: String = "",
    @SerializedName("product_id") val productId: String = "",
    @SerializedName("complete_street") val address: String? = "",
    @SerializedName("bill_cycle_type") val billingCycle: Int,
    @SerializedName("register_date") val registrationDate: String,
    @SerializedName("additional") val additional: Boolean = true,
    @SerializedName("convergent") val convergent: Boolean = false,
    @SerializedName("sim_type") val simType: String? = "",
    @SerializedName("product_detail") val productDetail: ProductDetail? = null,
    @SerializedName("netflix_available") val netflixAvailable: Boolean? = false,
    @SerializedName("netflix_product_detail") val netflixDetail: NetflixDetail? = null,
    @SerializedName("price_for_fiber") val priceForFiber: Float? = null,
    @SerializedName("total_price") val totalPrice: Float? = null
) : AppEntity(), Parcelable {

    /**
     * These two fields are outside the constructor, so writeToParcel does not write them and a
     * parceled copy starts from the defaults.
     */
    var zippingDataShown: Boolean = false
    var limitBalance: Double? = null

    private var _alias: String? = ""
    /**
     * The getter falls back to the address only for fiber with a blank stored alias: an empty
     * alias with address "Calle Mayor 5" reads as "Calle Mayor 5". Because the private backing
     * field is never parceled, an alias set here is lost across a parcel.
     */
    var alias: String
        get() =
            if (isInternet and (_alias.isNullOrBlank()))
                address ?: ""
            else
                _alias ?: ""
        set(value) {
            _alias = value
        }

    val isActive: Boolean get() {
        return activationStatus == ActivationStatus.ACTIVE
    }
    val isInternet get() = productType == FIBRA

    val isMobile get() = productType == CONTRATO || productType == PREPAGO

    val isNetflixPending: Boolean get() =
            netflixDetail?.status.equals(NetflixStatus.CREATED.asString(), true)

    val isNetflixActive: Boolean get() =
            netflixDetail?.status.equals(NetflixStatus.ACTIVATED.asString(), true)

    // An unparseable state is treated as ACTIVE
    val activationStatus get() = try {
        ActivationStatus.valueOf(state)
    } catch(e: Exception) { ActivationStatus.ACTIVE } ?: ActivationStatus.UNDEFINED

    /**
     * Matching ignores case and compares paymentType with the enum strings directly. Fiber matches
     * productName, address or alias, contract and prepaid match msisdn or alias, and any other
     * payment type never matches.
     */
    fun containsString(text: String): Boolean =
            (paymentType == FIBRA.asString() && (productName.contains(text, true) ||
                    address?.contains(text, true) == true || alias.contains(text, true))) ||
                    ((paymentType == CONTRATO.asString() || paymentType == PREPAGO.asString()) &&
                            (msisdn.contains(text, true) || alias.contains(text, true)))

    /**
     * The setter rewrites paymentType, so assigning here changes isInternet, isMobile,
     * containsString and every other check derived from paymentType.
     */
    var productType: ProductType get() {
        return ProductType.from(paymentType)
    }
    set(value) {
        this.paymentType = value.asString()
    }

    val billingCycleType get() = cycleOf(billingCycle)

    /**
     * Keeps the text before the first comma: "Calle Mayor 5, Madrid" gives "Calle Mayor 5". An
     * alias without a comma is returned whole.
     */
    val shortAlias get() = if (!alias.isNullOrBlank())
            alias.substringBefore(",")
        else
            ""

    /**
     * Every value that ProductType.from does not map to CONTRATO or PREPAGO gets the internet
     * label, and that includes unrecognised payment types.
     */
    fun productTypeResIdText(): Int {
        val productType = ProductType.from(paymentType)
        return when (productType) {
            CONTRATO -> R.string.category_mobile_contracted
            PREPAGO -> R.string.category_mobile_prepaid
            else -> R.string.category_internet
        }
    }

    /**
     * Only contract lines qualify, and activation status is not checked here. A null
     * netflixAvailable counts as false.
     */
    val mobileQualifies: Boolean
        get() {
            return productType == CONTRATO && (netflixAvailable == true)
        }

    /**
     * Unlike mobileQualifies, fiber must also be ACTIVE. A null netflixAvailable counts as false.
     */
    val fiberQualifies: Boolean
        get() {
            return isInternet && isActive && (netflixAvailable == true)
        }

    /**
     * Fiber always reports an alias, even when both the stored alias and the address are empty.
     * Other types need a non-blank alias.
     */
    val hasAlias: Boolean
        get() {
            if (!isInternet) {
                if (alias.isNullOrBlank()) return false
            }
            return true
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two subscriptions with the same id are equal whatever their other fields, and hashCode uses
     * only the id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return id == (other as? Subscription)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Subscription(id=$id, msisdn=$msisdn, state=$state, paymentType=$paymentType, " +
                "productName=$productName, productId=$productId, address=$address, " +
                "billingCycle=$billingCycle, registrationDate=$registrationDate, " +
                "additional=$additional, convergent=$convergent, simType=$simType, " +
                "productDetail=$productDetail, " +
                "netflixAvailable=$netflixAvailable, netflixDetail=$netflixDetail, " +
                "priceForFiber=$priceForFiber, totalPrice=$totalPrice)"
    }

    /**
     * Reads are positional, so they must follow writeToParcel field by field. The `!!` calls rely
     * on those strings being written from non-null properties.
     */
    class Creator : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription(
                id = parcel.readString()!!,
                msisdn = parcel.readString()!!,
                state = parcel.readString()!!,
                paymentType = parcel.readString()!!,
                productName = parcel.readString()!!,
                productId = parcel.readString()!!,
                address = parcel.readString(),
                billingCycle = parcel.readInt(),
                registrationDate = parcel.readString()!!,
                additional = parcel.readInt() != 0,
                convergent = parcel.readInt() != 0,
                simType = parcel.readString(),
                productDetail = parcel.readSerializable() as ProductDetail?,
                netflixAvailable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                netflixDetail = if (parcel.readInt() != 0) NetflixDetail.CREATOR.createFromParcel(parcel) else null,
                priceForFiber = if (parcel.readInt() != 0) parcel.readFloat() else null,
                totalPrice = if (parcel.readInt() != 0) parcel.readFloat()  else null
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = Creator()
    }

    /**
     * Any change in field order or type here must be mirrored in createFromParcel, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(msisdn)
        dest.writeString(state)
        dest.writeString(paymentType)
        dest.writeString(productName)
        dest.writeString(productId)
        dest.writeString(address)
        dest.writeInt(billingCycle)
        dest.writeString(registrationDate)
        dest.writeInt(if (additional) 1 else 0)
        dest.writeInt(if (convergent) 1 else 0)
        dest.writeString(simType)
        dest.writeSerializable(productDetail)
        // Nullable values are written as 0 when absent, or as 1 followed by the value.
        // createFromParcel decodes them the same way.
        if (netflixAvailable == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(if (netflixAvailable) 1 else 0) }
        if (netflixDetail == null) dest.writeInt(0)
        else { dest.writeInt(1); netflixDetail.writeToParcel(dest, flags) }
        if (priceForFiber == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeFloat(priceForFiber) }
        if (totalPrice == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeFloat(totalPrice) }
    }

}

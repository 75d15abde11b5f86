package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldName
import app.model.ActivationStatus
import app.model.BillingDates
import model.NetflixStatus
import app.model.ProductType
import app.model.ProductType.CONTRATO
import app.model.ProductType.FIBRA
import app.model.ProductType.PREPAGO
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.base.AppEntity

data class Subscription(
    @JsonFieldName("subscriber_id") val id: String,
    @JsonFieldName("msisdn") val msisdn: String = "",
    @JsonFieldName("sub_states_type_ws") val state: String,
    @JsonFieldName("pay_type") var paymentType: String,
    @JsonFieldName("appendant_product_name") val productName: String = "",
    @JsonFieldName("product_id") val productId: String = "",
    @JsonFieldName("complete_street") val address: String? = "",
    @JsonFieldName("bill_cycle_type") val billingCycle: Int,
    @JsonFieldName("register_date") val registrationDate: String,
    @JsonFieldName("additional") val additional: Boolean = true,
    @JsonFieldName("convergent") val convergent: Boolean = false,
    @JsonFieldName("sim_type") val simType: String? = "",
    @JsonFieldName("product_detail") val productDetail: ProductDetail? = null,
    @JsonFieldName("netflix_available") val netflixAvailable: Boolean? = false,
    @JsonFieldName("netflix_product_detail") val netflixDetail: NetflixDetail? = null,
    @JsonFieldName("price_for_fiber") val priceForFiber: Float? = null,
    @JsonFieldName("total_price") val totalPrice: Float? = null
) : AppEntity(), Parcelable {

    /**
     * These members and the alias are never written to the parcel, so a parcel round trip resets
     * them to their defaults.
     */
    var zippingDataShown: Boolean = false
    var limitBalance: Double? = null

    private var _alias: String? = ""
    /**
     * A FIBRA subscription with no alias set shows its address instead, or an empty string if the
     * address is null.
     */
    var alias: String
        get() =
            if (isInternet() and (_alias.isNullOrBlank()))
                address ?: ""
            else
                _alias ?: ""
        set(value) {
            _alias = value
        }

    fun isActive(): Boolean {
        return getActivationStatus() == ActivationStatus.ACTIVE
    }
    fun isInternet() = getProductType() == FIBRA

    fun isMobile() = getProductType() == CONTRATO || getProductType() == PREPAGO

    /**
     * A null netflixDetail gives a null status, which compares unequal, so the result is false.
     */
    fun isNetflixPending(): Boolean =
            netflixDetail?.status.equals(NetflixStatus.CREATED.asString(), true)

    fun isNetflixActive(): Boolean =
            netflixDetail?.status.equals(NetflixStatus.ACTIVATED.asString(), true)

    // An unparseable state is treated as ACTIVE
    fun getActivationStatus() = try {
        ActivationStatus.valueOf(state)
    } catch(e: Exception) { ActivationStatus.ACTIVE } ?: ActivationStatus.UNDEFINED

    /**
     * Matching uses the raw paymentType string and ignores case. FIBRA matches on product name,
     * address or alias, CONTRATO and PREPAGO match on msisdn or alias, and every other type never
     * matches.
     */
    fun containsString(text: String): Boolean =
            (paymentType == FIBRA.asString() && (productName.contains(text, true) ||
                    address?.contains(text, true) == true || alias.contains(text, true))) ||
                    ((paymentType == CONTRATO.asString() || paymentType == PREPAGO.asString()) &&
                            (msisdn.contains(text, true) || alias.contains(text, true)))

    fun getProductType(): ProductType {
        return ProductType.from(paymentType)
    }
    fun setProductType(value: ProductType) {
        this.paymentType = value.asString()
    }

    fun getBillingCycleType() = BillingDates.cycleOf(billingCycle)

    /**
     * This keeps the text before the first comma, so "Main St 5, Madrid" gives "Main St 5". An
     * alias with no comma is returned whole.
     */
    fun getShortAlias() = if (!alias.isNullOrBlank())
            alias.substringBefore(",")
        else
            ""

    /**
     * Any type other than CONTRATO or PREPAGO is labelled as internet.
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
     * Only CONTRATO qualifies here, not PREPAGO. A null netflixAvailable counts as not available.
     */
    val mobileQualifies: Boolean
        get() {
            return getProductType() == CONTRATO && (netflixAvailable == true)
        }

    val fiberQualifies: Boolean
        get() {
            return isInternet() && isActive() && (netflixAvailable == true)
        }

    val hasAlias: Boolean
        get() {
            if (!isInternet()) {
                if (!alias.isNullOrBlank()) return false
            }
            return true
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two subscriptions are equal when their subscriber ids match, whatever their other fields
     * hold.
     */
    override fun equals(other: Any?): Boolean {
        return id == (other as? Subscription)?.id
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + msisdn.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + billingCycle
        result = 31 * result + registrationDate.hashCode()
        result = 31 * result + additional.hashCode()
        result = 31 * result + convergent.hashCode()
        result = 31 * result + zippingDataShown.hashCode()
        result = 31 * result + (_alias?.hashCode() ?: 0)
        result = 31 * result + (limitBalance?.hashCode() ?: 0)
        result = 31 * result + (simType?.hashCode() ?: 0)
        return result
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
     * Every readString()!! here requires that field to have been written non-null. Only address
     * and simType may come back null.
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
     * Field order here must match createFromParcel exactly. Each nullable Boolean, Float or
     * NetflixDetail is preceded by a presence flag, 0 for null and 1 for present, so
     * netflixAvailable = false writes 1 then 0, and null writes only 0.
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

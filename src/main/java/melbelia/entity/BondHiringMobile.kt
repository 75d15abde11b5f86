/*
 * Models a purchasable mobile product that Gson fills from snake_case JSON keys and that can be
 * passed as a Parcelable; a product may hold nested bundle elements. getLimit resolves a limit for
 * a rate type, recursing through packs. Equality goes by productID and also accepts a plain String
 * ID. The companion supplies a zero-limit base rate and turns a product's limit into short display
 * text.
 */
package melbelia.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.base.AppEntity
import java.util.Locale

@Parcelize
open class BondHiringMobile(
    @SerializedName("product_id")
    val productID: String? = null,
    val price: Float? = null,
    val limit: Long? = null,
    val type: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    val additional: Boolean? = false,
    @SerializedName("bundle_elements")
    val bundleElements: List<BondHiringMobile> = emptyList(),
    @SerializedName("product_detail")
    val productDetail: ProductDetail? = null
) : AppEntity(), Parcelable {

    /**
     * Returns this limit (0 if null) when type contains rateType; for type "PACK" it returns the
     * largest child limit, e.g. children 5 and 10 give 10, and 0 when there are no children.
     */
    open fun getLimit(rateType: String): Long {
        return when {
            type?.contains(rateType) == true -> {
                limit ?: 0
            }
            type.equals("PACK") -> {
                bundleElements.maxOfOrNull { it.getLimit(rateType) } ?: 0
            }
            else -> 0
        }
    }

    /**
     * Two products whose productID is null never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is String -> other == productID
            is BondHiringMobile -> other.productID?.equals(productID) ?: false
            else -> super.equals(other)
        }
    }

    companion object {
        /**
         * Passes 0f as price and reports a limit of 0 for every rate type.
         */
        val BASE_RATE = object : BondHiringMobile(productID = "BASE_RATE", 0f) {
            override fun getLimit(rateType: String): Long {
                return 0
            }
        }

        const val MINUTES = 60
        const val GIGABYTE = 1024 * 1024 * 1024

        fun formatLimit(bond: BondHiringMobile): String {
            return if (bond.type?.contains("DATA", ignoreCase = true) == true ||
                bond.type?.contains("DATOS", ignoreCase = true) == true
            ) {
                // Integer division truncates, e.g. 1610612736 gives "1GB", and anything under one
                // GIGABYTE gives "0GB"; only a null limit falls back to the name without spaces.
                val limit = (bond.limit?.div(GIGABYTE))?.toInt() ?: -1
                if (limit == -1) {
                    bond.productName?.replace(" ", "") ?: ""
                } else {
                    "${limit}GB"
                }
            } else if (bond.type?.contains("VOICE", ignoreCase = true) == true ||
                bond.type?.contains("VOZ", ignoreCase = true) == true
            ) {
                // Divides the limit by 60, e.g. 300 gives "5min"; a null limit falls back to the
                // lowercased, space-free name.
                val minutes = (bond.limit?.div(MINUTES))?.toInt() ?: -1
                when {
                    minutes == -1 -> bond.productName?.lowercase(Locale.ROOT)?.replace(" ", "") ?: ""
                    else -> {
                        "${minutes}min"
                    }
                }
            } else {
                bond.productName ?: ""
            }
        }
    }

    enum class RateType(val jsonCode: String) {
        DATA("DATA"),
        VOICE("VOICE")
    }
}

package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.base.AppEntity
import java.util.Locale

/**
 * A rate, bundle or pack of them (type "PACK", its parts in bundleElements), as the bundles API
 * describes it.
 */
open class Bond(
    @SerializedName("product_id")
    val productID: String? = null,
    val price: Float? = null,
    val limit: Long? = null,
    val type: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    val additional: Boolean? = false,
    val productTitle: String? = null,
    val productDuration: String? = null,
    val informationText: String? = null,
    val productDescription: String? = null,
    val purchaseAvailable: Boolean? = null,
    val purchaseStatus: String? = null,
    val purchaseMessage: String? = null,
    @SerializedName("bundle_elements")
    val bundleElements: List<Bond> = emptyList(),
    val completeRate: Boolean = false,
    val groupCode: String? = null,
    val condition: Condition? = null,
    val bundleDetail: Condition? = null,
    @SerializedName("product_detail")
    val productDetail: ProductDetail? = null,
    val conditions: List<String>? = null,
    val voiceConditions: List<String>? = null
) : AppEntity() {

    /**
     * Matches type by case-sensitive substring. A PACK reports its largest part's limit,
     * recursively; any other type gives 0.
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
     * Matches a String or a bond with the same productID. A null productID never equals another
     * bond.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is String -> other == productID
            is Bond -> other.productID?.equals(productID) ?: false
            else -> super.equals(other)
        }
    }

    companion object {
        /**
         * Reports a limit of 0 for every rate type.
         */
        val BASE_RATE = object : Bond(productID = "BASE_RATE", price = 0f) {
            override fun getLimit(rateType: String): Long {
                return 0
            }
        }

        const val MINUTES = 60
        const val GIGABYTE = 1024 * 1024 * 1024

        /**
         * Data limits are shown in whole GB and voice limits in whole minutes; without a limit the
         * product name stands in.
         */
        fun formatLimit(bond: Bond): String {
            return if (bond.type?.contains("DATA", ignoreCase = true) == true ||
                bond.type?.contains("DATOS", ignoreCase = true) == true
            ) {
                val limit = (bond.limit?.div(GIGABYTE))?.toInt() ?: -1
                if (limit == -1) {
                    bond.productName?.replace(" ", "") ?: ""
                } else {
                    "${limit}GB"
                }
            } else if (bond.type?.contains("VOICE", ignoreCase = true) == true ||
                bond.type?.contains("VOZ", ignoreCase = true) == true
            ) {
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

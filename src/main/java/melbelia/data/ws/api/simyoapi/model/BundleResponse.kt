package melbelia.data.ws.api.simyoapi.model


import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Bond

/**
 * Nests itself through bundleElements, so one bundle can hold others to any depth. additional
 * defaults to false but stays nullable, so an explicit null is kept.
 */
data class BundleResponse(
    /**
     * Identificador de la prestació
     */
    @SerializedName("product_id")
    val productID: String? = null,
    /**
     * Preu de la prestació
     */
    val price: Float? = null,
    /**
     * Límit de la prestació
     */
    val limit: Long? = null,
    /**
     * Indica el tipus de prestació
     */
    val type: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("product_title")
    val productTitle: String? = null,
    @SerializedName("additional")
    val additional: Boolean? = false,
    @SerializedName("product_duration")
    val productDuration: String? = null,
    @SerializedName("information_text")
    val informationText: String? = null,
    @SerializedName("product_description")
    val productDescription: String? = null,
    /**
     * Indica si es pot adquirir la prestació
     */
    @SerializedName("purchase_available")
    val purchaseAvailable: Boolean? = null,
    /**
     * Indica el motiu pel qual no es pot adherir
     */
    @SerializedName("purchase_status")
    val purchaseStatus: String? = null,
    /**
     * Missatge explicatiu del motiu pel qual no es pot adherir
     */
    @SerializedName("purchase_message")
    val purchaseMessage: String? = null,
    @SerializedName("complete_rate")
    val completeRate: Boolean = false,
    @SerializedName("bundle_elements")
    val bundleElements: List<BundleResponse>? = null,
    @SerializedName("conditions")
    val conditions: List<String>? = null,
    @SerializedName("voice_conditions")
    val voiceConditions: List<String>? = null,
    @SerializedName("group_code")
    val groupCode: String? = null,
    val condition: ConditionResponse? = null,
    @SerializedName("bundle_detail")
    val bundleDetail: ConditionResponse? = null,
    @SerializedName("product_detail")
    val productDetail: ProductDetail? = null
): AppApiResponse<Bond>() {
    /**
     * Maps the nested elements first, each through its own map, so the whole tree becomes Bond
     * objects in the same order.
     */
    override fun map(): Bond {
        val bundleElements = mutableListOf<Bond>()
        // A null or missing list leaves this empty, so the list passed to toList is empty rather
        // than null.
        this.bundleElements?.forEach {
            bundleElements.add(it.map())
        }
        // condition and bundleDetail are mapped only when present; productDetail and both
        // condition lists pass through unchanged.
        return Bond(
            productID = this.productID,
            price = this.price,
            limit = this.limit,
            type = this.type,
            productName = this.productName,
            additional = this.additional,
            productTitle = this.productTitle,
            productDuration = this.productDuration,
            informationText = this.informationText,
            productDescription = this.productDescription,
            purchaseAvailable = this.purchaseAvailable,
            purchaseStatus = this.purchaseStatus,
            purchaseMessage = this.purchaseMessage,
            bundleElements = bundleElements.toList(),
            completeRate = this.completeRate,
            groupCode = this.groupCode,
            condition = this.condition?.map(),
            bundleDetail = this.bundleDetail?.map(),
            productDetail = this.productDetail,
            conditions = this.conditions,
            voiceConditions = this.voiceConditions
        )
    }
}

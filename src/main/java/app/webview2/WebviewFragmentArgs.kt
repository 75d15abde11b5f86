/*
 * Converts the arguments of a web view screen to and from an Android Bundle for navigation.
 * toBundle writes every field under a key equal to its property name, and fromBundle reads the
 * same keys back. When a key is missing, fromBundle falls back to the default the constructor
 * declares. baseUrl is the only field whose key may not hold null. The prices default to zero, and
 * the other strings and the id array default to null.
 */
package app.webview2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because selectedProductIds is an array, the generated equals and hashCode compare it by
 * reference. Two instances with equal ids therefore differ unless they share the same array.
 */
data class WebviewFragmentArgs(
    val baseUrl: String = "",
    val screenId: String? = null,
    val selectedProductIds: Array<String>? = null,
    val totalPrice: Float = 0.0f,
    val msisdnNetflixAssociated: String? = null,
    val subscriptionType: String? = null,
    val linePrice: Float = 0.0f,
    val fiberPrice: Float = 0.0f,
    val netflixPrice: Float = 0.0f
) : NavArgs {

    companion object BundleParser {
        /**
         * Lets Java callers call fromBundle on the class itself instead of through BundleParser.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
            // Set before any read, so values are unpacked with the loader that loaded this class.
            bundle.classLoader = WebviewFragmentArgs::class.java.classLoader
            val __baseUrl : String?
            if (bundle.containsKey("baseUrl")) {
                __baseUrl = bundle.getString("baseUrl")
                // A present key holding null is rejected, while an absent key yields the empty
                // default. For example, putString("baseUrl", null) throws here, but an empty
                // Bundle gives baseUrl = "".
                if (__baseUrl == null) {
                    throw IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __baseUrl = ""
            }
            // For nullable fields, a present key may still hold null, and an absent key also gives
            // null.
            val __screenId : String?
            if (bundle.containsKey("screenId")) {
                __screenId = bundle.getString("screenId")
            } else {
                __screenId = null
            }
            val __selectedProductIds : Array<String>?
            if (bundle.containsKey("selectedProductIds")) {
                __selectedProductIds = bundle.getStringArray("selectedProductIds")
            } else {
                __selectedProductIds = null
            }
            val __totalPrice : Float
            // A Float has no null state, so an absent key means 0.0f.
            if (bundle.containsKey("totalPrice")) {
                __totalPrice = bundle.getFloat("totalPrice")
            } else {
                __totalPrice = 0.0f
            }
            val __msisdnNetflixAssociated : String?
            if (bundle.containsKey("msisdnNetflixAssociated")) {
                __msisdnNetflixAssociated = bundle.getString("msisdnNetflixAssociated")
            } else {
                __msisdnNetflixAssociated = null
            }
            val __subscriptionType : String?
            if (bundle.containsKey("subscriptionType")) {
                __subscriptionType = bundle.getString("subscriptionType")
            } else {
                __subscriptionType = null
            }
            // These three prices are read independently of totalPrice; nothing here checks that
            // they add up to it.
            val __linePrice : Float
            if (bundle.containsKey("linePrice")) {
                __linePrice = bundle.getFloat("linePrice")
            } else {
                __linePrice = 0.0f
            }
            val __fiberPrice : Float
            if (bundle.containsKey("fiberPrice")) {
                __fiberPrice = bundle.getFloat("fiberPrice")
            } else {
                __fiberPrice = 0.0f
            }
            val __netflixPrice : Float
            if (bundle.containsKey("netflixPrice")) {
                __netflixPrice = bundle.getFloat("netflixPrice")
            } else {
                __netflixPrice = 0.0f
            }
            // Arguments are positional and must match the constructor order, because neighbouring
            // parameters share types such as String? and Float.
            return WebviewFragmentArgs(__baseUrl, __screenId, __selectedProductIds, __totalPrice, __msisdnNetflixAssociated, __subscriptionType, __linePrice, __fiberPrice, __netflixPrice)
        }
    }

    /**
     * Writes all nine keys even when a value is null or zero, so fromBundle on the result always
     * takes the present-key branch.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("baseUrl", this.baseUrl)
        __result.putString("screenId", this.screenId)
        __result.putStringArray("selectedProductIds", this.selectedProductIds)
        __result.putFloat("totalPrice", this.totalPrice)
        __result.putString("msisdnNetflixAssociated", this.msisdnNetflixAssociated)
        __result.putString("subscriptionType", this.subscriptionType)
        __result.putFloat("linePrice", this.linePrice)
        __result.putFloat("fiberPrice", this.fiberPrice)
        __result.putFloat("netflixPrice", this.netflixPrice)
        return __result
    }
}

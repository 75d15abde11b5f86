/*
 * Groups rate bundles into data and voice lists with a nullable total.
 */
package billing.consumption

import app.model2.DataBundleModel

data class RateBundlesModel(
    val total: Double?,
    val data: List<DataBundleModel>?,
    val voice: List<DataBundleModel>?
)

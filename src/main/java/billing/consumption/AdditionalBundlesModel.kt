/*
 * Holds optional data, message and voice usage plus an optional total.
 */
package billing.consumption

data class AdditionalBundlesModel(
    val data: ConsumptionUsage?,
    val messages: ConsumptionUsage?,
    val total: Double?,
    val voice: ConsumptionUsage?
)

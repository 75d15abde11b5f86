/*
 * Describes a product's consumption: balance, bundle charges, string start and end dates, and
 * nested rate, extra, additional and additional roaming bundle groups. Every property is mutable
 * and nullable; numbers default to 0.0, strings to empty, nested groups to null.
 */
package billing.consumption

data class ConsumptionModel(var balance: Double? = 0.0,
                            var charge_total_bundles: Double? = 0.0,
                            var end_date: String? = "",
                            var extra_bundles: ExtraBundlesModel? = null,
                            var product_description: String? = "",
                            var product_name: String? = "",
                            var rate_bundles: RateBundlesModel? = null,
                            var additional_roaming_consumption: AdditionalBundlesModel? = null,
                            var additional_consumption: AdditionalBundlesModel? = null,
                            var start_date: String? = "")

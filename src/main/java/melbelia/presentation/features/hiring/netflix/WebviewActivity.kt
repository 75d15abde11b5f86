package melbelia.presentation.features.hiring.netflix

/** Keys of the tariff data a pending hiring ticket carries (NetflixSubscriptionViewModel.pendingTariffData). */
object WebviewActivity {
    const val KEY_FIBER_PRODUCT_ID = "fiber_product_id"
    const val KEY_MOBILE_PRODUCT_ID = "mobile_product_id"
    const val KEY_NETFLIX_PRODUCT_ID = "netflix_product_id"
    const val KEY_MSISDN = "msisdn"
}

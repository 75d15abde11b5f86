package navigation

/**
 * Whether the home promo banner is shown.
 */
data class BannerVisibility(val visible: Boolean)

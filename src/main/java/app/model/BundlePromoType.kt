package app.model

/**
 * Values of the bundles menu url that are not web addresses.
 */
enum class BundlePromoType(val id: String) {
    NATIVE("NATIVE"),
    UNAVAILABLE("UNAVAILABLE")
}

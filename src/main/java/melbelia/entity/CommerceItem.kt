package melbelia.entity

/**
 * itemBrand defaults to "melbelia" only when omitted, so an explicit null stays null. Quantity
 * defaults to 1.
 */
data class CommerceItem(
    val itemId: String,
    val itemName: String,
    val price: Float,
    val itemBrand: String? = "melbelia",
    val itemCategory: String,    // "fiber" o "tariff"
    val itemCategory2: String? = null, // megas para fibra, kind para línea
    val itemCategory3: String? = null,
    val quantity: Long = 1,
    val itemMega: String? = null,
    val itemMinutes: String? = null
)

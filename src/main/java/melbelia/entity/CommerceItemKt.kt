@file:JvmName("CommerceItemKt")

package melbelia.entity

/**
 * Fiber product item. [megas] fills both itemCategory2 and itemMega;
 * [category3] goes in itemCategory3.
 */
fun buildFiberItem(
    itemId: String,
    itemName: String,
    price: Float,
    megas: String,
    category3: String? = null
) = CommerceItem(
    itemId = itemId,
    itemName = itemName,
    price = price,
    itemCategory = "fiber",
    itemCategory2 = megas,
    itemCategory3 = category3,
    itemMega = megas
)

/**
 * Mobile tariff item. [kind] goes in itemCategory2;
 * [megaMb] and [minutes] go in itemMega and itemMinutes.
 */
fun buildTariffItem(
    itemId: String,
    itemName: String,
    price: Float,
    kind: String,
    megaMb: String? = null,
    minutes: String? = null
) = CommerceItem(
    itemId = itemId,
    itemName = itemName,
    price = price,
    itemCategory = "tariff",
    itemCategory2 = kind,
    itemMega = megaMb,
    itemMinutes = minutes
)

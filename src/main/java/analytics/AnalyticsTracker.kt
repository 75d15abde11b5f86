package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import java.text.Normalizer
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject
import melbelia.entity.Bond
import melbelia.entity.CommerceItem
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity

/**
 * Handles analytics event tracking, including event parsing, params mapping,
 * and dispatching through MainActivity.logEvent.
 */
object AnalyticsTracker {

    /**
     * This lives for the whole process because the holder is an object, and every caller of
     * trackScreenName shares it.
     */
    private var previousScreenName: String? = null
    fun sendPhysicalSimChangeEvent(
        isOK: String,
        activity: MainActivity,

        ) {
        val params = bundleOf(
            "event_detail" to isOK,

            )
        activity.logEvent("physicalSIM_change", params)
    }

    /**
     * Envía al evento "physicalSIM_duplicate" el detalle de OK.
     */
    fun sendPhysicalSimDuplicateEvent(
        isOK: String,
        activity: MainActivity,

        ) {
        val params = bundleOf(
            "event_detail" to isOK,

            )
        activity.logEvent("physicalSIM_duplicate", params)
    }

    /**
     * Envía al evento "puk_view" el detalle de OK.
     */
    fun sendPukViewEvent(
        isOK: String,
        activity: MainActivity,

        ) {
        val params = bundleOf(
            "event_detail" to isOK,

            )
        activity.logEvent("puk_view", params)
    }

    /**
     * Envía al evento "SIM_unblock_request" el detalle de OK.
     */
    fun sendSimUnblockRequestEvent(
        isOK: String,
        activity: MainActivity,

        ) {
        val params = bundleOf(
            "event_detail" to isOK,

            )
        activity.logEvent("SIM_unblock_request", params)
    }

    /**
     * Envía al evento "add_to_cart" los datos especiales para TV 4K.
     */
    fun sendTvAddToCartEvent(price: Double, activity: MainActivity) {
        // The cart value equals the single TV item's price, sent with quantity 1.
        val itemBundle = createTvItemBundle(price)
        sendAddToCartBundlesEvent(
            activity = activity,
            value = price,
            itemBundles = listOf(itemBundle)
        )
    }

    /**
     * Only the TV item is sent. No currency or value is set on this event.
     */
    fun sendSelectItemEvent(price: Double, activity: MainActivity) {
        val params = Bundle().apply {
            val item = createTvItemBundle(price)
            putParcelableArray("items", arrayOf(item))
        }
        activity.logEvent("select_item", params)
    }

    /**
     * Envía al evento "view_item_list" los bonos ofrecidos para que el usuario los compre.
     * Cada bono es un producto que el usuario podría comprar, emulando un producto del e-commerce.
     */
    fun sendViewBondListEvent(
        activity: MainActivity,
        totalValue: Double,
        items: List<Bond>,
    ) {
        // An empty list sends no event at all.
        if (items.isEmpty()) return

        val itemsList = items.map { bond ->
            Bundle().apply {
                val type = bond.type.orEmpty()
                val isSpecial = type.equals("DATA_EXTRA_SPECIAL", ignoreCase = true) ||
                        type.equals("datos_extra_especial", ignoreCase = true)
                // isData also matches "datos" anywhere in the type, while the name branch only
                // tests the DATA prefix. Such a type gets a megas value but the name "extra".
                val isData = type.startsWith("DATA", ignoreCase = true) ||
                        type.contains("datos", ignoreCase = true)
                val isVoice = type.startsWith("VOICE", ignoreCase = true)
                val isInternational = type.startsWith("INTERNATIONAL", ignoreCase = true)

                // unidad para nombre (internet/minutos) según contenga DATA_
                val unit = if (type.contains("DATA_", ignoreCase = true)) "internet" else "minutos"

                // item_name
                val name = when {
                    // isSpecial must be checked first: "DATA_EXTRA_SPECIAL" also starts with
                    // "DATA" and would otherwise be named as a plain internet bonus.
                    isSpecial -> "special-bonus_promo-${slugifyProductName(bond.productName)}"
                    type.startsWith("DATA", ignoreCase = true) -> "extra-bonus-internet"
                    type.startsWith("VOICE", ignoreCase = true) -> "extra-bonus-minutos"
                    // The unit is "internet" only when the type contains "DATA_" (any case), e.g.
                    // "INTERNATIONAL_DATA_X" gives "extra-bonus_internet_internacional". Otherwise
                    // it is "minutos".
                    isInternational -> "extra-bonus_${unit}_internacional"
                    else -> "extra"
                }

                // category2
                val cat2 = if (isSpecial) "special" else "extra"

                // megas
                val megas = when {
                    (isData || isSpecial) && bond.limit != null ->
                        (bond.limit.toDouble() / (1024 * 1024)).toString()
                    else -> "0.0"
                }

                // minutos
                val minutes = when {
                    (isVoice || isInternational) && bond.limit != null ->
                        (bond.limit.toDouble() / 60).toString()
                    else -> "0.0"
                }

                putString("item_name", name)
                // A null price is sent as 0.0 rather than omitted.
                putDouble("price", bond.price?.toDouble() ?: 0.0)
                putString("item_category", "bonus")
                putString("item_category2", cat2)
                // item_mega is limit / 1048576 as text, e.g. 1073741824 gives "1024.0".
                // item_minutes is limit / 60, e.g. 3600 gives "60.0". Each is "0.0" when the type
                // does not match or limit is null.
                putString("item_mega", megas)
                putString("item_minutes", minutes)
                putLong("quantity", 1L)
            }
        }.toTypedArray()

        val params = Bundle().apply {
            // A millisecond timestamp serves as the id, so two events in the same millisecond
            // share it.
            putString("transaction_id", System.currentTimeMillis().toString()) // unix time como id de transacción
            putString("currency", "EUR")
            // totalValue comes from the caller and is not summed from the item prices.
            putDouble("value", totalValue)
            putDouble("tax", 0.0)
            putParcelableArray("items", itemsList)
        }

        activity.logEvent("view_item_list", params)
    }



    /**
     * Tag: description Envía el evento "event_device_rooted" con el root_id.
     *
     * End tag: description
     *
     * Tag: return
     *          No devuelve ningún valor.
     *
     * End tag: return
     */
    fun sendDeviceRootedEvent(rootId: String, activity: MainActivity) {
        val params = bundleOf(

            "root_id" to rootId

        )
        activity.logEvent("event_device_rooted", params)
    }

    /**
     * Envía al evento "view_item_list" los bonos ofrecidos para que el usuario los compre.
     * Cada bono es un producto que el usuario podría comprar, emulando un producto del e-commerce.
     */
    fun sendViewBondItemsEvent(
        activity: MainActivity,
        totalValue: Double,
        items: List<Bond>,
    ) {
        // 1. Cada bono ofrecido se mapea a un Bundle de producto del usuario.
        val itemsList = items.map { bond ->

            Bundle().apply {
                // There is no empty-list check here, so an empty list still sends view_item_list
                // with an empty items array.
                val type = bond.type.orEmpty()
                // unidad para el nombre (internet/minutos)
                val unit = if (type.contains("DATA_")) "internet" else "minutos"

                // category2
                val isSpecial = type.equals("DATA_EXTRA_SPECIAL", ignoreCase = true) ||
                        type.equals("datos_extra_especial", ignoreCase = true)

                // item_name
                val name = when {
                    isSpecial -> {
                        // productName is used raw here, not slugified as in sendViewBondListEvent.
                        val promo = bond.productName
                        "special-bonus_promo-${promo}"
                    }

                    type.startsWith("DATA", ignoreCase = true) -> "extra-bonus-internet"
                    type.startsWith("VOICE", ignoreCase = true) -> "extra-bonus-minutos"
                    // The unit check in this method is case-sensitive, so "international_data_x"
                    // gives "minutos".
                    type.startsWith("INTERNATIONAL", ignoreCase = true) -> {
                        "extra-bonus_${unit}_internacional"
                    }

                    else -> "extra"
                }

                putString("item_name", name)
                putDouble("price", bond.price?.toDouble() ?: 0.0)
                putString("item_category", "bonus")
                putString("item_category2", if (isSpecial) "special" else "extra")

                // item_mega
                val megas = when {
                    // This matches "DATA" anywhere, so an international data type gets a megas
                    // value and, through the INTERNATIONAL check, a minutes value too.
                    type.contains("DATA", ignoreCase = true) && bond.limit != null -> (bond.limit.toDouble() / (1024 * 1024)).toString()
                    else -> "0.0"
                }
                // item_minutes
                val minutes =
                    if (type.contains("VOICE", ignoreCase = true) || type.contains("INTERNATIONAL", ignoreCase = true)) {
                        bond.limit?.let { (it.toDouble() / 60).toString() } ?: "0.0"
                    } else "0.0"

                putString("item_mega", megas)
                putString("item_minutes", minutes)
                putLong("quantity", 1L)
            }
        }.toTypedArray()

        // 2. Empaquetar todos esos ítems en el evento "view_item_list".
        val params = Bundle().apply {
            putString("transaction_id", System.currentTimeMillis().toString()) // timestamp como id de transacción
            putString("currency", "EUR")
            putDouble("value", totalValue)                         // total de la "lista"
            putDouble("tax", 0.0)
            putParcelableArray("items", itemsList)
        }

        activity.logEvent("view_item_list", params)
    }

    /**
     * Convierte el productName de entrada (ej. "Datos extra 10 GB (72 h) Internacional, ...")
     * en un slug normalizado: sin acentos, minúsculas, sin "bono de"/"bono" y caracteres no alfanuméricos → '-'.
     *
     * Reglas:
     * - Todo en minúsculas.
     * - Colapsar guiones consecutivos (lo hace el replace de no-alfanuméricos → '-').
     * - Si el resultado queda vacío se devuelve "especial".
     */
    fun slugifyProductName(input: String?): String {
        // Null is treated as empty, which ends in "especial".
        val src = input ?: ""

        // Quitar acentos/diacríticos (NFD y borrar las marcas no espaciadoras \p{Mn})
        val noAccents = Normalizer
            .normalize(src, Normalizer.Form.NFD)
            .replace("\\p{Mn}+".toRegex(), "")

        // Minúsculas, quitar "bono de"/"bono" y recorte
        val lower = noAccents.lowercase().replace("bono de", "").replace("bono", "").trim()

        // Sustituir cualquier secuencia de no alfanumérico por un solo guion
        // (esto también colapsa múltiples guiones consecutivos)
        val slug = lower.replace("[^a-z0-9]+".toRegex(), "-")
            // Eliminar guiones al inicio/fin
            .trim('-')

        // Example: "Bono de Datos Extra 10 GB (72 h)" becomes "datos-extra-10-gb-72-h". Letters
        // that NFD does not reduce to a-z turn into '-'. An input made only of symbols, or only of
        // "bono", ends up blank here.
        return if (slug.isBlank()) "especial" else slug
    }


    /**
     * Parsea el JSON de e-commerce y:
     * - Toma los campos "escalares" normalmente (currency/value/transaction_id/...).
     * - Construye "items" como Bundles tipados.
     *
     * Devuelve el Bundle final para usar directamente en activity.logEvent("name", bundle).
     */
    fun parseEcommerceParams(json: JSONObject): Bundle {
        val bundle = Bundle()

        // Campos core de e-commerce (nivel superior)
        json.optString("currency", null)?.takeIf { it.isNotBlank() }?.let {
            bundle.putString("currency", it)
        }
        // value accepts a JSON number or a numeric string. A string that does not parse, or any
        // other type, leaves value unset. tax and shipping below follow the same rule.
        json.opt("value")?.let { v ->
            when (v) {
                is Number -> bundle.putDouble("value", v.toDouble())
                is String -> v.toDoubleOrNull()?.let { d -> bundle.putDouble("value", d) }
            }
        }
        json.optString("transaction_id", null)?.takeIf { it.isNotBlank() }?.let {
            bundle.putString("transaction_id", it)
        }
        json.opt("tax")?.let { v ->
            when (v) {
                is Number -> bundle.putDouble("tax", v.toDouble())
                is String -> v.toDoubleOrNull()?.let { d -> bundle.putDouble("tax", d) }
            }
        }
        json.opt("shipping")?.let { v ->
            when (v) {
                is Number -> bundle.putDouble("shipping", v.toDouble())
                is String -> v.toDoubleOrNull()?.let { d -> bundle.putDouble("shipping", d) }
            }
        }

        // Otros escalares comunes (si existen)
        json.optString("payment_type", null)?.takeIf { it.isNotBlank() }?.let {
            bundle.putString("payment_type", it)
        }
        json.optString("event_detail", null)?.takeIf { it.isNotBlank() }?.let {
            bundle.putString("event_detail", it)
        }

        // 👉 1) Clona el JSON y quita escalares ya tratados y "items"
        val cloned = JSONObject(json.toString()).apply {
            remove("items")
            // Evita volver a meter campos ya tratados directamente como Bundle
            remove("currency"); remove("value"); remove("transaction_id")
            remove("tax"); remove("shipping"); remove("payment_type"); remove("event_detail")
        }

        // 👉 2) Saca TODOS los valores no tratados a claves PLANAS (e.g., address_city, address_postal_code, ...)
        //    y mételos al bundle, aplicando tus límites (25 parámetros, 40 chars, etc.).
        val flatPrimitiveMap = jsonToBundle(cloned.toString())
        bundle.putAll(flatPrimitiveMap)

        // 👉 3) Items tipados
        val arr = json.optJSONArray("items")!!
        // Only the first 100 entries are read. Non-object entries and items that parseItemBundle
        // rejects are skipped, so the sent array can be shorter than both 100 and the input.
        val max = min(arr.length(), 100)
        val list = ArrayList<Bundle>(max)
        for (i in 0 until max) {
            (arr.opt(i) as? JSONObject)?.let { itemObj ->
                parseItemBundle(itemObj)?.let(list::add)
            }
        }
        bundle.putParcelableArray("items", list.toTypedArray())

        return bundle
    }
    /**
     * Construye un Bundle de item respetando tipos esperados por Analytics.
     * Devuelve null si no hay item_id ni item_name.
     */
    fun parseItemBundle(item: JSONObject): Bundle? {
        val b = Bundle()
        // Fractional numbers are truncated (2.7 gives 2). A string such as "2.7" fails
        // toLongOrNull, so the quantity is dropped.
        fun JSONObject.optLongOrNull(key: String): Long? = when (val v = opt(key)) {
            is Number -> v.toLong()
            is String -> v.toLongOrNull()
            else -> null
        }
        fun JSONObject.optDoubleOrNull(key: String): Double? = when (val v = opt(key)) {
            is Number -> v.toDouble()
            is String -> v.toDoubleOrNull()
            else -> null
        }
        fun JSONObject.optNonBlankString(key: String): String? =
            optString(key, null)?.takeIf { it.isNotBlank() }

        item.optNonBlankString("item_id")?.let { b.putString("item_id", it) }
        item.optNonBlankString("item_name")?.let { b.putString("item_name", it) }
        item.optLongOrNull("quantity")?.let { b.putLong("quantity", it) }
        item.optDoubleOrNull("price")?.let { b.putDouble("price", it) }

        // Categorías
        item.optNonBlankString("item_category")?.let { b.putString("item_category", it) }
        item.optNonBlankString("item_category2")?.let { b.putString("item_category2", it) }
        item.optNonBlankString("item_category3")?.let { b.putString("item_category3", it) }
        item.optNonBlankString("item_category4")?.let { b.putString("item_category4", it) }

        // Otros
        item.optNonBlankString("item_brand")?.let { b.putString("item_brand", it) }
        item.optNonBlankString("item_variant")?.let { b.putString("item_variant", it) }
        item.optNonBlankString("item_netflix")?.let { b.putString("item_netflix", it) }

        // An item needs at least item_id or item_name. Without both it returns null and the caller
        // skips it. Every other field is optional and left out when missing, blank or not
        // parseable.
        if (!b.containsKey("item_id") && !b.containsKey("item_name")) return null
        return b
    }


    /**
     * Crea el bundle de un item del ecommerce para el producto de TV 4K.
     *
     * @param price Precio del producto.
     * @return Bundle con los parámetros esperados para `items` del evento `add_to_cart`.
     */
    fun createTvItemBundle(price: Double): Bundle {
        return Bundle().apply {
            // These fixed values are shared by add_to_cart and select_item, so both events
            // describe the same product.
            putString("item_id", "ACME_TV_4K")
            putString("item_name", "acme_tv")
            putString("item_brand", "acme")
            putString("item_category", "tv")
            putDouble("price", price)
            putLong("quantity", 1L)
        }
    }


    /**
     * Tag: description Convierte un array JSON en múltiples claves planas.
     *             Reglas:
     *             - Si el array está vacío: no añade nada.
     *             - Si contiene objetos o subarrays: aplana cada índice con sufijo _0, _1, ...
     *             - Si solo tiene primitivos:
     *                 * se convierte a String unido por ","
     *
     * End tag: description
     */
    fun flattenArray(
        baseKey: String,
        array: JSONArray,
        out: MutableMap<String, Any?>
    ) {
        // An empty array adds no key, so the field is left out of the output rather than sent
        // empty.
        if (array.length() == 0) {
            return
        }

        // ¿Tiene objetos o arrays?
        val hasComplex = (0 until array.length()).any { i ->
            val v = array.opt(i)
            v is JSONObject || v is JSONArray
        }

        // One object or subarray is enough to index every element. For example,
        // {"tags":[{"a":1},2]} gives tags_0_a=1 and tags_1=2.
        if (hasComplex) {
            for (i in 0 until array.length()) {
                val v = array.opt(i)
                val key = "${baseKey}_$i"
                when (v) {
                    is JSONObject -> flattenObject(key, v, out)
                    is JSONArray -> flattenArray(key, v, out)
                    // Stored as null, so it counts toward the 25-entry cap in jsonToBundle but is
                    // omitted when the Bundle is written.
                    JSONObject.NULL -> out[key] = null
                    else -> out[key] = v
                }
            }
        } else {
            // Array de primitivos -> un solo String
            val joined = (0 until array.length()).joinToString(",") { i ->
                // aseguramos string
                array.opt(i)?.toString() ?: ""
            }
            // Example: [1,"a",true] becomes "1,a,true". A JSON null element is written as "null".
            out[baseKey] = joined
        }
    }


    /**
     * Tag: description Aplana un objeto JSON en pares clave/valor.
     *             - Las claves se unen con "_" (ej: "a_b_c").
     *             - Se omite la clave "items".
     *             - Los arrays se aplanan con flattenArray.
     * End tag: description
     */
    fun flattenObject(
        prefix: String,
        obj: JSONObject,
        out: MutableMap<String, Any?>
    ) {
        val keys = obj.keys()
        while (keys.hasNext()) {
            val rawKey = keys.next()
            // "items" is skipped at every depth, not only at the root.
            if (rawKey == "items") continue
            // At the root the key is used as is. Deeper keys are joined with "_", so a nested
            // a.b.c gives a_b_c.
            val fullKey = if (prefix.isEmpty()) rawKey else "${prefix}_$rawKey"
            val value = obj.opt(rawKey)

            when (value) {
                is JSONObject -> flattenObject(fullKey, value, out)
                is JSONArray -> flattenArray(fullKey, value, out)
                JSONObject.NULL -> out[fullKey] = null
                else -> out[fullKey] = value
            }
        }
    }

    fun jsonToBundle(jsonString: String): Bundle {
        return try {
            val root = JSONObject(jsonString)

            // 1) Aplanar el JSON (claves: a_b_c)
            val primitives = mutableMapOf<String, Any?>()
            flattenObject("", root, primitives)

            // 2) Límite: máx 25 parámetros
            val entries = primitives.entries.take(25)

            // 3) Escribir en Bundle
            Bundle().apply {
                // Only the first 25 flattened entries are kept, nulls included, so a null value
                // still uses up a slot. Keys are sanitized after the cap. If two raw keys sanitize
                // to the same name, only one key is written and the later value wins.
                for ((rawKey, v) in entries) {
                    val key = sanitizeKey(rawKey)
                    // Booleans are written as 1/0 longs and Float/Double as double. Every other
                    // Number is truncated to long.
                    when (v) {
                        null -> {
                            // los valores nulos se omiten
                        }

                        is Number -> when (v) {
                            is Float, is Double -> putDouble(key, v.toDouble())
                            else -> putLong(key, v.toLong())
                        }

                        is Boolean -> putLong(key, if (v) 1L else 0L)
                        else -> putString(key, v.toString())
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure, including invalid JSON, yields an empty Bundle instead of throwing.
            Bundle()
        }
    }
    /**
     * Tag: description Sanea la clave para cumplir el regex y el tope de 40 chars.
     *             - Permite A–Z, a–z, 0–9 y "_".
     *             - Debe empezar por letra (si no, se antepone "p_").
     *             - Límite de 40 caracteres.
     * End tag: description
     */
    fun sanitizeKey(input: String?): String {
        // Blank input returns "", and callers treat that as a reason not to send the event.
        if (input.isNullOrBlank()) {
            return ""
        }
        val cleaned = input
            .trim()
            .replace("[^A-Za-z0-9_]".toRegex(), "_")
        // Example: " 1st-item" trims to "1st-item", becomes "1st_item", then "p_1st_item" because
        // it starts with a digit. A leading "_" also gets the prefix.
        val firstIsLetter = cleaned.firstOrNull()?.isLetter() == true
        val prefixed = if (firstIsLetter) cleaned else "p_$cleaned"
        // The cut to 40 happens after prefixing, so "p_" counts toward the limit.
        return if (prefixed.length > 40) prefixed.substring(0, 40) else prefixed
    }

    /**
     * Tag: description Envía el evento add_to_cart con los productos indicados
     * End tag: description
     *
     * Tag: param items — productos del carrito
     */
    fun sendAddToCartEvent(
        activity: MainActivity,
        price: Float,
        currency: String = "EUR",
        items: List<CommerceItem>,
    ) {
        val itemsBundles = items.map { item ->
            Bundle().apply {
                putString("item_id", item.itemId)                    // ID del producto
                putString("item_name", item.itemName)               // Nombre del producto
                // Price and value are sent as Float here, while sendAddToCartBundlesEvent and the
                // TV item use Double.
                putFloat("price", item.price)                       // Precio del producto
                putString("item_category", item.itemCategory)       // Categoría principal del producto
                item.itemCategory2?.let { putString("item_category2", it) } // Subcategoría, si aplica
                item.itemCategory3?.let { putString("item_category3", it) } // Subcategoría, si aplica
                item.itemBrand?.let { putString("item_brand", it) } // Marca, si aplica
                putLong("quantity", item.quantity)
                item.itemMega?.let { putString("item_mega", it) }
                item.itemMinutes?.let { putString("item_minutes", it) }
            }
        }.toTypedArray()

        val params = Bundle().apply {
            putString("currency", currency)                          // Moneda
            putFloat("value", price)
            putParcelableArray("items", itemsBundles)               // Array de productos
        }

        activity.logEvent("add_to_cart", params)
    }


    /**
     * Tag: description Envía el evento add_to_cart con bundles de item ya construidos
     * End tag: description
     *
     * Tag: param itemBundles — Bundles de los productos
     */
    fun sendAddToCartBundlesEvent(
        activity: MainActivity,
        value: Double,
        currency: String = "EUR",
        itemBundles: List<Bundle>,
    ) {
        val params = Bundle().apply {
            putString("currency", currency)
            putDouble("value", value)
            putParcelableArray(
                "items",
                itemBundles.toTypedArray()
            )
        }
        activity.logEvent("add_to_cart", params)
    }
    /**
     * Tag: description Envía el evento additional_tariff_change
     * End tag: description
     *
     * Tag: param gb_min — valor enviado como event_type
     */
    fun sendTariffChangeEvent(
        gb_min: String,
        activity: MainActivity,
    ) {
        val params = bundleOf(

            "event_type" to gb_min,

            )
        activity.logEvent("additional_tariff_change", params)
    }

    /**
     * Tag: description Envía el evento eSIM_QR_send
     * End tag: description
     *
     * Tag: param isOK — String para indicar si ha ido bien o no
     */
    fun sendEsimQrSendEvent(isOK: String, activity: MainActivity) {
        val params = bundleOf(

            "event_detail" to isOK,

            )
        activity.logEvent("eSIM_QR_send", params)
    }

    /**
     * Tag: description Envía el evento eSIM_change
     * End tag: description
     *
     * Tag: param isOK
     */
    fun sendEsimChangeEvent(
        isOK: String,
        activity: MainActivity,
    ) {

        val params = bundleOf(
            "event_detail" to isOK
        )
        activity.logEvent("eSIM_change", params)
    }

    /**
     * Tag: description Envía el evento eSIM_duplicate
     * End tag: description
     *
     * Tag: param isOK — String para indicar si ha ido bien o no
     */
    fun sendEsimDuplicateEvent(
        isOK: String,
        activity: MainActivity
    ) {
        val params = bundleOf(
            "event_detail" to isOK
        )

        activity.logEvent("eSIM_duplicate", params)
    }

    /**
     * Tag: description Envía el evento generate_lead
     * End tag: description
     *
     * Tag: param couponId — String con el cupón generado
     */
    fun sendGenerateLeadEvent(
        couponId: String,
        activity: MainActivity
    ) {
        val params = bundleOf(

            "coupon_id" to couponId

        )
        activity.logEvent("generate_lead", params)
    }

    /**
     * Tag: description Envía el evento answering_machine_select
     * End tag: description
     *
     * Tag: param isEnabled — Booleano para indicar la activación o desactivación
     */
    fun sendAnsweringMachineSelectEvent(
        isEnabled: Boolean,
        activity: MainActivity?
    ) {
        // A null activity silently drops the event. Every method here that takes MainActivity?
        // does the same.
        if (activity == null) return

        val eventType = if (isEnabled) "activation" else "desactivation"

        val params = bundleOf(

            "event_type" to eventType

            // más parámetros aquí (máx. 25)

        )

        activity.logEvent("answering_machine_select", params)
    }


    /**
     * The event name is passed through sanitizeKey, and the event is dropped if that leaves it
     * blank.
     */
    fun sendEventFromWebView(
        eventName: String,
        jsonParams: String,
        activity: MainActivity?
    ) {
        if (activity == null) return

        // sanea el nombre (solo [A-Za-z0-9_], empezando por letra)
        val safeName = sanitizeKey(eventName).takeIf { it.isNotBlank() } ?: return

        // Parse and mapping errors are caught, so malformed JSON sends nothing.
        try {
            val obj = JSONObject(jsonParams)
            // The e-commerce path is taken only when "items" is a JSON array. Any other "items"
            // value falls to the normal path, where flattenObject skips it.
            val hasItems = obj.has("items") && obj.opt("items") is JSONArray

            val bundle = if (hasItems) {
                // 🛒 Rama e-commerce: transform + validación de items
                val bundle = parseEcommerceParams(obj)
                bundle.getParcelableArray("items")
                bundle
            } else {
                // 📦 Evento normal: mapea escalares/objetos ligeros a parámetros
                jsonToBundle(jsonParams)
            }

            activity.logEvent(safeName, bundle)

        } catch (t: Throwable) {
            // JSON inválido: el evento no se envía
        }
    }

    fun sendFileDownloadEvent(fileName: String, activity: MainActivity?) {
        if (activity == null) return
        val params = bundleOf("file_name" to fileName)
        activity.logEvent("file_download", params)
    }


    /**
     * Tag: description Envía el evento limits_select
     * End tag: description
     *
     * Tag: param isEnabled — Booleano para indicar la activación o desactivación
     * Tag: param sectionName — Clave para indicar el tipo de valor exacto al que se le ha actualizado el límite
     */
    fun sendLimitsSelectEvent(
        isEnabled: Boolean,
        sectionName: String,
        activity: MainActivity?
    ) {
        if (activity == null) return

        val eventType = if (isEnabled) "activation" else "deactivation"

        // An unrecognized sectionName sends no event.
        val eventDetail = when (sectionName) {
            "CONSUMPTION_LIMITS_FOR_GPRS" -> "datos"
            "DATA_ROAMING_LIMIT" -> "roaming"
            "CONSUMPTION_LIMITS_FOR_ALL_SERVICE" -> "total"
            "CONSUMPTION_LIMITS_FOR_VOICE" -> "voz"
            else -> return // No enviar evento si el key no es reconocido
        }

        val params = bundleOf(

            "event_type" to eventType,
            "event_detail" to eventDetail

            // más parámetros aquí (máx. 25)

        )

        activity.logEvent("limits_select", params)
    }

    /**
     * Tag: description Envía el evento login
     * End tag: description
     *
     * Tag: param loginEventType — Método de login
     */
    fun sendLoginEvent(loginEventType: String, activity: MainActivity?) {
        if (activity == null) return
        val params = bundleOf(
            "method" to loginEventType
        )

        activity.logEvent("login", params)
    }



    /**
     * Tag: description Envía el evento password_reset sin parámetros
     * End tag: description
     */
    fun sendPasswordResetEvent(activity: MainActivity?
    ) {
        if (activity==null)return
        val params = Bundle().apply {
        }

        activity.logEvent("password_reset", params)
    }

    /**
     * Tag: description Envía el evento eSIM_QR_view
     * End tag: description
     *
     * Tag: param isOK — String para indicar si ha ido bien o no
     * Tag: param activityErrorId — Opcional. String con el código de error si corresponde
     */
    fun sendQrViewEsimEvent(isOK: String, activityErrorId: String?, activity: MainActivity) {
        // error_type is added only when activityErrorId is neither null nor empty.
        val params = if (!activityErrorId.isNullOrEmpty()) {
            bundleOf(
                "event_detail" to isOK,
                "error_type" to activityErrorId
            )
        } else {
            bundleOf(
                "event_detail" to isOK
            )
        }

        activity.logEvent("eSIM_QR_view", params)
    }

    /**
     * Tag: description Envía el evento roaming_select
     * End tag: description
     *
     * Tag: param isEnabled — Booleano para indicar la activación o desactivación
     * Tag: param rateType — Tipo de tarifa (voice o data)
     */
    fun sendRoamingSelectEvent(
        isEnabled: Boolean,
        rateType: Bond.RateType,
        activity: MainActivity?
    ) {
        if (activity == null) return

        val eventType = if (isEnabled) "activation" else "desactivation"
        // This when has no else, so a new RateType value will not compile until it is mapped here.
        val eventDetail = when (rateType) {
            Bond.RateType.VOICE -> "servicio_roaming"
            Bond.RateType.DATA -> "datos_roaming"
        }

        val params = bundleOf(

            "event_type" to eventType,
            "event_detail" to eventDetail

            // más parámetros si quieres (máx. 25)

        )

        activity.logEvent("roaming_select", params)
    }

    /**
     * Tag: description Envía el evento select_promotion
     * End tag: description
     *
     * Tag: param creativeName — Nombre descriptivo de la promoción/banner (ej. "banner_topup", "xmas_offer")
     * Tag: param promotionName — Destino o click_url del banner (ej. "top_up_screen", "deeplink", "external_url")
     */
    fun sendSelectPromotionEvent(
        creativeName: String,
        promotionName: String,
        activity : MainActivity?
    ) {
        if (activity == null) return

        val params = bundleOf(

            "creative_name" to creativeName,
            "promotion_name" to promotionName

            // puedes añadir más parámetros personalizados si lo necesitas (máx. 25)

        )

        activity.logEvent("select_promotion", params)
    }

    fun sendSimpleEvent(eventName: String, activity: MainActivity?) {
        if (activity == null) return
        // This uses the same name sanitizing as sendEventFromWebView, and a name that sanitizes to
        // blank is dropped.
        val safeName = sanitizeKey(eventName).takeIf { it.isNotBlank() } ?: return
        val params = Bundle() // sin parámetros
        activity.logEvent(safeName, params)
    }




    fun sendViewItemEvent(
        activity: MainActivity,
        transactionValue: Double,
        itemName: String,
        itemId: String,
        itemPrice: Double,
        itemCategory: String,
        itemVariant: String,
        itemMega: String,
        itemMinutes: String,
        itemCategory4 : String? = null,
        itemNetflix : String? = null
    ) {
        // The product itself carries no quantity. The copy sent in items adds quantity 1.
        val product = Bundle().apply {
            this.putString("item_name", itemName )
            this.putString("item_id", itemId )
            this.putDouble("price", itemPrice )
            this.putString("item_category", itemCategory )
            this.putString("item_variant", itemVariant )
            this.putString("item_mega", itemMega )
            this.putString("item_minutes", itemMinutes )
            // item_category4 and item_netflix are left out when null, not sent empty.
            if (itemCategory4 != null ) {
                this.putString("item_category4", itemCategory4 )
            }
            if (itemNetflix != null ) {
                this.putString("item_netflix", itemNetflix )
            }
        }


        val params = Bundle().apply {
            putString("transaction_id", System.currentTimeMillis().toString())
            putString("currency", "EUR")
            putDouble("value", transactionValue)
            putDouble("tax", 0.0)
            // el item enviado es una copia del producto con quantity = 1
            putParcelableArray("items", arrayOf(Bundle(product).apply { putLong("quantity", 1L) }))
        }
        activity.logEvent("view_item", params)
    }

    /**
     * Tag: description Envía el evento warning_select
     * End tag: description
     *
     * Tag: param isEnabled — Booleano para indicar la activación o desactivación
     */
    fun sendWarningSelectEvent(
        isEnabled: Boolean,
        activity: MainActivity?
    ) {
        if (activity == null) return

        val eventType = if (isEnabled) "activation" else "desactivation"

        val params = bundleOf(

            "event_type" to eventType

            // más parámetros si los necesitas (máx. 25)

        )

        activity.logEvent("warning_select", params)
    }


    fun sendNetflixActivationEvent(
        fiberName : String,
        netflixPlan : String,
        activity: MainActivity
    ) {
        val params = Bundle().apply {
            putString("event_type", fiberName)
            putString("event_detail", netflixPlan)
        }
        activity.logEvent("netflix_activation", params)
    }

    fun sendShareImageEvent(
        eventType : String,
        eventDetail : String,
        activity: MainActivity
    ) {
        val params = Bundle().apply {
            putString("event_type", eventType)
            putString("event_detail", eventDetail)}
        activity.logEvent("share_image", params)
    }

    fun sendShareCouponEvent(
        invitationCode : String,
        activity: MainActivity
    ) {
        val params = Bundle().apply {
            putString("coupon_id", invitationCode)}
        activity.logEvent("share_coupon", params)
    }

    fun sendPhysicalSimActivationEvent(
        isOK : String,
        activity: MainActivity

    ) {
        val params = Bundle().apply {
            putString("event_detail", isOK)
        }
        activity.logEvent("physicalSIM_activation", params)
    }

    fun sendNetflixRecoveryConfirmationEvent(
        activity: MainActivity
    ) {
        val params = Bundle()
        activity.logEvent("netflix_recovery_confirmation", params)
    }

    fun sendNetflixRecoveryRequestEvent(
        activity: MainActivity
    ) {
        val params = Bundle()
        activity.logEvent("netflix_recovery_request", params)
    }

    fun sendValneVelRequestEvent(
        isOK : String,
        activity: MainActivity

    ) {
        val params = Bundle().apply {
            putString("event_detail", isOK)
        }
        activity.logEvent("SIM_block_request", params)
    }

    /**
     * Consecutive calls with the same screen name send only one screen_view.
     */
    fun trackScreenName(screenName: String, activity: MainActivity?) {
        // With a null activity the stored name is not updated, so the next call with that name is
        // still logged.
        if (screenName == previousScreenName || activity == null) return

        previousScreenName = screenName
        val params = bundleOf(

            "screen_name" to screenName
            // más parámetros si quieres (máx. 25)

        )
        activity.logEvent("screen_view", params)

        // Borrar el dato de pantalla guardado al llegar a la landing de recarga (error o éxito)
        if(screenName == "/melbelia/privatearea/customer/recharge/error") {
            CurrentUserData.ikaueScreenView = ""
        }else if(screenName == "/melbelia/privatearea/customer/recharge/success") {
            CurrentUserData.ikaueScreenView = ""
        }
    }
}

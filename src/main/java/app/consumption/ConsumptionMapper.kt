/*
 * Turns billing consumption responses into the app's own models and list items. toConsumptionModel
 * builds a ConsumptionModel from a ConsumptionsByCycle response. toUsageSummaries, toBundleItems,
 * toExtraBundleItems and toRateBundleItems then read that model to build display lists.
 * toBundleItems runs each item through mapItem and sorts the result with BundleOrderComparator,
 * which ranks items through computeRank. totalDuration and activeSubscriptions each work on their
 * own response type.
 */
package app.consumption

import app.model2.AdditionalModelList
import app.model2.DataBundleModel
import app.model2.DataBundleModelMedium
import app.model2.ExtraModel
import app.model2.RateModel
import app.model2.SubscriptionModel
import app.ui.dialog.TextCaseUtils
import billing.consumption.AdditionalBundlesModel
import billing.consumption.ConsumptionModel
import billing.consumption.ConsumptionUsage
import billing.consumption.ExtraBundlesModel
import billing.consumption.RateBundlesModel
import melbelia.entity.Consumptions
import melbelia.entity.ConsumptionsByCycle
import melbelia.entity.UserSubscriptions

/**
 * Has no fields, so calls share no state and can be made in any order. Only toBundleItems and its
 * comparator use the private helpers.
 */
object ConsumptionMapper {

    // ----- Additional totals ------------------------------------------------------------------

    fun toUsageSummaries(consumptionModel: ConsumptionModel): List<AdditionalModelList> {
        emptyList<AdditionalModelList>()

        // Datos adicionales (sin roaming)
        val addlData = consumptionModel.additional_consumption?.data
        // Either part of additional_consumption may be absent; each null is replaced by a zero in
        // the sums below.
        val addlVoice = consumptionModel.additional_consumption?.voice
        val addlMessages = consumptionModel.additional_consumption?.messages

        // Datos adicionales en roaming
        val addlRoamData = consumptionModel.additional_roaming_consumption?.data
        // Roaming usage is read the same way, so the summaries merge home and roaming usage into
        // one figure per kind.
        val addlRoamVoice = consumptionModel.additional_roaming_consumption?.voice
        val addlRoamMessages = consumptionModel.additional_roaming_consumption?.messages

        // Adds home and roaming amounts, treating a missing section or amount as 0.0. For example,
        // 2.5 of home data with no roaming section gives totalData 2.5.
        val totalData = (addlData?.amount ?: 0.0) + (addlRoamData?.amount ?: 0.0)
        val totalVoice = (addlVoice?.amount ?: 0.0) + (addlRoamVoice?.amount ?: 0.0)
        val totalMessages = (addlMessages?.amount ?: 0.0) + (addlRoamMessages?.amount ?: 0.0)

        // Counts are summed the same way as Long values. For example, 3 home data events plus 1
        // roaming event gives countData 4.
        val countData = (addlData?.count ?: 0L) + (addlRoamData?.count ?: 0L)
        val countVoice = (addlVoice?.count ?: 0L) + (addlRoamVoice?.count ?: 0L)
        val countMessages = (addlMessages?.count ?: 0L) + (addlRoamMessages?.count ?: 0L)

        // Always yields exactly three entries in the fixed order DATA, VOICE, MESSAGES, even when
        // every total is zero. Callers may rely on these labels and this position.
        val summaries = arrayOf(
            AdditionalModelList("DATA", totalData, countData),
            AdditionalModelList("VOICE", totalVoice, countVoice),
            AdditionalModelList("MESSAGES", totalMessages, countMessages)
        )
        // The spread copies the three summaries into a read-only list.
        return listOf(*summaries)
    }

    // ----- Call duration summary --------------------------------------------------------------

    fun totalDuration(consumptionResponse: Consumptions): Long {
        // A null list gives 0, and entries with a null duration add 0. For example, durations 120,
        // null and 30 sum to 150.
        return consumptionResponse.consumptionInfoList
            ?.sumOf { it.duration ?: 0L }
            ?: 0L
    }

    // ----- DTO → ConsumptionModel DOMAIN ----------------------------------------------------------

    fun toConsumptionModel(consumptionResponse: ConsumptionsByCycle): ConsumptionModel {
        // Extras
        val consumptionModelExtras = consumptionResponse.extraBundles?.let { extra ->
            ExtraBundlesModel(
                total = extra.total,
                data = extra.data?.map { o ->
                    DataBundleModel(
                        o.expireTime,
                        "",
                        o.improvable,
                        o.leftover,
                        o.limit,
                        o.price,
                        o.productID,
                        o.productName,
                        o.rolloverList,
                        o.speed,
                        o.spent,
                        o.type.toString(),
                        o.unitType.toString(),
                        o.unlimited,
                        o.productDetail
                    )
                },
                voice = extra.voice?.map { o ->
                    DataBundleModel(
                        o.expireTime,
                        "",
                        o.improvable,
                        o.leftover,
                        o.limit,
                        o.price,
                        o.productID,
                        o.productName,
                        o.rolloverList,
                        o.speed,
                        o.spent,
                        o.type.toString(),
                        o.unitType.toString(),
                        o.unlimited,
                        o.productDetail
                    )
                }
            )
        }

        // Rate
        val consumptionModelRates = consumptionResponse.rateBundles?.let { rate ->
            RateBundlesModel(
                total = rate.total,
                data = rate.data?.map { o ->
                    DataBundleModel(
                        o.expireTime,
                        "",
                        o.improvable,
                        o.leftover,
                        o.limit,
                        o.price,
                        o.productID,
                        o.productName,
                        o.rolloverList,
                        o.speed,
                        o.spent,
                        o.type.toString(),
                        o.unitType.toString(),
                        o.unlimited,
                        o.productDetail
                    )
                },
                voice = rate.voice?.map { o ->
                    DataBundleModel(
                        o.expireTime,
                        "",
                        o.improvable,
                        o.leftover,
                        o.limit,
                        o.price,
                        o.productID,
                        o.productName,
                        o.rolloverList,
                        o.speed,
                        o.spent,
                        o.type.toString(),
                        o.unitType.toString(),
                        o.unlimited,
                        o.productDetail
                    )
                }
            )
        }

        // Additionals (con y sin roaming)
        val consumptionModelAdditionalsRoaming = consumptionResponse.additionalRoamingConsumption?.let { roam ->
            AdditionalBundlesModel(
                data = ConsumptionUsage(roam.data.totalAmount, roam.data.totalCount),
                messages = ConsumptionUsage(roam.messages.totalAmount, roam.messages.totalCount),
                total = roam.totalAmount,
                voice = ConsumptionUsage(roam.voice.totalAmount, roam.voice.totalCount)
            )
        }

        // Built only when the response carries additional usage; otherwise the field stays null
        // and toUsageSummaries counts that part as zero. Unlike the outer section, the nested
        // data, messages and voice parts are read without null checks.
        val consumptionModelAdditionals = consumptionResponse.additionalConsumption?.let { add ->
            AdditionalBundlesModel(
                data = ConsumptionUsage(add.data.totalAmount, add.data.totalCount),
                messages = ConsumptionUsage(add.messages.totalAmount, add.messages.totalCount),
                total = add.totalAmount,
                voice = ConsumptionUsage(add.voice.totalAmount, add.voice.totalCount)
            )
        }

        // Balance, product and date fields pass through unchanged. The mapped bundle lists above
        // turn type and unit type into text with toString, so a null becomes the text "null". Such
        // a value never equals "BYTES" and matches no type rule in computeRank.
        return ConsumptionModel(
            balance = consumptionResponse.balance,
            charge_total_bundles = consumptionResponse.chargeTotalBundles,
            end_date = consumptionResponse.endDate,
            extra_bundles = consumptionModelExtras,
            product_description = consumptionResponse.productDescription,
            product_name = consumptionResponse.productName,
            rate_bundles = consumptionModelRates,
            additional_roaming_consumption = consumptionModelAdditionalsRoaming,
            additional_consumption = consumptionModelAdditionals,
            start_date = consumptionResponse.startDate
        )
    }

    // ----- Adapter methods --------------------------------------------------------------------

     fun toBundleItems(consumptionModel: ConsumptionModel): List<DataBundleModelMedium> {
        // Items are appended in a fixed order: rate data, extra data, extra voice, rate voice. The
        // sort below is stable, so items with the same rank keep this order.
        val out = mutableListOf<DataBundleModelMedium>()
        // Only data bundles whose unit type is exactly "BYTES" (case-sensitive) are shown; other
        // data bundles are dropped. Rate items are marked as not extra.
        consumptionModel.rate_bundles?.data?.filter { it.unitType == "BYTES" }
            ?.forEach { out += mapItem(it, false) }
        // Extra data is filtered the same way but marked as extra, which the INVITA A UN AMIGO and
        // BONO rules in computeRank require.
        consumptionModel.extra_bundles?.data?.filter { it.unitType == "BYTES" }
            ?.forEach { out += mapItem(it, true) }
        // Voice bundles are not filtered by unit type.
        consumptionModel.extra_bundles?.voice?.forEach { out += mapItem(it, true) }
        consumptionModel.rate_bundles?.voice?.forEach { out += mapItem(it, false) }
        // Reglas “exactas” de negocio en orden de prioridad
        return out.sortedWith(BundleOrderComparator())
    }

    /**
     * Makes one ExtraModel per extra bundle, data first and then voice, without filtering or
     * sorting. The result is empty when extra_bundles is missing.
     */
    fun toExtraBundleItems(consumptionModel: ConsumptionModel): List<ExtraModel> {
        val out = mutableListOf<ExtraModel>()

        // A missing leftover, limit or spent becomes 0L, so later sums and comparisons never see
        // null for these three.
        consumptionModel.extra_bundles?.data?.forEach {
            out.add(
                ExtraModel(
                    expire_time = it.expireTime,
                    improvable = it.improvable,
                    leftover = it.leftover ?: 0L,
                    limit = it.limit ?: 0L,
                    price = it.price,
                    product_id = it.productID,
                    product_name = it.productName,
                    rolloverList = it.rolloverList,
                    speed = it.speed,
                    spent = it.spent ?: 0L,
                    type = it.type,
                    unit_type = it.unitType,
                    unlimited = it.unlimited,
                    productDetail = it.productDetail
                )
            )
        } ?: RateModel()

        // Voice extras follow the data extras in the same list.
        consumptionModel.extra_bundles?.voice?.forEach {
            out.add(
                ExtraModel(
                    expire_time = it.expireTime,
                    improvable = it.improvable,
                    leftover = it.leftover ?: 0L,
                    limit = it.limit ?: 0L,
                    price = it.price,
                    product_id = it.productID,
                    product_name = it.productName,
                    rolloverList = it.rolloverList,
                    speed = it.speed,
                    spent = it.spent ?: 0L,
                    type = it.type,
                    unit_type = it.unitType,
                    unlimited = it.unlimited,
                    productDetail = it.productDetail
                )
            )
        } ?: RateModel()

        return out
    }

    /**
     * Does the same as toExtraBundleItems for rate bundles, producing RateModel items with the
     * same zero defaults.
     */
    fun toRateBundleItems(consumptionModel: ConsumptionModel): List<RateModel> {
        val out = mutableListOf<RateModel>()

        // Rate data items come first, in response order.
        consumptionModel.rate_bundles?.data?.forEach {
            out.add(
                RateModel(
                    expire_time = it.expireTime,
                    improvable = it.improvable,
                    leftover = it.leftover ?: 0L,
                    limit = it.limit ?: 0L,
                    price = it.price,
                    product_id = it.productID,
                    product_name = it.productName,
                    rolloverList = it.rolloverList,
                    speed = it.speed,
                    spent = it.spent ?: 0L,
                    type = it.type,
                    unit_type = it.unitType,
                    unlimited = it.unlimited,
                    productDetail = it.productDetail
                )
            )
        } ?: RateModel()

        // Rate voice items are appended after all data items.
        consumptionModel.rate_bundles?.voice?.forEach {
            out.add(
                RateModel(
                    expire_time = it.expireTime,
                    improvable = it.improvable,
                    leftover = it.leftover ?: 0L,
                    limit = it.limit ?: 0L,
                    price = it.price,
                    product_id = it.productID,
                    product_name = it.productName,
                    rolloverList = it.rolloverList,
                    speed = it.speed,
                    spent = it.spent ?: 0L,
                    type = it.type,
                    unit_type = it.unitType,
                    unlimited = it.unlimited,
                    productDetail = it.productDetail
                )
            )
        } ?: RateModel()

        return out
    }

    // ----- User Subscriptions ----------------------------------------------------------------

    fun activeSubscriptions(subscriptionResponse: UserSubscriptions): List<SubscriptionModel> {
        // Converts every subscription first, then filters the converted models.
        return subscriptionResponse.subscriptions.map {
            // The response fields are copied under the model's names; the filter below reads
            // pay_type and sub_states_type_ws.
            SubscriptionModel(
                bill_cycle_type = it.billingCycle,
                msisdn = it.msisdn,
                pay_type = it.paymentType,
                appendant_product_name = it.productName,
                product_id = it.productId,
                register_date = it.registrationDate,
                sub_states_type_ws = it.state,
                subscriber_id = it.id,
                additional = it.additional
            )
        }.filter {
            (it.pay_type == "02" || it.pay_type == "01") && it.sub_states_type_ws == "ACTIVE"
        }
    }

    // ----- Ranking utilitarios ---------------------------------------------------------------

    private fun mapItem(o: DataBundleModel, isExtra: Boolean = false) = DataBundleModelMedium(
        expireTime = o.expireTime,
        improvable = o.improvable,
        leftover = o.leftover ?: 0,
        limit = o.limit ?: 0,
        price = o.price,
        productID = o.productID,
        productName = o.productName?.lowercase()?.let { TextCaseUtils.capitalizeFirst(it) },
        rolloverList = o.rolloverList,
        speed = o.speed,
        spent = o.spent ?: 0,
        type = o.type,
        unitType = o.unitType,
        unlimited = o.unlimited,
        productDetail = o.productDetail,
        isExtra = isExtra
    )

    // Ranking “de negocio” (más bajo = más prioritario)
    private fun computeRank(c: DataBundleModelMedium): Int = when {
        // 1) PROMO: productID o productName contienen PROMO / PROMOCIONAL
        (c.productID?.contains("PROMO", ignoreCase = true) == true ||
                c.productName?.contains("PROMOCIONAL", ignoreCase = true) == true) -> 0

        // 2) INVITA A UN AMIGO: isExtra y productDetail.name == "INVITA A UN AMIGO"
        (c.isExtra && c.productDetail?.name?.equals("INVITA A UN AMIGO", ignoreCase = true) == true) -> 1

        // 3) BONOS (category == BONO)
        (c.isExtra && c.productDetail?.category?.equals("BONO", ignoreCase = true) == true) -> 2

        // 4) productName que contiene RECIBIDOS
        (c.productName?.contains("RECIBIDOS", ignoreCase = true) == true) -> 3

        // 5) productName que contiene ACUMULADOS
        (c.productName?.contains("ACUMULADOS", ignoreCase = true) == true) -> 4

        // 6) Resto DATA
        (c.type?.equals("DATA", ignoreCase = true) == true) -> 5

        // 7) Resto VOZ
        (c.type?.contains("VOICE", ignoreCase = true) == true) -> 6

        // 8) Cualquier otro
        else -> 7
    }

    // Comparador que respeta el ranking
     class BundleOrderComparator : Comparator<DataBundleModelMedium> {
        /**
         * Orders only by computeRank; it never compares names, dates or amounts.
         */
        override fun compare(o1: DataBundleModelMedium, o2: DataBundleModelMedium): Int {

         // A lower rank sorts first, and rules are checked from the top. An extra with productID
         // "PROMO10" and category BONO gets 0, not 2. Ties return 0 and keep their insertion
         // order. Matching ignores case, so the case changes mapItem makes to productName do not
         // affect ranking. A "DATA" type (exact match) ranks 5 and sorts before any type
         // containing "VOICE", which ranks 6.
         return compareValues(computeRank(o1), computeRank(o2))
        }
    }
}

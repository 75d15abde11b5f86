/*
 * Holds a usage summary: a period given by two date strings, a stored total charge and a list of
 * per-event rows, each tagged by enums for origin, measuring unit, direction and message category.
 * Every property is nullable and defaults to null, so callers can build any partial object, and
 * readers must handle null at each level, including a null list. The companion object supplies
 * three ready-made instances built on one pattern: data rows carry bytes, voice rows carry seconds
 * plus direction and number, and message rows carry single items plus category. Nothing here
 * computes or validates values.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

/**
 * chargeTotal is stored, not computed from the rows, so nothing here keeps it equal to the sum of
 * each charge, and code that changes the list has to set it as well. As a data class, equals,
 * hashCode and copy cover all four properties, and the list is compared element by element. The
 * samples write dates as fixed-width year-month-day hour:minute:second strings, so plain string
 * comparison orders them by time, but no parsing happens in this class.
 */
data class Consumptions(
    val chargeTotal: Float? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val consumptionInfoList: List<ConsumptionInfoList>? = null,
) : AppEntity() {

    /**
     * One usage event whose duration is a count read through measureUnit: the samples pair BYTE
     * with byte counts, SECOND with seconds and ITEM with a number of items, so 23523193 under
     * BYTE is about 22.43 MiB. name is the only var here, so it can be set after construction.
     * Because it takes part in equals and hashCode, changing it on a row held in a HashSet or used
     * as a map key leaves that row filed under its old hash.
     */
    data class ConsumptionInfoList(
        val type: ConsumptionsSourceType? = null,
        val measureUnit: ConsumptionsUnitType? = null,
        val date: String? = null,
        val duration: Long? = null,
        val charge: Float? = null,
        val cdrType: ConsumptionsCallType? = null,
        val otherNumber: String? = null,
        val category: ConsumptionsMessageCagetory? = null,
        var name: String? = null
    ) : AppEntity()

    /**
     * The samples use NATIONAL and INTERNATIONAL for voice and message rows, and the DATA_ values
     * only for rows measured in BYTE.
     */
    enum class ConsumptionsSourceType {
        NATIONAL,
        INTERNATIONAL,
        DATA_NATIONAL,
        DATA_ROAMING
    }

    /**
     * Kotlin's name and valueOf use these exact spellings, and ordinal follows declaration order,
     * so renaming or reordering constants in any of these enums changes every string or index
     * derived from them.
     */
    enum class ConsumptionsUnitType {
        BYTE,
        SECOND,
        ITEM
    }

    /**
     * Only voice and message rows set cdrType; data rows leave it null. The voice sample holds two
     * rows for each constant.
     */
    enum class ConsumptionsCallType {
        INCOMING,
        OUTGOING,
        CALL_FORWARD
    }

    /**
     * Only the message sample sets category, and there its one PREMIUM row is also its only
     * INTERNATIONAL row.
     */
    enum class ConsumptionsMessageCagetory {
        NORMAL,
        PREMIUM
    }

    /**
     * Each value is built once, when the companion is initialised, and every reader shares it. The
     * lists come from listOf and are read-only through List, but each row's name is a var, so
     * setting it on a row reached through one of these constants is seen by every other user of
     * that constant; copy gives a separate variant.
     */
    companion object {

        /**
         * Seventeen BYTE rows, one per day across the period. The first three are DATA_ROAMING,
         * with charges of 15.03 + 10.0 + 12.001 = 37.031, and the other fourteen are DATA_NATIONAL
         * at 0.0. Float keeps about seven significant digits, so 12.001f is stored only
         * approximately and sums of such charges can show rounding. startDate and endDate match
         * the first and last row's date.
         */
        val FAKE_DATA_CONSUMPTIONS = Consumptions(
            chargeTotal = 234545f,
            startDate = "2023-02-01 12:00:00",
            endDate = "2023-02-17 12:00:00",
            consumptionInfoList = listOf(
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_ROAMING,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-01 12:00:00",
                    duration = 23523193,
                    charge = 15.03f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_ROAMING,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-02 12:00:00",
                    duration = 50163638,
                    charge = 10.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_ROAMING,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-03 12:00:00",
                    duration = 77794368,
                    charge = 12.001f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-04 12:00:00",
                    duration = 58872213,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-05 12:00:00",
                    duration = 62115104,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-06 12:00:00",
                    duration = 16778264,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-07 12:00:00",
                    duration = 23021097,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-08 12:00:00",
                    duration = 51665670,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-09 12:00:00",
                    duration = 41616533,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-10 12:00:00",
                    duration = 47664491,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-11 12:00:00",
                    duration = 50761514,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-12 12:00:00",
                    duration = 568861,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-13 12:00:00",
                    duration = 32016885,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-14 12:00:00",
                    duration = 15379074,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-15 12:00:00",
                    duration = 30991492,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-16 12:00:00",
                    duration = 23466579,
                    charge = 0.0f,
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.DATA_NATIONAL,
                    measureUnit = ConsumptionsUnitType.BYTE,
                    date = "2023-02-17 12:00:00",
                    duration = 4678310,
                    charge = 0.0f,
                ),
            )
        )
        /**
         * Six SECOND rows that share one timestamp and last 170 seconds each: two INCOMING, two
         * OUTGOING and two CALL_FORWARD. The two OUTGOING rows match in every property, so
         * data-class equality treats them as one. distinct() on this list returns five rows,
         * because the CALL_FORWARD pair differs in otherNumber and the INCOMING pair differs in
         * type and charge.
         */
        val FAKE_VOICE_CONSUMPTIONS = Consumptions(
            chargeTotal = 60f,
            startDate = "2023-02-16 11:33:13",
            endDate = "2023-02-21 11:33:13",
            consumptionInfoList = listOf(
                // Entrante
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.SECOND,
                    date = "2023-02-16 11:33:13",
                    duration = 170L,
                    charge = 15.0f,
                    cdrType = ConsumptionsCallType.INCOMING,
                    otherNumber = "34000000001"
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.INTERNATIONAL,
                    measureUnit = ConsumptionsUnitType.SECOND,
                    date = "2023-02-16 11:33:13",
                    duration = 170L,
                    charge = 16.0004f,
                    cdrType = ConsumptionsCallType.INCOMING,
                    otherNumber = "34000000001"
                ),
                // Saliente
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.SECOND,
                    date = "2023-02-16 11:33:13",
                    duration = 170L,
                    charge = 16.75f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000002"
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.SECOND,
                    date = "2023-02-16 11:33:13",
                    duration = 170L,
                    charge = 16.75f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000002"
                ),
                // Desvio llamada
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.INTERNATIONAL,
                    measureUnit = ConsumptionsUnitType.SECOND,
                    date = "2023-02-16 11:33:13",
                    duration = 170L,
                    charge = 16.75f,
                    cdrType = ConsumptionsCallType.CALL_FORWARD,
                    otherNumber = "34000000002"
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.INTERNATIONAL,
                    measureUnit = ConsumptionsUnitType.SECOND,
                    date = "2023-02-16 11:33:13",
                    duration = 170L,
                    charge = 16.75f,
                    cdrType = ConsumptionsCallType.CALL_FORWARD,
                    otherNumber = "34000000003"
                ),
            )

        )
        /**
         * Six ITEM rows, each with a duration of 1 and a charge of 0.11, so summing the rows gives
         * 6 × 0.11 = 0.66, apart from the stored chargeTotal. Rows one and two are equal, as are
         * rows three and four, so distinct() leaves four rows.
         */
        val FAKE_MESSAGES_CONSUMPTIONS = Consumptions(
            chargeTotal = 0.11f,
            startDate = "2023-02-14 01:03:50",
            endDate = "2023-02-20 01:03:50",
            consumptionInfoList = listOf(
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.ITEM,
                    date = "2023-02-14 01:03:50",
                    duration = 1L,
                    charge = 0.11f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000011",
                    category = ConsumptionsMessageCagetory.NORMAL
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.ITEM,
                    date = "2023-02-14 01:03:50",
                    duration = 1L,
                    charge = 0.11f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000011",
                    category = ConsumptionsMessageCagetory.NORMAL
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.ITEM,
                    date = "2023-02-14 01:03:50",
                    duration = 1L,
                    charge = 0.11f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000012",
                    category = ConsumptionsMessageCagetory.NORMAL
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.ITEM,
                    date = "2023-02-14 01:03:50",
                    duration = 1L,
                    charge = 0.11f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000012",
                    category = ConsumptionsMessageCagetory.NORMAL
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.NATIONAL,
                    measureUnit = ConsumptionsUnitType.ITEM,
                    date = "2023-02-14 01:03:50",
                    duration = 1L,
                    charge = 0.11f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000013",
                    category = ConsumptionsMessageCagetory.NORMAL
                ),
                ConsumptionInfoList(
                    type = ConsumptionsSourceType.INTERNATIONAL,
                    measureUnit = ConsumptionsUnitType.ITEM,
                    date = "2023-02-14 01:03:50",
                    duration = 1L,
                    charge = 0.11f,
                    cdrType = ConsumptionsCallType.OUTGOING,
                    otherNumber = "34000000014",
                    category = ConsumptionsMessageCagetory.PREMIUM
                )
            )
        )
    }
}

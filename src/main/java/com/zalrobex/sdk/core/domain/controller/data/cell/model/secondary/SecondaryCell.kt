/*
 * Models a secondary cell as a sealed family that pairs an identity with an optional signal and
 * connection, with one subclass per radio technology plus an Unknown singleton. create picks the
 * subclass from the runtime types of the identity and signal it receives. fromJsonList and
 * toJsonString convert lists through a parser that CellSerializerFactory builds for SecondaryCell,
 * and both use one shared list type token.
 */
package com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary

import com.zalrobex.weplansdk.CellConnection
import com.zalrobex.weplansdk.CellSerializerFactory
import com.zalrobex.weplansdk.CellType
import com.zalrobex.weplansdk.GsmCellIdentity
import com.zalrobex.weplansdk.GsmCellSignal
import com.zalrobex.weplansdk.LteCellIdentity
import com.zalrobex.weplansdk.LteCellSignal
import com.zalrobex.weplansdk.NrCellIdentity
import com.zalrobex.weplansdk.NrCellSignal
import com.zalrobex.weplansdk.SecondaryIdentity
import com.zalrobex.weplansdk.SecondarySignal
import com.zalrobex.weplansdk.WcdmaCellIdentity
import com.zalrobex.weplansdk.WcdmaCellSignal
import com.google.gson.reflect.TypeToken

/**
 * The generic parameters tie identity and signal to one technology, so an NR cell can only hold an
 * NrCellIdentity and an optional NrCellSignal.
 */
sealed class SecondaryCell<CellIdentity: SecondaryIdentity, CellSignal: SecondarySignal>(
    val identity: CellIdentity,
    val signal: CellSignal?,
    private val connection: CellConnection?,
) {

    /**
     * Each subclass returns a fixed CellType, so callers can branch on this value instead of
     * type-checking the identity.
     */
    abstract val type: CellType

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so the parser is built once, on the first JSON
         * call, even when several threads make that call.
         */
        private val serializer = lazy {
            CellSerializerFactory.getJsonParser(
                SecondaryCell::class.java
            )
        }

        /**
         * Created once and used for both reading and writing, so both directions use the same
         * element type.
         */
        private val listTypeToken: TypeToken<List<SecondaryCell<*, *>>> = object : TypeToken<List<SecondaryCell<*, *>>>() {}

        /**
         * Checks NR, LTE, WCDMA, then GSM. A branch is taken only when the identity has that
         * technology and the signal is null or has the same technology. For example, an
         * LteCellIdentity paired with an NrCellSignal matches no branch. The call then returns
         * UnknownSecondaryCell and drops that identity, signal and connection.
         */
        fun <I: SecondaryIdentity, S : SecondarySignal> create(
            identity: I,
            signal: S?,
            connection: CellConnection? = null,
        ): SecondaryCell<I, S> {
            return if (
                identity is NrCellIdentity
                && (signal is NrCellSignal? || signal == null)) {
                @Suppress("UNCHECKED_CAST")
                NrSecondaryCell(identity, signal as NrCellSignal?, connection) as SecondaryCell<I, S>
            } else if (
                identity is LteCellIdentity
                && (signal is LteCellSignal? || signal == null)) {
                @Suppress("UNCHECKED_CAST")
                LteSecondaryCell(identity, signal as LteCellSignal?, connection) as SecondaryCell<I, S>
            } else if (
                identity is WcdmaCellIdentity
                && (signal is WcdmaCellSignal? || signal == null)) {
                @Suppress("UNCHECKED_CAST")
                WcdmaSecondaryCell(identity, signal as WcdmaCellSignal?, connection) as SecondaryCell<I, S>
            } else if (
                identity is GsmCellIdentity
                && (signal is GsmCellSignal? || signal == null)) {
                @Suppress("UNCHECKED_CAST")
                GsmSecondaryCell(identity, signal as GsmCellSignal?, connection) as SecondaryCell<I, S>
            } else {
                @Suppress("UNCHECKED_CAST")
                UnknownSecondaryCell as SecondaryCell<I, S>
            }
        }

        /**
         * A null input gives an empty list, and orEmpty also covers a null parse result, so
         * callers never receive null.
         */
        fun fromJsonList(json: String?): List<SecondaryCell<SecondaryIdentity, SecondarySignal>> = json?.let {
            @Suppress("UNCHECKED_CAST")
            serializer.value.fromJson<List<SecondaryCell<*, *>>>(it, getTypeToken()) as List<SecondaryCell<SecondaryIdentity, SecondarySignal>>?
        }.orEmpty()

        fun toJsonString(deviceList: List<SecondaryCell<SecondaryIdentity, SecondarySignal>>): String = serializer.value.toJson(deviceList, getTypeToken())

        fun getTypeToken(): TypeToken<List<SecondaryCell<*, *>>> = listTypeToken
    }

    object UnknownSecondaryCell
        : SecondaryCell<SecondaryIdentity.Unknown, SecondarySignal>(
            SecondaryIdentity.Unknown,
            null,
            null
        ) {

        override val type: CellType
            get() = CellType.UNKNOWN
    }

    class NrSecondaryCell(
        identity: NrCellIdentity,
        signal: NrCellSignal?,
        connection: CellConnection?,
    ): SecondaryCell<NrCellIdentity, NrCellSignal>(identity, signal, connection) {
        override val type: CellType
            get() = CellType.NR
    }

    class LteSecondaryCell(
        identity: LteCellIdentity,
        signal: LteCellSignal?,
        connection: CellConnection?,
    ): SecondaryCell<LteCellIdentity, LteCellSignal>(identity, signal, connection) {
        override val type: CellType
            get() = CellType.LTE
    }

    class WcdmaSecondaryCell(
        identity: WcdmaCellIdentity,
        signal: WcdmaCellSignal?,
        connection: CellConnection?,
    ): SecondaryCell<WcdmaCellIdentity, WcdmaCellSignal>(identity, signal, connection) {
        override val type: CellType
            get() = CellType.WCDMA
    }

    class GsmSecondaryCell(
        identity: GsmCellIdentity,
        signal: GsmCellSignal?,
        connection: CellConnection?,
    ): SecondaryCell<GsmCellIdentity, GsmCellSignal>(identity, signal, connection) {
        override val type: CellType
            get() = CellType.GSM
    }
}

/*
 * Converts a cell environment (a primary cell, an optional fallback cell, and lists of secondary
 * and neighbour cells) to and from a JSON object. Serialization writes only what is present: it
 * omits the fallback key when the fallback is null and each list key when its list is empty.
 * Deserialization builds a CellEnvironment whose constructor turns those missing keys back into
 * null and empty lists. Both directions use one shared Gson built by GsonFactory with the Cell
 * class.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellEnvironmentModel
import com.zalrobex.weplansdk.GsonFactory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CellEnvironmentSerializer : ItemSerializer<CellEnvironmentModel> {

    companion object {
        /**
         * Reflected List<Cell> type used for both list keys on write and on read.
         */
        private val cellListType = object : TypeToken<List<Cell>>() {}.type
        private val gson by lazy { GsonFactory.create(listOf(Cell::class.java)) }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CellEnvironmentModel? {
        return json?.let { CellEnvironment(it as JsonObject) }
    }

    override fun serialize(
        src: CellEnvironmentModel?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // Unlike the settings serializer, a null model produces null instead of an empty object.
        if (src == null) return null
        return JsonObject().apply {
            // primaryCell is written unconditionally; the reader still falls back to Cell.Unknown
            // if the key is missing.
            add("primaryCell", gson.toJsonTree(src.primaryCell, Cell::class.java))

            src.primaryFallbackCell?.run {
                add("fallbackCell", gson.toJsonTree(this, Cell::class.java))
            }

            if (src.secondaryCellList.isNotEmpty()) {
                add("secondaryCells", gson.toJsonTree(src.secondaryCellList, cellListType))
            }

            if (src.neighbourCellList.isNotEmpty()) {
                add("neighbourCells", gson.toJsonTree(src.neighbourCellList, cellListType))
            }
        }
    }

    class CellEnvironment(json: JsonObject) : CellEnvironmentModel {

        override val primaryCell: Cell =
            gson.fromJson(json.get("primaryCell")?.asJsonObject, Cell::class.java)
                ?: Cell.Unknown
        override val primaryFallbackCell: Cell? =
            gson.fromJson(json.get("fallbackCell")?.asJsonObject, Cell::class.java)
        override val secondaryCellList: List<Cell> =
            json.get("secondaryCells")?.asJsonArray?.run {
                gson.fromJson<List<Cell>>(this, cellListType)
            } ?: emptyList()
        override val neighbourCellList: List<Cell> =
            json.get("neighbourCells")?.asJsonArray?.run {
                gson.fromJson<List<Cell>>(this, cellListType)
            } ?: emptyList()
    }
}

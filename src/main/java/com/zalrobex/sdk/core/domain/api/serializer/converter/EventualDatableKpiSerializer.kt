/*
 * Converts EventualDatableKpi events to and from Gson JSON objects. Serialization starts from the
 * JSON built by DatableKpiSerializer and then adds event-specific fields: trigger, cell
 * environment, location, wifi, connection, screen, mobility, call data and device snapshots. Most
 * sections have an include flag and are left out when the flag is off, and several are also left
 * out when their value is empty. Deserialization wraps the JsonObject in DeserializedEvent, which
 * reads every field once, at construction, and falls back to defaults for missing keys. Both
 * directions use one lazily built Gson instance held in the companion.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.CellSdk
import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.data.media.MediaState
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CallType
import com.zalrobex.sdk.core.domain.api.serializer.converter.CellEnvironment
import com.zalrobex.weplansdk.DataActivity
import com.zalrobex.weplansdk.DataConnectivity
import com.zalrobex.weplansdk.DeviceSnapshot
import com.zalrobex.weplansdk.EventTrigger
import com.zalrobex.weplansdk.EventualDatableKpi
import com.zalrobex.weplansdk.GsonFactory
import com.zalrobex.weplansdk.LogLevel
import com.zalrobex.weplansdk.MobilityStatus
import com.zalrobex.weplansdk.NetworkContext
import com.zalrobex.weplansdk.NetworkType
import com.zalrobex.weplansdk.ProcessStatusInfo
import com.zalrobex.weplansdk.RemoteParamsSettings
import com.zalrobex.weplansdk.ScreenState
import com.zalrobex.weplansdk.ServiceState
import com.zalrobex.weplansdk.SimConnectionStatus
import com.zalrobex.weplansdk.WifiData
import com.zalrobex.weplansdk.filterCells
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The key parameters give the property names written to the output. The include flags turn
 * optional sections on or off for every later serialize call, since they are mutable and shared by
 * all calls on this instance.
 */
class EventualDatableKpiSerializer(
    private var locationKey: String = "location",

    private var cellKey: String = "cellData",
    private var cellFallbackKey: String = "cellFallback",
    private var neighbouringCellsKey: String = "neighbouringCellDataList",
    private var neighbourInfoKey: String = "neighbourInfo",

    private var wifiKey: String = "wifiData",
    private var connectionKey: String = "connectionType",
    private var screenKey: String = "screenStatus",
    private var callStatusKey: String = "callStatus",
    private var callTypeKey: String = "callType",
    private var dataConnectivityKey: String = "dataConnectivity",
    private var deviceKey: String = "device",
    private var serviceStateKey: String = "serviceState",
    private var processStatusKey: String = "processInfo",
    private var eventTriggerKey: String = "eventTrigger",
    private var isDataSubscriptionKey: String = "isDataSubscription",
    private var dataActivityKey: String = "dataActivity",
    private var mediaStateKey: String = "inferredClass",
    private var encryptedForegroundAppPackageKey: String = "classId",
    var mobilityKey: String = "mobility",

    var includeCell: Boolean = true,
    var includeLocation: Boolean = true,
    var includeScreenStatus: Boolean = true,
    var includeServiceState: Boolean = true,
    var includeWifiData: Boolean = true,
    var includeDataConnectivity: Boolean = true,
    var includeProcessInfo: Boolean = true,
    var includeDeviceInfo: Boolean = true,
    var includeMobility: Boolean = true,
    var includeDataActivity: Boolean = true,
    var includeMediaState: Boolean = true,
    var includeEncryptedForegroundAppPackage: Boolean = true,
    var remoteParamsSettings: RemoteParamsSettings = RemoteParamsSettings.Default,
) : ItemSerializer<EventualDatableKpi> {

    // Shared by every instance and by DeserializedEvent, so these values cannot vary per
    // serializer.
    companion object {

        /**
         * Unlike the constructor keys, these two names are fixed, and both serialize and
         * DeserializedEvent use them.
         */
        private const val wifiEnabledKey = "wifiEnabled"
        private const val callIdKey = "callId"

        /**
         * Writes the common datable fields that serialize then extends with event-specific
         * properties.
         */
        private val defaultSerializer = DatableKpiSerializer()
        /**
         * A TypeToken keeps the generic element type, which erasure would otherwise lose, so Gson
         * can write and read each element as CellSdk.
         */
        private val cellListType: Type = object : TypeToken<List<CellSdk>>() {}.type

        /**
         * Built on first use. The listed classes are passed to GsonFactory.create, and every
         * nested toJsonTree and fromJson call goes through this instance.
         */
        private val serializer by lazy {
            GsonFactory.create(listOf(
                LocationReadable::class.java,
                Cell::class.java,
                WifiData::class.java,
                DataConnectivity::class.java,
                DeviceSnapshot::class.java,
                ServiceState::class.java,
                ProcessStatusInfo::class.java,
                MediaState::class.java)
            )
        }
    }

    // Mutates this instance and returns it for chaining. The new policy changes which cells
    // survive filtering in later serialize calls.
    fun withPolicy(policy: RemoteParamsSettings): EventualDatableKpiSerializer {
        this.remoteParamsSettings = policy
        return this
    }

    // Gives the property name used for each type inside the neighbourInfo object. The when is
    // exhaustive, so adding a NetworkType constant stops compilation until it is mapped here.
    private fun NetworkType.toCellTypeName(): String {
        return when(this) {
            NetworkType.UNKNOWN -> "UNKNOWN"
            NetworkType.CDMA -> "CDMA"
            NetworkType.GSM -> "GSM"
            NetworkType.WCDMA -> "WCDMA"
            NetworkType.LTE -> "LTE"
            NetworkType.NR -> "NR"
        }
    }

    // Returns null for a null element. Any element that is not a JsonObject makes the cast throw.
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EventualDatableKpi? {
        json ?: return null
        return DeserializedEvent(json as JsonObject)
    }

    override fun serialize(src: EventualDatableKpi?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {

        // A null event produces null rather than an empty object.
        src ?: return null

        // The cast requires the base serializer to return a JsonObject. All further properties are
        // added to that same object.
        val jsonObject = defaultSerializer.serialize(src, typeOfSrc, context) as JsonObject

        jsonObject.addProperty(eventTriggerKey, src.trigger.value)

        // When includeCell is false or the event has no cell environment, no cell-related key is
        // written at all.
        src.cellEnvironment?.takeIf { includeCell }?.let { cellEnvironment ->
            if (includeCell) {
                jsonObject.add(
                    cellKey,
                    serializer.toJsonTree(
                        cellEnvironment.primaryCell,
                        Cell::class.java
                    )
                )
            }
            // The fallback cell is written only when it exists.
            cellEnvironment.primaryFallbackCell?.let {
                jsonObject.add(
                    cellFallbackKey,
                    serializer.toJsonTree(
                        it,
                        Cell::class.java
                    )
                )
            }

            // Secondary cells come first, then neighbour cells. The merged list is filtered by the
            // current policy's cellFilterPolicy before it is written.
            val cellList = mutableListOf<CellSdk>().also {
                it.addAll(cellEnvironment.secondaryCellList)
                it.addAll(cellEnvironment.neighbourCellList)
            }
                .filterCells(remoteParamsSettings.cellFilterPolicy)

            // If filtering leaves no cells, neither the list nor neighbourInfo is written.
            if (cellList.isNotEmpty()) {
                val cellListJson = cellList
                jsonObject.add(neighbouringCellsKey, serializer.toJsonTree(cellListJson, cellListType))

                // Per network type present in the list: counts of registered, secondary and neighbour cells
                val neighbourInfoJson = JsonObject()
                // Types are visited in enum declaration order, and only types that appear in the
                // list get an entry. For example, two LTE cells, one registered and both flagged
                // as neighbours, produce LTE with registered 1, secondary 0 and neighbour 2, and
                // no entries for other types.
                NetworkType.values()
                    .filter { cellType -> cellList.any { it.networkType == cellType } }
                    .forEach { cellType ->
                        val typeCellList = cellList.filter { it.networkType == cellType }
                        val cellTypeJson = JsonObject().apply {
                            // The comparison with true counts a null registration flag as not
                            // registered.
                            addProperty("registered", typeCellList.count { it.cellData.isRegistered == true })
                            addProperty("secondary", typeCellList.count { it.cellData.identity.isSecondary })
                            addProperty("neighbour", typeCellList.count { it.cellData.identity.isNeighbour })
                        }
                        neighbourInfoJson.add(cellType.toCellTypeName(), cellTypeJson)
                    }

                jsonObject.add(neighbourInfoKey, neighbourInfoJson)
            }
        }

        if (includeLocation) {
            src.location?.let { jsonObject.add(locationKey, serializer.toJsonTree(it, LocationReadable::class.java)) }
        }

        // Written on every event. It has no include flag.
        jsonObject.addProperty(wifiEnabledKey, src.isWifiEnabled)

        if (includeWifiData) {
            src.wifiData?.let { jsonObject.add(wifiKey, serializer.toJsonTree(it, WifiData::class.java)) }
        }

        // Connection, call status, call type and data-subscription values are always written,
        // whatever the include flags are.
        jsonObject.addProperty(connectionKey, src.connection.value)

        if (includeScreenStatus) {
            jsonObject.addProperty(screenKey, src.screenState.value)
        }

        if (includeMobility) {
            jsonObject.addProperty(mobilityKey, src.mobility.value)
        }

        jsonObject.addProperty(callStatusKey, src.callStatus.value)
        jsonObject.addProperty(callTypeKey, src.callType.value)
        // Omitted when the event has no call id.
        src.callId?.let { jsonObject.addProperty(callIdKey, it) }

        jsonObject.addProperty(isDataSubscriptionKey, src.isDataSubscription)

        // Empty snapshots are skipped, so the key is missing instead of holding an empty object.
        // The same rule applies to device, service state, process info and data activity below.
        if (includeDataConnectivity) {
            src.dataConnectivity
                .takeIf { it.isEmpty().not() }
                ?.let { jsonObject.add(dataConnectivityKey, serializer.toJsonTree(it, DataConnectivity::class.java)) }
        }

        if (includeDeviceInfo) {
            src.deviceSnapshot
                .takeIf { it.isEmpty().not() }
                ?.let { jsonObject.add(deviceKey, serializer.toJsonTree(it, DeviceSnapshot::class.java)) }
        }

        if (includeServiceState) {
            src.serviceState
                .takeIf { it.isEmpty().not() }
                ?.let { jsonObject.add(serviceStateKey, serializer.toJsonTree(it, ServiceState::class.java)) }
        }

        if (includeProcessInfo) {
            src.processStatusInfo
                .takeIf { it.isEmpty().not() }
                ?.let { jsonObject.add(processStatusKey, serializer.toJsonTree(it, ProcessStatusInfo::class.java)) }
        }

        if (includeDataActivity) {
            src.dataActivity
                .takeIf { it.isEmpty().not() }
                ?.let { jsonObject.addProperty(dataActivityKey, it.value) }
        }

        if (includeMediaState) {
            // Unlike the snapshots above, media state is written whenever its flag is on, even if
            // it holds the default value.
            jsonObject.add(mediaStateKey, serializer.toJsonTree(src.mediaState, MediaState::class.java))
        }

        if (includeEncryptedForegroundAppPackage) {
            src.encryptedForegroundApp?.let { jsonObject.addProperty(encryptedForegroundAppPackageKey, it) }
        }

        return jsonObject
    }

    // Reads fixed key names, not the serializer's configurable keys. Every property is computed
    // once when the object is built. Missing keys give defaults or null.
    class DeserializedEvent(json: JsonObject): EventualDatableKpi {

        /**
         * A missing timestamp gives 0 and a missing timezone gives an empty string, and both feed
         * the WeplanDate below.
         */
        private val timestamp = json.get("timestamp")?.asLong ?: 0L
        private val timezone = json.get("timezone")?.asString ?: ""
        override val date: WeplanDate = WeplanDate(timestamp, timezone)
        /**
         * An absent trigger takes the trigger of EventualDatableKpi.Default.
         */
        override val trigger: EventTrigger = json.get("eventTrigger")?.asString?.let {
            EventTrigger.from(it)
        } ?: EventualDatableKpi.Default.trigger
        override val location: LocationReadable? = json.get("location")?.asJsonObject?.let {
            serializer.fromJson(it, LocationReadable::class.java)
        }
        private val primaryCell: CellSdk? = json.get("cellData")?.asJsonObject?.let {
            // The cell is read as Cell and exposed as CellSdk, so the cast depends on Cell
            // implementing CellSdk.
            serializer.fromJson(it, Cell::class.java) as CellSdk
        }
        private val primaryFallbackCell: CellSdk? = json.get("cellFallback")?.asJsonObject?.let {
            serializer.fromJson(it, Cell::class.java) as CellSdk
        }
        /**
         * An absent list gives an empty list, never null.
         */
        private val neighbourCells: List<CellSdk> = json.get("neighbouringCellDataList")?.asJsonArray?.let {
            serializer.fromJson<List<CellSdk>>(it, cellListType)
        }.orEmpty()
        override val wifiData: WifiData? = json.get("wifiData")?.asJsonObject?.let {
            serializer.fromJson(it, WifiData::class.java)
        }
        /**
         * wifiData is declared above, so it is already set here. Without a stored flag, wifi
         * counts as enabled exactly when wifi data was present. Moving this line above wifiData
         * would make the fallback always false.
         */
        override val isWifiEnabled = json.get(wifiEnabledKey)?.asBoolean ?: (wifiData != null)
        /**
         * Enum-like fields are stored as ints and mapped back through each type's from. A missing
         * key gives that type's unknown or none value.
         */
        override val connection: NetworkContext = json.get("connectionType")?.asInt?.let {
            NetworkContext.from(it)
        } ?: NetworkContext.UNKNOWN
        override val dataConnectivity: DataConnectivity = json.get("dataConnectivity")?.asJsonObject?.let {
            serializer.fromJson(it, DataConnectivity::class.java)
        } ?: DataConnectivity.Empty
        override val deviceSnapshot: DeviceSnapshot = json.get("device")?.asJsonObject?.let {
            serializer.fromJson(it, DeviceSnapshot::class.java)
        }?: DeviceSnapshot.Empty
        override val serviceState: ServiceState = json.get("serviceState")?.asJsonObject?.let {
            serializer.fromJson(it, ServiceState::class.java)
        } ?: ServiceState.Empty
        override val screenState: ScreenState = json.get("screenStatus")?.asInt?.let {
            ScreenState.from(it)
        } ?: ScreenState.UNKNOWN
        override val mobility: MobilityStatus = json.get("mobility")?.asInt?.let {
            MobilityStatus.from(it)
        } ?: MobilityStatus.UNKNOWN
        override val callStatus: LogLevel = json.get("callStatus")?.asInt?.let {
            LogLevel.from(it)
        } ?: LogLevel.Unknown
        override val callType: CallType = json.get("callType")?.asInt?.let {
            CallType.from(it)
        } ?: CallType.None
        /**
         * Present only if serialize wrote a call id.
         */
        override val callId: String? = json.get(callIdKey)?.asString
        override val processStatusInfo: ProcessStatusInfo = json.get("processInfo")?.asJsonObject?.let {
            serializer.fromJson(it, ProcessStatusInfo::class.java)
        } ?: ProcessStatusInfo.Empty
        /**
         * A missing flag reads as false.
         */
        override val isDataSubscription: Boolean = json.get("isDataSubscription")?.asBoolean ?: false
        override val dataActivity: DataActivity = json.get("dataActivity")?.asInt?.let {
            DataActivity.from(it)
        } ?: DataActivity.UNKNOWN
        override val mediaState: MediaState = json.get("inferredClass")?.asJsonObject?.let {
            serializer.fromJson(it, MediaState::class.java)
        } ?: MediaState.Default
        override val encryptedForegroundApp: String? = json.get("classId")?.asString
        /**
         * This status is never read from JSON, so every deserialized event reports Empty.
         */
        override val simConnectionStatus: SimConnectionStatus = SimConnectionStatus.Empty
        /**
         * A new environment object is built on each access. It is null whenever no primary cell
         * was stored, even if a fallback or list exists.
         */
        override val cellEnvironment: CellEnvironment?
            get() {
                val primary = this@DeserializedEvent.primaryCell ?: return null
                val fallback = this@DeserializedEvent.primaryFallbackCell
                val neighbourCells = this@DeserializedEvent.neighbourCells
                return object: CellEnvironment {
                    override val primaryCell = primary
                    override val primaryFallbackCell = fallback
                    override val neighbourCellList = emptyList<CellSdk>()
                    /**
                     * serialize merges secondary and neighbour cells into one stored list. On
                     * read, that whole list is exposed as secondary cells and the neighbour list
                     * stays empty.
                     */
                    override val secondaryCellList = neighbourCells
                }
            }
    }
}

/*
 * Stores a network-devices snapshot as one row, with each structured value held as a JSON string
 * column. setCustomData serializes a NetworkDevicesInfo into the columns, and the NetworkDevices
 * properties parse them back on every read, so each getter call re-parses its column and nothing
 * is cached. Empty columns fall back instead of failing: ip becomes an empty string, sim status
 * and wifi data become their Unknown defaults, and settings becomes null.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.kpi.network.devices.model.ConnectedDevice
import com.zalrobex.weplansdk.NetworkDevices
import com.zalrobex.weplansdk.NetworkDevicesInfo
import com.zalrobex.weplansdk.NetworkDevicesSettings
import com.zalrobex.weplansdk.SimConnectionStatus
import com.zalrobex.weplansdk.WifiData
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "network_devices")
class NetworkDevicesEntity: SyncableEntity<NetworkDevicesInfo>(), NetworkDevices {

    /**
     * Parsed from the devices column each time it is read, so callers reading it in a loop pay for
     * a full JSON parse on every access.
     */
    override val connectedDeviceList: List<ConnectedDevice>
        get() = ConnectedDevice.fromJson(devicesColumn)

    override val ip: String
        get() = ipColumn.orEmpty()
    override val location: LocationReadable?
        get() = LocationReadable.fromJson(locationColumn)
    override val settings: NetworkDevicesSettings?
        get() = settingsColumn?.let { NetworkDevicesSettings.fromJson(it) }
    override val simConnectionStatus: SimConnectionStatus
        get() = dataSimConnectionStatusColumn?.let { SimConnectionStatus.fromJson(it) } ?: SimConnectionStatus.Default.Unknown
    override val wifiData: WifiData
        get() = WifiData.fromJson(wifiDataColumn) ?: WifiData.Default.Unknown

    /**
     * The columns hold data only after this call. Location and settings store null when absent,
     * while wifi data and sim status are always written as JSON strings.
     */
    override fun setCustomData(syncableInfo: NetworkDevicesInfo) {
        this.ipColumn = syncableInfo.ip
        this.wifiDataColumn = syncableInfo.wifiData.toJsonString()
        this.locationColumn = syncableInfo.location?.toJsonString()
        this.devicesColumn = ConnectedDevice.toJson(syncableInfo.connectedDeviceList)
        this.settingsColumn = syncableInfo.settings?.toJsonString()
        this.dataSimConnectionStatusColumn = syncableInfo.simConnectionStatus.toJsonString()
    }


    @DatabaseField(columnName = Field.IP)
    private var ipColumn: String? = null

    @DatabaseField(columnName = Field.DEVICES)
    private var devicesColumn: String? = null

    @DatabaseField(columnName = Field.LOCATION)
    private var locationColumn: String? = null

    @DatabaseField(columnName = Field.WIFI_DATA)
    private var wifiDataColumn: String? = null

    @DatabaseField(columnName = Field.SETTINGS)
    private var settingsColumn: String? = null

    @DatabaseField(columnName = Field.DATA_SIM_CONNECTION_STATUS)
    private var dataSimConnectionStatusColumn: String? = null

    /**
     * Column names the row is mapped by. Changing a value renames the column the mapping expects
     * in the existing table.
     */
    object Field {
        const val IP = "ip"
        const val DEVICES = "devices"
        const val LOCATION = "location"
        const val WIFI_DATA = "wifi"
        const val SETTINGS = "settings"
        const val DATA_SIM_CONNECTION_STATUS = "data_sim_connection_status"
    }
}

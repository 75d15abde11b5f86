/*
 * Holds the KPI configuration as Gson reads it from JSON, with one nullable field per KPI under
 * the JSON name given by @SerializedName, and serves it through KpiConfigSource. Accessors come in
 * two kinds: those returning KpiSetting hand back the whole KpiConfig entry, while the settings
 * accessors cast that entry's customKpiConfig to a matching response class and return it as the
 * platform settings type. A KPI whose key was absent keeps its null field, so both of its
 * accessors return null. Market share has no field and its accessor always returns null, and
 * battery, app cell traffic, app usage and phone call have only the whole-entry accessor.
 */
package com.zalrobex.sdk.core.repository.server.datasource.api.response

import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.AppStatsKpiSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.CellDataSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.IndoorSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.KpiConfig
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.LocationCellSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.LocationGroupSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.NetworkDevicesSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.PingResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.ProfileThroughputSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.ScanWifiSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.SpeedTestSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.VideoSettingsResponse
import com.zalrobex.sdk.core.repository.server.datasource.api.response.kpi.WebSettingsResponse
import com.zalrobex.weplansdk.AppStatsSettings
import com.zalrobex.weplansdk.CellDataSettings
import com.zalrobex.weplansdk.IndoorSettings
import com.zalrobex.weplansdk.JsonSource
import com.zalrobex.weplansdk.KpiConfigSource
import com.zalrobex.weplansdk.KpiSetting
import com.zalrobex.weplansdk.LocationCellSettings
import com.zalrobex.weplansdk.LocationGroupSettings
import com.zalrobex.weplansdk.NetworkDevicesSettings
import com.zalrobex.weplansdk.PingSettings
import com.zalrobex.weplansdk.ProfileThroughputSettings
import com.zalrobex.weplansdk.ScanWifiSettings
import com.zalrobex.weplansdk.SpeedTestSettings
import com.zalrobex.weplansdk.VideoSettings
import com.zalrobex.weplansdk.WebSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are mutable with null defaults so that Gson can fill them after creating an empty
 * instance.
 */
internal class KpiConfigResponse: KpiConfigSource, JsonSource {

    @Expose
    @SerializedName("cellData")
    var configCellData: KpiConfig.CellData? = null

    @Expose
    @SerializedName("indoor")
    var configIndoor: KpiConfig.Indoor? = null

    @Expose
    @SerializedName("locationGroup")
    var configLocationGroup: KpiConfig.LocationGroup? = null

    @Expose
    @SerializedName("locationCell")
    var configLocationCell: KpiConfig.LocationCell? = null

    @Expose
    @SerializedName("phoneCall")
    var configPhoneCall: KpiConfig.PhoneCall? = null

    @Expose
    @SerializedName("networkDevices")
    var configNetworkDevices: KpiConfig.NetworkDevices? = null

    @Expose
    @SerializedName("ping")
    var configPing: KpiConfig.Ping? = null

    /**
     * Feeds both getGlobalThrouhputKpiSetting and getProfileThroughputSettings, whose name differs
     * from the JSON key.
     */
    @Expose
    @SerializedName("globalThroughput")
    var configGlobalThroughput: KpiConfig.GlobalThroughput? = null

    @Expose
    @SerializedName("web")
    var configWeb: KpiConfig.Web? = null

    @Expose
    @SerializedName("scanWifi")
    var configScanWifi: KpiConfig.ScanWifi? = null

    @Expose
    @SerializedName("battery")
    var configBattery: KpiConfig.Battery? = null

    @Expose
    @SerializedName("appCellTraffic")
    var configAppCellTraffic: KpiConfig.AppCellTraffic? = null

    @Expose
    @SerializedName("appUsage")
    var configAppUsage: KpiConfig.AppUsage? = null

    @Expose
    @SerializedName("appStats")
    var configAppStats: KpiConfig.AppStats? = null

    /**
     * The JSON key is all lowercase speedtest, while the field and accessors use SpeedTest.
     */
    @Expose
    @SerializedName("speedtest")
    var configSpeedTest: KpiConfig.SpeedTest? = null

    @Expose
    @SerializedName("video")
    var configVideo: KpiConfig.Video? = null

    override fun getIndoorKpiSetting(): KpiSetting? = configIndoor

    override fun getCellDataKpiSetting(): KpiSetting? = configCellData

    /**
     * The nullable cast passes a missing entry or a null customKpiConfig through as null, but a
     * customKpiConfig of any other class throws ClassCastException; the same holds for every
     * settings accessor below.
     */
    override fun getCellDataKpiSettings(): CellDataSettings? = configCellData?.customKpiConfig as CellDataSettingsResponse?

    override fun getIndoorKpiSettings(): IndoorSettings? = configIndoor?.customKpiConfig as IndoorSettingsResponse?

    override fun getProfileThroughputSettings(): ProfileThroughputSettings? = configGlobalThroughput?.customKpiConfig as ProfileThroughputSettingsResponse?

    override fun getWebKpiSetting(): KpiSetting? = configWeb

    /**
     * WebSettingsResponse is handed out as the same WebSettings interface that
     * PreferencesWebSettingsRepository persists.
     */
    override fun getWebSettings(): WebSettings? = configWeb?.customKpiConfig as WebSettingsResponse?

    override fun getPingKpiSetting(): KpiSetting? = configPing

    /**
     * Here the response class is PingResponse rather than a name following the SettingsResponse
     * pattern, yet it is still returned as PingSettings.
     */
    override fun getPingKpiSettings(): PingSettings? = configPing?.customKpiConfig as PingResponse?

    override fun getScanWifiKpiSetting(): KpiSetting? = configScanWifi

    override fun getScanWifiKpiSettings(): ScanWifiSettings? = configScanWifi?.customKpiConfig as ScanWifiSettingsResponse?

    override fun getNetworkDevicesKpiSetting(): KpiSetting? = configNetworkDevices

    override fun getNetworkDevicesKpiSettings(): NetworkDevicesSettings? = configNetworkDevices?.customKpiConfig as NetworkDevicesSettingsResponse?

    override fun getVideoKpiSetting(): KpiSetting? = configVideo

    override fun getVideoSettings(): VideoSettings? = configVideo?.customKpiConfig as VideoSettingsResponse?

    override fun getGlobalThrouhputKpiSetting(): KpiSetting? = configGlobalThroughput

    override fun getLocationCellKpiSetting(): KpiSetting? = configLocationCell

    override fun getLocationCellKpiSettings(): LocationCellSettings? = configLocationCell?.customKpiConfig as LocationCellSettingsResponse?

    override fun getLocationGroupKpiSetting(): KpiSetting? = configLocationGroup

    /**
     * Phone call is exposed only as the whole entry; no accessor here reads its customKpiConfig.
     */
    override fun getPhoneCallKpiSetting(): KpiSetting? = configPhoneCall

    override fun getLocationGroupKpiSettings(): LocationGroupSettings? = configLocationGroup?.customKpiConfig as LocationGroupSettingsResponse?

    override fun getMarketShareKpiSettings(): KpiSetting? = null

    override fun getSpeedTestKpiSetting(): KpiSetting? = configSpeedTest

    override fun getSpeedTestSettings(): SpeedTestSettings? = configSpeedTest?.customKpiConfig as SpeedTestSettingsResponse?

    override fun getBatteryKpiSetting(): KpiSetting? = configBattery

    /**
     * Like battery and app usage, app cell traffic is exposed only as the whole entry.
     */
    override fun getAppCellTrafficKpiSetting(): KpiSetting? = configAppCellTraffic

    override fun getAppUsageKpiSetting(): KpiSetting? = configAppUsage

    override fun getAppStatsKpiSetting(): KpiSetting? = configAppStats

    /**
     * App stats is the last KPI with a custom part; its class is AppStatsKpiSettingsResponse,
     * which is returned as AppStatsSettings.
     */
    override fun getAppStatsKpiSettings(): AppStatsSettings? = configAppStats?.customKpiConfig as AppStatsKpiSettingsResponse?
}

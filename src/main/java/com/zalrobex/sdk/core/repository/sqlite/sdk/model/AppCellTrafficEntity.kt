/*
 * Maps one app_cell_traffic row through ORMLite: the bytes an app moved on one cell and
 * connection, together with the cell, network, SIM and Wi-Fi provider context. A row is filled
 * either from a CellSnapshot plus AppUsage and byte counts, or by copying another AppCellTraffic.
 * Both invoke overloads return the same instance. update then adds further bytes and duration onto
 * the row. Enums and nested objects are stored as integer codes or JSON strings, and the getters
 * rebuild them on each read, except the cell type, which is cached after first use.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model

import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.AppCellTraffic
import com.zalrobex.weplansdk.AppUsage
import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSnapshot
import com.zalrobex.weplansdk.CellType
import com.zalrobex.weplansdk.ConnectionType
import com.zalrobex.weplansdk.NetworkType
import com.zalrobex.weplansdk.SimConnectionStatus
import com.zalrobex.weplansdk.WifiProviderInfo
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "app_cell_traffic")
class AppCellTrafficEntity : AppCellTraffic,
    (AppCellTraffic) -> AppCellTrafficEntity,
    (
            Int,
            CellSnapshot,
            WeplanDate,
            AppUsage,
            Long,
            Long,
            Int
    ) -> AppCellTrafficEntity {


    @DatabaseField(columnName = Field.ID, generatedId = true, allowGeneratedIdInsert = true)
    var id: Int = 0

    @DatabaseField(columnName = Field.SUBSCRIPTION_ID)
    override var subscriptionId: Int = 0
        private set

    @DatabaseField(columnName = Field.APP_UID)
    override var appUid: Int = 0
        private set

    @DatabaseField(columnName = Field.APP_PACKAGE)
    override var appPackage: String? = null
        private set

    @DatabaseField(columnName = Field.APP_NAME)
    override var appName: String? = null
        private set

    @DatabaseField(columnName = Field.CELL_ID)
    override var cellId: Long = 0
        private set

    @DatabaseField(columnName = Field.CELL_TYPE)
    private var cellTypeCode: Int = 0

    @DatabaseField(columnName = Field.CELL_IDENTITY)
    private var cellIdentityJson: String? = null
    /**
     * Decoded once on first read and then cached. cellTypeCode must therefore hold its final value
     * before cellType or cellIdentity is first read, because later changes to the code are not
     * seen.
     */
    private val cellTypeLazy = lazy { CellType.fromValue(cellTypeCode) }

    private fun cellTypeEnum(): CellType = cellTypeLazy.value

    /**
     * Rebuilt on each read from the stored JSON, with the cell type passed along to
     * CellIdentity.create. A null column is handed over as null.
     */
    override val cellIdentity: CellIdentity?
        get() = CellIdentity.create(cellTypeEnum(), cellIdentityJson)

    override val cellType: CellType
        get() = cellTypeEnum()

    @DatabaseField(columnName = Field.PROVIDER_IP_RANGE)
    private var providerIpRangeValue: String? = null

    /**
     * Reads as an empty string when the column is null, so callers never receive null.
     */
    override val providerIpRange: String
        get() = providerIpRangeValue ?: ""

    @DatabaseField(columnName = Field.ID_IP_RANGE)
    override var idIpRange: Int = 0
        private set

    @DatabaseField(columnName = Field.BYTES_IN)
    override var bytesIn: Long = 0
        private set

    @DatabaseField(columnName = Field.BYTES_OUT)
    override var bytesOut: Long = 0
        private set

    /**
     * The network type is split over two columns, the network code and its coverage code.
     * networkType rebuilds it from both through NetworkType.fromValues.
     */
    @DatabaseField(columnName = Field.NETWORK_TYPE)
    private var networkTypeCode: Int = 0

    @DatabaseField(columnName = Field.COVERAGE_TYPE)
    private var coverageType: Int = 0

    @DatabaseField(columnName = Field.CONNECTION_TYPE)
    private var connectionTypeCode: Int = 0

    override val connectionType: ConnectionType
        get() = ConnectionType.fromValue(connectionTypeCode)

    override val networkType: NetworkType
        get() = NetworkType.fromValues(networkTypeCode, coverageType)


    @DatabaseField(columnName = Field.TIMESTAMP)
    private var timestamp: Long = 0

    @DatabaseField(columnName = Field.TIMEZONE)
    private var timeZone: String? = null

    /**
     * Combines the stored millisecond count with the stored time zone. The invoke overloads write
     * both together.
     */
    override val dateTime: WeplanDate
        get() = WeplanDate(timestamp, timeZone)

    @DatabaseField(columnName = Field.DURATION)
    override var duration: Long = 0
        private set

    @DatabaseField(columnName = Field.GRANULARITY)
    override var granularity: Int = 0
        private set

    /**
     * Neither invoke overload writes the two SDK version columns. A new row stores these initial
     * values, while a row read back keeps whatever was stored.
     */
    @DatabaseField(columnName = Field.SDK_VERSION)
    override var sdkVersion: Int = 355
        private set

    @DatabaseField(columnName = Field.SDK_VERSION_NAME)
    override var sdkVersionName: String = "3.5.17"
        private set

    @DatabaseField(columnName = Field.DATA_SIM_CONNECTION_STATUS)
    private var dataSimConnectionStatus: String? = null

    /**
     * Stored as the status's JSON string. A null column reads as SimConnectionStatus.Unknown.
     */
    override val simConnectionStatus: SimConnectionStatus
        get() = dataSimConnectionStatus?.let {
            SimConnectionStatus.fromJsonString(it)
        } ?: SimConnectionStatus.Unknown

    @DatabaseField(canBeNull = true, columnName = Field.PROVIDER_RANGE_START)
    private var providerRangeStart: String? = null
    /**
     * Both range ends read as empty strings when null. Only the copying invoke fills them, and
     * only for Wi-Fi rows.
     */
    override val ipRangeStart: String get() = providerRangeStart ?: ""

    @DatabaseField(canBeNull = true, columnName = Field.PROVIDER_RANGE_END)
    private var providerRangeEnd: String? = null
    override val ipRangeEnd: String get() = providerRangeEnd ?: ""
    /**
     * Builds a new record from a snapshot. App identity comes from appUsage, cell, network and SIM
     * data from the snapshot, and bytes, granularity and time from the arguments. The duration is
     * taken from the snapshot itself. idIpRange and the range ends are not set here.
     */
    override fun invoke(
        subscriptionId: Int,
        cellSnapshot: CellSnapshot,
        datetime: WeplanDate,
        appUsage: AppUsage,
        bytesIn: Long,
        bytesOut: Long,
        granularity: Int
    ): AppCellTrafficEntity {
        this.subscriptionId = subscriptionId

        this.appUid = appUsage.uid
        this.appPackage = appUsage.packageName
        this.appName = appUsage.appName

        this.cellId = cellSnapshot.cellData.cellId
        this.cellTypeCode = cellSnapshot.cellData.type.code()
        // A cell without identity leaves the JSON column null.
        this.cellIdentityJson = cellSnapshot.cellData.identity?.toJsonString()

        // When there is no Wi-Fi info, the provider name is stored as an empty string rather than
        // null.
        this.providerIpRangeValue = cellSnapshot.wifiInfo?.wifiProviderName ?: ""

        this.bytesIn = bytesIn
        this.bytesOut = bytesOut

        this.networkTypeCode = cellSnapshot.network.code()
        // Coverage is derived from the network type and stored next to it, so networkType can
        // later be rebuilt from both codes.
        this.coverageType = cellSnapshot.network.coverage().code()
        this.connectionTypeCode = cellSnapshot.connection.code()

        this.duration = cellSnapshot.durationInMillis
        this.granularity = granularity
        this.timestamp = datetime.millis
        this.timeZone = datetime.timezone

        this.dataSimConnectionStatus = cellSnapshot.simConnectionStatus.toJsonString()

        return this
    }

    /**
     * Adds to the stored totals instead of replacing them. For example, bytesIn of 1000 updated
     * with 250 becomes 1250, and bytesOut and duration grow the same way.
     */
    fun update(bytesIn: Long, bytesOut: Long, duration: Long, wifiProviderInfo: WifiProviderInfo?) {
        this.bytesIn += bytesIn
        this.bytesOut += bytesOut
        this.duration += duration

        // The provider name is replaced only when info is present and reports provider data, so an
        // update without it keeps the earlier name.
        if (wifiProviderInfo != null
            && wifiProviderInfo.hasWifiProviderInfo()) {
            this.providerIpRangeValue = wifiProviderInfo.wifiProviderName
        }
    }

    /**
     * Copies every stored field of another record except the row id and the two SDK version
     * columns. The provider fields are copied only when the connection is Wi-Fi.
     */
    override fun invoke(appCellTraffic: AppCellTraffic): AppCellTrafficEntity {
        subscriptionId = appCellTraffic.subscriptionId

        appUid = appCellTraffic.appUid
        appPackage = appCellTraffic.appPackage
        appName = appCellTraffic.appName

        cellId = appCellTraffic.cellId
        cellTypeCode = appCellTraffic.cellType.code()
        cellIdentityJson = appCellTraffic.cellIdentity?.toJsonString()

        idIpRange = appCellTraffic.idIpRange

        bytesIn = appCellTraffic.bytesIn
        bytesOut = appCellTraffic.bytesOut

        networkTypeCode = appCellTraffic.networkType.code()
        coverageType = appCellTraffic.networkType.coverage().code()
        connectionTypeCode = appCellTraffic.connectionType.code()

        duration = appCellTraffic.duration
        granularity = appCellTraffic.granularity
        timestamp = appCellTraffic.dateTime.millis
        timeZone = appCellTraffic.dateTime.timezone

        dataSimConnectionStatus = appCellTraffic.simConnectionStatus.toJsonString()

        // For any other connection type, the three provider columns keep their current values. On
        // a fresh entity those values are null, so they read as empty strings.
        if (connectionTypeCode == ConnectionType.WIFI.code()) {

            //Update wifi provider data
            providerIpRangeValue = appCellTraffic.providerIpRange
            providerRangeStart = appCellTraffic.ipRangeStart
            providerRangeEnd = appCellTraffic.ipRangeEnd
        }

        return this
    }

    /**
     * Column names used by the annotations above. Renaming one changes which database column the
     * field maps to.
     */
    object Field {
        const val ID = "_id"

        const val SUBSCRIPTION_ID = "subscription_id"

        const val APP_UID = "app_uid"
        const val APP_PACKAGE = "app_package"
        const val APP_NAME = "app_name"

        const val CELL_ID = "cell_id"
        const val CELL_TYPE = "cell_type"
        const val CELL_IDENTITY = "cell_identity"

        const val ID_IP_RANGE = "id_ip_range"
        const val PROVIDER_RANGE_START = "provider_range_start"
        const val PROVIDER_RANGE_END = "provider_range_end"
        const val PROVIDER_IP_RANGE = "provider_ip_range"

        const val BYTES_IN = "bytes_in"
        const val BYTES_OUT = "bytes_out"

        const val NETWORK_TYPE = "network_type"
        const val COVERAGE_TYPE = "coverage_type"
        const val CONNECTION_TYPE = "connection_type"

        const val TIMESTAMP = "timestamp"
        const val TIMEZONE = "timezone"
        const val DURATION = "duration"

        const val GRANULARITY = "granularity"

        const val SDK_VERSION = "sdk_version"
        const val SDK_VERSION_NAME = "sdk_version_name"

        const val DATA_SIM_CONNECTION_STATUS = "data_sim_connection_status"
    }
}

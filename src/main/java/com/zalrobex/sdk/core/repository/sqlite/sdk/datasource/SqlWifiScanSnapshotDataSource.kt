/*
 * Stores Wi-Fi scan snapshots per subscription. save wraps each snapshot and the subscription id
 * in a new entity and writes it. last returns the row with the greatest timestamp, and getData
 * reads a timestamp window by ascending id up to a limit. deleteById and deleteData remove rows in
 * one batch.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.SdkDataOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity
import com.zalrobex.weplansdk.ScanWifiSnapshot
import com.zalrobex.weplansdk.SdkSubscription
import com.zalrobex.weplansdk.WifiScanSnapshotRepository
import java.sql.SQLException

class SqlWifiScanSnapshotDataSource(context: Context)
    : SdkDataOrmLiteBasicDataSource<ScanWifiSnapshotEntity>(context, ScanWifiSnapshotEntity::class.java), WifiScanSnapshotRepository {

    override fun save(scanWifiSnapshot: ScanWifiSnapshot, sdkSubscription: SdkSubscription) {
        saveRaw(ScanWifiSnapshotEntity().invoke(subscriptionId = sdkSubscription.subscriptionId, scanWifiSnapshot = scanWifiSnapshot))
    }

    override val last: ScanWifiSnapshotEntity?
        get() {

            // On SQLException the list is empty, so last is null both when nothing is stored and
            // when the query fails.
            val dataList: List<ScanWifiSnapshotEntity> = try {
                dao
                    .queryBuilder().limit(1)
                    .orderBy("timestamp", false)
                    .query()

            } catch (e: SQLException) {
                listOf()
            }
            return if (dataList.isNotEmpty()) dataList[0] else null
        }


    override fun deleteById(idList: List<Int>): Int {
        return deleteBatch(idList)
    }

    override fun deleteData(data: List<ScanWifiSnapshotEntity>): Int {
        return deleteBatch(data.map { it.id })
    }

    override fun getData(startMillis: Long, endMillis: Long, limit: Long): List<ScanWifiSnapshotEntity> {
        return try {
            // Ascending _id with the limit returns the earliest-inserted rows first. For example,
            // limit 50 with 120 matching rows returns the 50 lowest ids. Both window ends are
            // included.
            dao.queryBuilder()
                .limit(limit).orderBy("_id", true)
                .where().between("timestamp", startMillis, endMillis)
                .query()
        } catch (e: SQLException) {
            listOf()
        }
    }

}

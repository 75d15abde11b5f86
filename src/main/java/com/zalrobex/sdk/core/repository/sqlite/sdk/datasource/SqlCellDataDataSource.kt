/*
 * Keeps aggregated cell data, one row per subscription, aggregation timestamp, granularity and
 * cell key. createCellData builds an unsaved entity, getCellData finds the existing row for the
 * same bucket, and update writes a row back through saveRaw. getData reads a time window in id
 * order up to a limit, and deleteData removes the returned rows by id in one batch.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.SdkDataOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CellDataRepository
import com.zalrobex.weplansdk.CellSnapshot
import com.zalrobex.weplansdk.SdkSubscription
import java.sql.SQLException

class SqlCellDataDataSource(
    context: Context
): SdkDataOrmLiteBasicDataSource<CellDataEntity>(context, CellDataEntity::class.java),
    CellDataRepository {

    override fun createCellData(
        cellSnapshot: CellSnapshot,
        dateTime: WeplanDate,
        granularity: Int,
        sdkSubscription: SdkSubscription
    ): CellDataEntity {
        // The entity is not stored here; it reaches the table only when the caller passes it to
        // update.
        return CellDataEntity().apply {
            setAggregationInfo(dateTime, granularity)
            setCommonInfo(sdkSubscription.subscriptionId, cellSnapshot)
            setCustomData(cellSnapshot)
        }
    }

    override fun getCellData(
        timestamp: Long,
        granularity: Int,
        cellSnapshot: CellSnapshot,
        sdkSubscription: SdkSubscription
    ): CellDataEntity? {
        return try {
            dao
                .queryBuilder().where()
                .eq("subscription_id", sdkSubscription.subscriptionId).and()
                .eq("sdk_version", 403).and()
                .eq("aggregation_timestamp", timestamp).and()
                .eq("granularity", granularity).and()
                .eq("key", cellSnapshot.key)
                .queryForFirst()
        } catch (e: SQLException) {
            null
        }
    }

    /**
     * Qualified super picks the CellDataRepository implementation of last.
     */
    override val last: CellDataEntity?
        get() = super<CellDataRepository>.last

    override fun update(cellData: CellDataEntity) {
        saveRaw(cellData)
    }

    override fun deleteData(data: List<CellDataEntity>): Int {
        return deleteBatch(data.map { it.id })
    }

    override fun getData(startMillis: Long, endMillis: Long, limit: Long): List<CellDataEntity> {
        return try {
            dao.queryBuilder()
                .limit(limit).orderBy("_id", true)
                .where().between("aggregation_timestamp", startMillis, endMillis)
                .query()
        } catch (e: SQLException) {
            listOf()
        }
    }
}

/*
 * Keeps usage counters per KPI key, connection type and timestamp in an OrmLite table. A caller
 * gets an entity from get or builds one with create, then adds counts through addUsage, which
 * saves the row right away. Later, updateAnalyticsUsage brings the analytics counters up to the
 * totals and saves again. The period and before-timestamp reads return an empty list when a query
 * throws, and delete removes rows by id in one batch.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.SdkDataOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity
import com.zalrobex.weplansdk.KpiUsageRepository

class OrmLiteKpiUsageDataSource(context: Context): SdkDataOrmLiteBasicDataSource<KpiUsageEntity>(context, KpiUsageEntity::class.java), KpiUsageRepository {

    /**
     * Nothing is stored here; the entity first reaches the table when addUsage or
     * updateAnalyticsUsage saves it.
     */
    override fun create(kpiKey: String, timestamp: Long, connectionType: Int): KpiUsageEntity {
        val newKpiUsageEntity = KpiUsageEntity()
        newKpiUsageEntity.initData(kpiKey, timestamp, connectionType)
        return newKpiUsageEntity
    }

    override fun addUsage(data: KpiUsageEntity, eventCount: Int, bytesGen: Long, bytesSync: Long, bytesAnalyticsGen: Long, bytesAnalyticsSync: Long) {
        // The last argument, the analytics event count, is passed as 0, so plain usage never moves
        // it.
        data.addConsumption(eventCount, bytesGen, bytesSync, bytesAnalyticsGen, bytesAnalyticsSync, 0)
        saveRaw(data)
    }

    override fun get(kpiKey: String, connectionType: Int, timestamp: Long): KpiUsageEntity? {
        return try {
            // Any exception, not only SQL ones, gives null, so null covers both a missing row and
            // a failed query.
            dao.queryBuilder().where().eq("kpi", kpiKey)
                .and().eq("connection", connectionType)
                .and().eq("timestamp", timestamp)
                .queryForFirst()
        } catch (e: Exception) {
            null
        }
    }

    override fun getPeriod(
        kpiKey: String,
        connectionType: Int,
        timestampStart: Long,
        timestampEnd: Long
    ): List<KpiUsageEntity> {
        return try {
            // between maps to SQL BETWEEN, so rows at exactly timestampStart or timestampEnd are
            // included.
            dao.queryBuilder().where().eq("kpi", kpiKey)
                .and().eq("connection", connectionType)
                .and().between("timestamp", timestampStart, timestampEnd)
                .query()
        } catch (e: Exception) {
            listOf()
        }
    }

    override fun updateAnalyticsUsage(data: KpiUsageEntity) {
        // Each delta is the gap between a total and its analytics counterpart, with zero for the
        // totals themselves. For example, bytesGen 500 and bytesAnalyticsGen 200 pass 300.
        data.addConsumption(
            eventCount = 0,
            bytesGen = 0,
            bytesSync = 0,
            bytesAnalyticsGen = data.bytesGen - data.bytesAnalyticsGen,
            bytesAnalyticsSync = data.bytesSync - data.bytesAnalyticsSync,
            eventAnalyticsCount = data.eventCount - data.eventAnalyticsCount
        )

        saveRaw(data)
    }

    /**
     * Same inclusive window as the other getPeriod, but it matches every connection type.
     */
    override fun getPeriod(kpiKey: String, timestampStart: Long, timestampEnd: Long): List<KpiUsageEntity> {
        return try {
            dao.queryBuilder().where().eq("kpi", kpiKey)
                .and().between("timestamp", timestampStart, timestampEnd)
                .query()
        } catch (e: Exception) {
            listOf()
        }
    }

    override fun delete(dataList: List<KpiUsageEntity>) {
        super.deleteBatch(dataList.map { it.id })
    }

    override fun getDataBefore(timestamp: Long): List<KpiUsageEntity> {
        return try {
            // lt is strict, so a row stamped exactly at timestamp is kept out of the result.
            dao.queryBuilder().where().lt("timestamp", timestamp)
                .query()
        } catch (e: Exception) {
            listOf()
        }
    }
}

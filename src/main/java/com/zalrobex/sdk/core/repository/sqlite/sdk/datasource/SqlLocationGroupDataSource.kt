/*
 * Stores location groups per subscription, and each save writes a new entity built from the group
 * and subscription id. last returns the row with the latest timestamp_start. getData reads a
 * start-time window by ascending id up to a limit. deleteById and deleteData remove rows in one
 * batch, and deleteData takes the ids from the entities.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.SdkDataOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity
import com.zalrobex.weplansdk.LocationGroup
import com.zalrobex.weplansdk.LocationGroupRepository
import com.zalrobex.weplansdk.SdkSubscription
import java.sql.SQLException

class SqlLocationGroupDataSource(context: Context) : SdkDataOrmLiteBasicDataSource<LocationGroupEntity>(
    context, LocationGroupEntity::class.java
), LocationGroupRepository {

    override fun save(locationGroup: LocationGroup, sdkSubscription: SdkSubscription) {
        saveRaw(LocationGroupEntity().invoke(subscriptionId = sdkSubscription.subscriptionId, locationGroup))
    }

    override val last: LocationGroupEntity?
        get() {

            // On SQLException the list is empty, so last is null both when nothing is stored and
            // when the query fails.
            val dataList: List<LocationGroupEntity> = try {
                dao
                    .queryBuilder().limit(1)
                    .orderBy("timestamp_start", false)
                    .query()

            } catch (e: SQLException) {
                listOf()
            }
            return if (dataList.isNotEmpty()) dataList[0] else null
        }


    override fun deleteById(idList: List<Int>): Int {
        return deleteBatch(idList)
    }

    override fun deleteData(data: List<LocationGroupEntity>): Int {
        return deleteBatch(data.map { it.id })
    }

    override fun getData(startMillis: Long, endMillis: Long, limit: Long): List<LocationGroupEntity> {
        return try {
            // Groups are chosen only by timestamp_start, with both ends of the window included.
            dao.queryBuilder()
                .limit(limit).orderBy("_id", true)
                .where().between("timestamp_start", startMillis, endMillis)
                .query()
        } catch (e: SQLException) {
            listOf()
        }
    }

}

/*
 * Looks up the newest location-cell row that matches one subscription, cell id and geohash within
 * a time window. It builds on the syncable location-cell data source.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity
import com.zalrobex.weplansdk.SdkSubscription
import java.sql.SQLException

class OrmLiteLocationCellDataSource(context: Context): SyncableEventDataSource.LocationCell(context) {

    override fun getLatest(sdkSubscription: SdkSubscription, startMillis: Long, endMillis: Long, cellId: Long, geohash: String): LocationCellEntity? {
        return try {
            // Sorting by timestamp in descending order with limit 1 picks the latest match. A
            // SQLException gives null, the same result as no match.
            dao
                .queryBuilder().limit(1)
                .orderBy("timestamp", false).where()
                .between("timestamp", startMillis, endMillis)
                .and().eq("subscription_id", sdkSubscription.subscriptionId)
                .and().eq("cell_id", cellId)
                .and().eq("geohash", geohash)
                .query().firstOrNull()
        } catch (e: SQLException) {
            null
        }
    }
}

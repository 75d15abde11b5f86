/*
 * Returns the newest ping row by sorting on timestamp in descending order with limit 1. The result
 * is null when the table is empty or the query throws SQLException.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity
import java.sql.SQLException

class OrmLitePingDataSource(context: Context): SyncableEventDataSource.Ping(context) {

    override fun getLast(): PingEntity? {
        return try {
            dao
                .queryBuilder().limit(1)
                .orderBy("timestamp", false)
                .query().firstOrNull()

        } catch (e: SQLException) {
            null
        }
    }

}

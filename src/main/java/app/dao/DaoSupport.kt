package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * What the Room-generated DAO classes share: one-row queries, writes inside a Room transaction
 * (so the invalidation tracker sees them) and flows that query again whenever a table changes.
 */
internal fun <T> RoomDatabase.queryFirst(sql: String, args: Array<Any?>, read: (Cursor) -> T): T? =
    query(SimpleSQLiteQuery(sql, args)).use { cursor -> if (cursor.moveToFirst()) read(cursor) else null }

internal fun RoomDatabase.write(block: (androidx.sqlite.db.SupportSQLiteDatabase) -> Unit) {
    runInTransaction { block(openHelper.writableDatabase) }
}

internal fun RoomDatabase.replace(table: String, values: ContentValues) = write {
    it.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
}

internal fun <T> RoomDatabase.observe(tables: Array<String>, read: () -> T): Flow<T> =
    callbackFlow {
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) {
                trySend(Unit)
            }
        }
        invalidationTracker.addObserver(observer)
        trySend(Unit)
        awaitClose { invalidationTracker.removeObserver(observer) }
    }.buffer(1, BufferOverflow.DROP_OLDEST).map { read() }.flowOn(Dispatchers.IO)

internal fun Cursor.stringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

/*
 * Declares a closeable SQLite database abstraction covering transactions, compiled statements, raw
 * and structured queries, updates, deletes and connection state. Per-connection SQL is the only
 * member with a default body, and that body throws.
 */
package app.compat

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.os.CancellationSignal
import android.util.Pair
import java.io.Closeable

interface SqliteDatabase : Closeable {
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
    /**
     * Each entry pairs two strings describing one attached database.
     */
    val attachedDbs: List<Pair<String, String>>
    fun isDatabaseIntegrityOk(): Boolean
    fun isOpen(): Boolean
    val isInTransaction: Boolean

    // Not supported unless an implementation overrides it
    fun execPerConnectionSQL(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    fun getPath(): String
    fun compileStatement(sql: String): SqlStatement
    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<Any?>?): Int
    fun rawQuery(sql: String): Cursor
    fun closeConnection()
    fun execSql(sql: String)
    /**
     * Unlike execSql, this takes optional bind arguments alongside the statement text.
     */
    fun executeSql(sql: String, bindArgs: Array<Any?>?)
    fun rawQueryWith(query: SqlQuery): Cursor
    fun query(query: SqlQuery, cancellationSignal: CancellationSignal?): Cursor
    fun delete(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int
}

/*
 * Declares the Room database base class. Two hand-written migrations take an installed schema from
 * version 1 to 3, and abstract getters hand out the DAOs that Room implements. Room applies a
 * migration only when it is passed to the database builder, and it chains them in version order.
 * Each migration here only creates tables. IF NOT EXISTS leaves an already present table untouched
 * instead of failing.
 */
package melbelia.data.db.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.DataMenuDao
import app.dao.DataSubscriptionsDao
import app.dao.TokenDao
import app.dao.UserSession
import app.dao.UsersSettingsDao

abstract class AppDataBase : RoomDatabase() {

    companion object {
        /**
         * Version 1 to 2 adds UsersSettings, keyed by the non-null storedUser text. Rows inserted
         * without onboardingViewer get 5, and favoriteSubscriptionID may be null.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS UsersSettings (" +
                            "storedUser TEXT PRIMARY KEY NOT NULL, " +
                            "onboardingViewer INTEGER NOT NULL DEFAULT 5, " +
                            "favoriteSubscriptionID TEXT" +
                            ")"
                )
            }
        }

        /**
         * Version 2 to 3 adds two tables, each keyed by a non-null INTEGER id with nullable JSON
         * text columns. Both statements run inside the same migrate call, DataSubscriptions first.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS DataSubscriptions (" +
                            "id INTEGER PRIMARY KEY NOT NULL, " +
                            "jsonSubscriptions TEXT, " +
                            "selectedSubscriptionId TEXT" +
                            ")"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS DataMenu (" +
                            "id INTEGER PRIMARY KEY NOT NULL, " +
                            "jsonMenus TEXT" +
                            ")"
                )
            }
        }
    }

    /**
     * The getter name does not match the DAO type: getUserDao returns UserSession.
     */
    abstract fun getUserDao(): UserSession

    abstract fun getUsersSettingsDao(): UsersSettingsDao

    abstract fun getDataSubscriptionsDao(): DataSubscriptionsDao

    abstract fun getDataMenuDao(): DataMenuDao

    abstract fun getTokenDao(): TokenDao
}

/*
 * Stores preferences as key-value rows, where each key maps to one entity that holds its value as
 * a string. Every read and write runs in a doAsync task while the caller blocks on a
 * CountDownLatch for at most 3 seconds. A save first reads the current entity, then updates its
 * string, then writes it. The typed getters parse the stored string and fall back to the given
 * default.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.SdkDataOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity
import com.zalrobex.utils.async.doAsync
import com.zalrobex.weplansdk.SdkPreferenceRepository
import java.sql.SQLException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SqlPreferenceDataSource(
    context: Context
) : SdkDataOrmLiteBasicDataSource<SdkPreferenceEntity>(context, SdkPreferenceEntity::class.java),
    SdkPreferenceRepository {

    private fun createDefault(key: String): SdkPreferenceEntity {
        return SdkPreferenceEntity().invoke(key = key)
    }

    private fun saveEntity(entity: SdkPreferenceEntity) {
        val latch = CountDownLatch(1)
        doAsync {
            saveRaw(entity)
            latch.countDown()
        }

        // Waits at most 3 seconds for the background write
        try {
            // The boolean result of await is ignored, so after a timeout the method returns while
            // the write may still be running.
            latch.await(3, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Sets the interrupt flag again so code further up the stack still sees the
            // interruption.
            Thread.currentThread().interrupt()
        }
    }

    private fun savePreference(key: String, value: Any?) {
        val entity = getPreference(key)
        // toString turns true into "true" and 42L into "42", which the typed getters parse back.
        entity.update(value.toString())
        saveEntity(entity)
    }

    private fun getPreference(key: String): SdkPreferenceEntity {
        // The background task assigns this field, and the calling thread reads it after the latch
        // wait.
        var restltEntity: SdkPreferenceEntity? = null

        val latch = CountDownLatch(1)
        doAsync {
            try {
                // When no row exists, a default entity is returned without being stored; it is
                // written only if a save follows.
                restltEntity = dao
                    .queryBuilder().where()
                    .eq("key", key)
                    .queryForFirst() ?: createDefault(key)
            } catch (e: SQLException) {
                // Falls back to a default entity below
            }

            latch.countDown()
        }

        // Waits at most 3 seconds for the background query
        try {
            latch.await(3, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }

        // After a timeout or a SQLException the field is still null, so a fresh default entity is
        // returned.
        return restltEntity ?: createDefault(key)
    }

    override fun getStringPreference(key: String, default: String): String =
        getPreference(key).value ?: default

    override fun saveStringPreference(key: String, value: String) {
        savePreference(key, value)
    }

    override fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean =
        getPreference(key).value?.toBoolean() ?: defaultValue

    override fun saveBooleanPreference(key: String, value: Boolean) {
        savePreference(key, value)
    }

    override fun saveLongPreference(key: String, value: Long) {
        savePreference(key, value)
    }

    override fun getLongPreference(key: String, defaultValue: Long): Long =
        getPreference(key).value?.toLong() ?: defaultValue
}

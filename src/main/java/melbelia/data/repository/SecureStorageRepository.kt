/*
 * Declares a key-value store for strings, ints and booleans, plus the key constants it is used
 * with. Biometric and alias keys are built by prefixing a fixed tag, and getBiometricsTag and
 * getAliasTag build those keys. setBoolean, getBoolean and setInt are the only storage accessors
 * that do not suspend.
 */
package melbelia.data.repository

import melbelia.entity.Subscription

interface SecureStorageRepository {
    /**
     * For user "user1" this yields "biometrics_user1".
     */
    fun getBiometricsTag(user: String): String = BIOMETRICS_TAG + user
    suspend fun loadString(key: String): String?
    suspend fun loadInt(key: String): Int
    suspend fun loadBoolean(key: String): Boolean
    fun setBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun setInt(key: String, value: Int)
    suspend fun getInt(key: String): Int
    suspend fun setString(key: String, value: String)
    suspend fun getString(key: String): String
    suspend fun saveString(key: String, value: String)
    suspend fun saveInt(key: String, value: Int)
    suspend fun saveBoolean(key: String, value: Boolean)
    suspend fun hasKey(key: String): Boolean
    suspend fun clear()
    suspend fun clearBiometricsData()
    suspend fun removeKey(key: String)


    /**
     * These are vals, not const vals, so each read goes through the companion's getter.
     */
    companion object {
        val STORED_USER = "STORED_USER"
        val STORED_PASS = "STORED_PASS"
        val LOGIN_MODE = "LOGIN_MODE"
        val BIOMETRICS_TAG = "biometrics_"
        val CURRENT_ENVIRONMENT = "CURRENT_ENVIRONMENT"
        val API_URL = "API_URL"
        val WEBVIEW_URL = "WEBVIEW_URL"
        val WEB_URL = "WEB_URL"
        val SWITCH_MSISDN_STATUS = "SWITCH_MSISDN_STATUS"
        val FAVORITE_SUBSCRIPTION_ID = "FAVORITE_SUBSCRIPTION_ID"
        val ALIAS_TAG = "subscription_alias_"
        val NUM_TIMES_BACKGROUND_LOCATION_PERMISSION = "NUM_TIMES_BACKGROUND_LOCATION_PERMISSION"
        val FIRST_TIME_WEPLAN = "FIRST_TIME_WEPLAN"
        val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"
        val LOGIN_WAS_MIGRATED = "WAS_MIGRATED"
        val FIRST_TIME_NOTIFICATION_PERMISSION= "FIRST_TIME_NOTIFICATION_PERMISSION"
    }

    /**
     * A subscription with id 42 maps to "subscription_alias_42".
     */
    fun getAliasTag(subscription: Subscription): String = ALIAS_TAG + subscription.id
}

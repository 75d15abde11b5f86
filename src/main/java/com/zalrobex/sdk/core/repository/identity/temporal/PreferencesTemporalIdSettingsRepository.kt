/*
 * Stores one TemporalIdSettings object as a JSON string under a single preferences key and keeps
 * the last loaded or saved value in memory. getSettings serves the cache first, then parses the
 * stored string with a shared Gson whose registered adapter maps the two fields, and finally falls
 * back to TemporalIdSettings.Default without caching it. save updates the cache and then writes
 * the JSON, so later reads on the same instance skip parsing.
 */
package com.zalrobex.sdk.core.repository.identity.temporal

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.PreferencesManager
import com.zalrobex.weplansdk.SettingsRepository
import com.zalrobex.weplansdk.TemporalIdSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class PreferencesTemporalIdSettingsRepository(
    private val preferencesManager: PreferencesManager
) : SettingsRepository<TemporalIdSettings> {

    /**
     * Null until a stored value is parsed or save is called; the Default fallback is never put
     * here, so reads keep checking preferences until something exists.
     */
    private var cachedSettings: TemporalIdSettings? = null

    private fun loadSettings(): TemporalIdSettings? {
        // The empty string passed as the default is what marks the nothing-stored case, which
        // loadSettings reports as null.
        val json = preferencesManager.getStringPreference(Key, "")
        if (json.isEmpty()) return null

        return gson.fromJson(json, TemporalIdSettings::class.java)
    }

    override fun getSettings(): TemporalIdSettings {
        return cachedSettings ?: loadSettings()?.also {
            cachedSettings = it
        } ?: TemporalIdSettings.Default
    }

    override fun save(settings: TemporalIdSettings) {
        cachedSettings = settings
        val json = gson.toJson(settings, TemporalIdSettings::class.java)
        preferencesManager.saveStringPreference(Key, json)
    }

    /**
     * Registered on the shared Gson for TemporalIdSettings, so both the fromJson in loadSettings
     * and the toJson in save go through this class.
     */
    class TemporalIdSettingsSerializer : ItemSerializer<TemporalIdSettings> {

        companion object {
            private const val EnabledField = "realAccountInfoEnabled"
            private const val ValidDaysField = "validDays"
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): TemporalIdSettings? {
            return json?.let {
                JsonTemporalIdSettings(it as JsonObject)
            }
        }

        override fun serialize(
            src: TemporalIdSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return if (src == null) null else JsonObject().apply {
                addProperty(EnabledField, src.isRealAccountInfoEnabled)
                addProperty(ValidDaysField, src.validDays)
            }
        }

        class JsonTemporalIdSettings(json: JsonObject): TemporalIdSettings {
            /**
             * A missing field falls back to the matching Default value, so JSON such as
             * {"validDays":7} gives validDays 7 and the Default enabled flag.
             */
            override val isRealAccountInfoEnabled: Boolean = json[EnabledField]?.asBoolean ?: TemporalIdSettings.Default.isRealAccountInfoEnabled
            override val validDays = json[ValidDaysField]?.asInt ?: TemporalIdSettings.Default.validDays
        }

    }

    companion object {
        private const val Key = "TemporalIdSettings"

        private val gson: Gson
                by lazy {
            GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(TemporalIdSettings::class.java, TemporalIdSettingsSerializer())
                .create()
        }
    }
}

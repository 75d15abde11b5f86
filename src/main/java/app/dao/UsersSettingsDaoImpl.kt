package app.dao

import android.content.ContentValues
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import melbelia.entity.UsersSettings

/** Room implementation of [UsersSettingsDao] over the `UsersSettings` table. */
class UsersSettingsDaoImpl(private val db: RoomDatabase) : UsersSettingsDao {

    private val tables = arrayOf("UsersSettings")

    private fun read(storedUser: String): UsersSettings? =
        db.queryFirst("SELECT * FROM UsersSettings WHERE storedUser = ?", arrayOf(storedUser)) { c ->
            UsersSettings(
                c.getString(c.getColumnIndexOrThrow("storedUser")),
                c.getInt(c.getColumnIndexOrThrow("onboardingViewer")),
                c.stringOrNull("favoriteSubscriptionID")
            )
        }

    override fun getOnboardingStatus(storedUser: String): Flow<UsersSettings?> =
        db.observe(tables) { read(storedUser) }

    override fun getFavoriteSubscriptionId(storedUser: String): Flow<String?> =
        db.observe(tables) { read(storedUser)?.favoriteSubscriptionID }

    override fun getOnboardingViewer(storedUser: String): Flow<Int?> =
        db.observe(tables) { read(storedUser)?.onboardingViewer }

    override fun insert(settings: UsersSettings) =
        save(settings.storedUser, settings.onboardingViewer, settings.favoriteSubscriptionID)

    override fun insertSettings(storedUser: String, internalValue: String, externalValue: Int) =
        save(storedUser, externalValue, internalValue)

    override fun insertSettingsFavoriteFirst(storedUser: String, internalValue: String, externalValue: Int) =
        save(storedUser, externalValue, internalValue)

    override fun replaceSettings(storedUser: String, internalValue: Int, externalValue: String) =
        save(storedUser, internalValue, externalValue)

    private fun save(storedUser: String, onboardingViewer: Int, favoriteSubscriptionId: String?) =
        db.replace("UsersSettings", ContentValues().apply {
            put("storedUser", storedUser)
            put("onboardingViewer", onboardingViewer)
            put("favoriteSubscriptionID", favoriteSubscriptionId)
        })

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

package app.dao

import android.content.ContentValues
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import melbelia.entity.DataSubscriptions

/** Room implementation of [DataSubscriptionsDao] over the `DataSubscriptions` table. */
class DataSubscriptionsDaoImpl(private val db: RoomDatabase) : DataSubscriptionsDao {

    override fun getDataSubscriptionsById(id: Long): Flow<DataSubscriptions?> = db.observe(arrayOf("DataSubscriptions")) {
        db.queryFirst("SELECT * FROM DataSubscriptions WHERE id = ?", arrayOf(id)) { c ->
            DataSubscriptions(
                c.getLong(c.getColumnIndexOrThrow("id")),
                c.stringOrNull("jsonSubscriptions"),
                c.stringOrNull("selectedSubscriptionId")
            )
        }
    }

    override fun insert(subscription: DataSubscriptions) = db.replace("DataSubscriptions", ContentValues().apply {
        put("id", subscription.id)
        put("jsonSubscriptions", subscription.jsonSubscriptions)
        put("selectedSubscriptionId", subscription.selectedSubscriptionId)
    })

    override fun delete(subscription: DataSubscriptions) =
        db.write { it.delete("DataSubscriptions", "id = ?", arrayOf(subscription.id)) }

    override fun deleteAll() = db.write { it.delete("DataSubscriptions", null, null) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

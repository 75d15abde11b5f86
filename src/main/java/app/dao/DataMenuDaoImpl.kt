package app.dao

import android.content.ContentValues
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import melbelia.entity.DataMenu

/** Room implementation of [DataMenuDao] over the `DataMenu` table (cached menu JSON). */
class DataMenuDaoImpl(private val db: RoomDatabase) : DataMenuDao {

    override fun getDataMenuById(id: Long): Flow<DataMenu?> = db.observe(arrayOf("DataMenu")) {
        db.queryFirst("SELECT * FROM DataMenu WHERE id = ?", arrayOf(id)) { c ->
            DataMenu(c.getLong(c.getColumnIndexOrThrow("id")), c.stringOrNull("jsonMenus"))
        }
    }

    override fun insert(dataMenu: DataMenu) = db.replace("DataMenu", ContentValues().apply {
        put("id", dataMenu.id)
        put("jsonMenus", dataMenu.jsonMenus)
    })

    override fun delete(dataMenu: DataMenu) = db.write { it.delete("DataMenu", "id = ?", arrayOf(dataMenu.id)) }

    override fun deleteAll() = db.write { it.delete("DataMenu", null, null) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

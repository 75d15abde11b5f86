package app.dao

import kotlinx.coroutines.flow.Flow
import melbelia.entity.DataMenu

interface DataMenuDao {
    fun getDataMenuById(id: Long): Flow<DataMenu?>
    fun insert(dataMenu: DataMenu)
    fun delete(dataMenu: DataMenu)
    fun deleteAll()
}

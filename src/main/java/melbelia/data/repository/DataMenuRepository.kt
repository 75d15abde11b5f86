package melbelia.data.repository

import D6.f_2
import melbelia.entity.DataMenu

interface DataMenuRepository {
    /**
     * This read does not suspend, unlike the writes. The value is null when no row has the id.
     */
    fun getDataMenuById(id: Long): f_2<DataMenu?>
    suspend fun saveDataMenu(dataMenu: DataMenu)
    suspend fun deleteDataMenu(dataMenu: DataMenu)
    suspend fun deleteAllDataMenu()
}

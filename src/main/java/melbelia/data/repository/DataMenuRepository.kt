/*
 * Contract for storing DataMenu entities by id. Reads come back as a Flow of nullable DataMenu,
 * while saves and deletes suspend.
 */
package melbelia.data.repository

import kotlinx.coroutines.flow.Flow
import melbelia.entity.DataMenu

interface DataMenuRepository {
    fun getDataMenuById(id: Long): Flow<DataMenu?>
    suspend fun saveDataMenu(dataMenu: DataMenu)
    suspend fun deleteDataMenu(dataMenu: DataMenu)
    suspend fun deleteAllDataMenu()
}

package app.usecase

import kotlinx.coroutines.flow.Flow
import melbelia.entity.DataMenu

interface DataMenuRepository2 {
    suspend fun deleteAllDataMenu()

    suspend fun deleteDataMenu(dataMenu: DataMenu)

    /**
     * Does not suspend: lookup by id returns an Flow at once, while writes and deletes suspend.
     */
    fun getDataMenuById(id: Long): Flow<DataMenu?>

    suspend fun saveDataMenu(dataMenu: DataMenu)
}

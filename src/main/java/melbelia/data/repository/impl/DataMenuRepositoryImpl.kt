/*
 * Repository over the menu DAO: the lookup by id hands back the DAO's Flow unchanged, while save
 * and delete-all suspend the caller on the IO dispatcher until the DAO call has finished.
 */
package melbelia.data.repository.impl

import app.dao.DataMenuDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melbelia.data.repository.DataMenuRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.DataMenu

/**
 * The single-item delete below returns before the DAO work finishes.
 */
class DataMenuRepositoryImpl(private val dataMenuDao: DataMenuDao) : AppRepository(), DataMenuRepository {

    /**
     * No dispatcher switch happens here, so any threading of emissions is whatever the DAO's Flow
     * already does.
     */
    override fun getDataMenuById(id: Long): Flow<DataMenu?> = dataMenuDao.getDataMenuById(id)

    override suspend fun deleteDataMenu(dataMenu: DataMenu) {
        CoroutineScope(Dispatchers.IO).launch {
            dataMenuDao.delete(dataMenu)
        }
    }

    override suspend fun saveDataMenu(dataMenu: DataMenu) {
        withContext(Dispatchers.IO) {
            dataMenuDao.insert(dataMenu)
        }
    }

    override suspend fun deleteAllDataMenu() {
        withContext(Dispatchers.IO) {
            dataMenuDao.deleteAll()
        }
    }

}

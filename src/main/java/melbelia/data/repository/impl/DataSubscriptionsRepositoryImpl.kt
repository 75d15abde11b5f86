/*
 * Repository over the subscriptions DAO: the lookup by id returns the DAO's result as is, and save
 * and delete-all suspend the caller on the IO dispatcher until the DAO is done.
 */
package melbelia.data.repository.impl

import app.dao.DataSubscriptionsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melbelia.data.repository.DataSubscriptionsRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.DataSubscriptions

class DataSubscriptionsRepositoryImpl(private val subscriptionsDao: DataSubscriptionsDao) : AppRepository(), DataSubscriptionsRepository {

    override fun getDataSubscriptions(id: Long) = subscriptionsDao.getDataSubscriptionsById(id)

    override suspend fun deleteDataSubscriptions(subscription: DataSubscriptions) {
        // The job runs in its own new scope and is never awaited, so this method returns as soon
        // as the job is started, before the row is gone.
        CoroutineScope(Dispatchers.IO).launch {
            subscriptionsDao.delete(subscription)
        }
    }

    override suspend fun saveDataSubscriptions(subscription: DataSubscriptions) {
        withContext(Dispatchers.IO) {
            subscriptionsDao.insert(subscription)
        }
    }

    override suspend fun deleteAllDataSubscriptions() {
        withContext(Dispatchers.IO) {
            subscriptionsDao.deleteAll()
        }
    }

}

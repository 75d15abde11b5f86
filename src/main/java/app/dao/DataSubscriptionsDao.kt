package app.dao

import kotlinx.coroutines.flow.Flow
import melbelia.entity.DataSubscriptions

interface DataSubscriptionsDao {
    fun getDataSubscriptionsById(id: Long): Flow<DataSubscriptions?>
    fun insert(subscription: DataSubscriptions)
    fun delete(subscription: DataSubscriptions)
    fun deleteAll()
}

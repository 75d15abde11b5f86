/*
 * Contract for storing DataSubscriptions records by id. The read returns a Flow of a nullable
 * value, while saving, deleting one record and deleting all of them suspend.
 */
package melbelia.data.repository

import kotlinx.coroutines.flow.Flow
import melbelia.entity.DataSubscriptions

interface DataSubscriptionsRepository {

    fun getDataSubscriptions(id: Long): Flow<DataSubscriptions?>
    suspend fun saveDataSubscriptions(subscription: DataSubscriptions)
    suspend fun deleteDataSubscriptions(subscription: DataSubscriptions)
    suspend fun deleteAllDataSubscriptions()




}

package app.usecase

import melbelia.entity.DataSubscriptions
import kotlinx.coroutines.flow.Flow

interface DataSubscriptionsApi {
    /**
     * Not suspending: this returns an Flow directly, while the delete and save calls take a
     * continuation.
     */
    fun getDataSubscriptions(id: Long): Flow<DataSubscriptions?>

    suspend fun deleteAllDataSubscriptions()

    suspend fun deleteDataSubscriptions(dataSubscriptions: DataSubscriptions)

    suspend fun saveDataSubscriptions(dataSubscriptions: DataSubscriptions)
}

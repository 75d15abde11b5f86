package melbelia.data.repository

import D6.f_2
import melbelia.entity.DataSubscriptions

interface DataSubscriptionsRepository {

    /**
     * This read does not suspend. The value is null when no row matches the id.
     */
    fun getDataSubscriptions(id: Long): f_2<DataSubscriptions?>
    suspend fun saveDataSubscriptions(subscription: DataSubscriptions)
    suspend fun deleteDataSubscriptions(subscription: DataSubscriptions)
    suspend fun deleteAllDataSubscriptions()




}

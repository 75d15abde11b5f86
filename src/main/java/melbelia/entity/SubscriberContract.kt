package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity
import melbelia.entity.mgm.InfoContract

/**
 * SubscriberContract pojo model.
 */
data class SubscriberContract(
        @SerializedName("termination_info")
        val terminationInfo: InfoContract? = null,
        @SerializedName("installation_info")
        val installationInfo: InfoContract? = null
) : AppEntity()

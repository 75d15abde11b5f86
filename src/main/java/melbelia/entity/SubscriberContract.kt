package melbelia.entity

import q5.c_2
import melbelia.entity.base.AppEntity
import melbelia.entity.mgm.InfoContract

/**
 * SubscriberContract pojo model.
 */
data class SubscriberContract(
        @c_2("termination_info")
        val terminationInfo: InfoContract? = null,
        @c_2("installation_info")
        val installationInfo: InfoContract? = null
) : AppEntity()

package app.usecase

import melbelia.entity.Customer
import melbelia.entity.Portability
import melbelia.entity.PortabilityCancellation

interface PortabilityApi {
    /**
     * Same signature as MenuApi.getCustomerId, and it also yields a Customer.
     */
    suspend fun getCustomerId(): Customer

    suspend fun getPortabilities(): List<Portability>

    /**
     * The portability to cancel is chosen by its id.
     */
    suspend fun cancelPortability(portabilityId: String): PortabilityCancellation
}

/*
 * Declares suspending calls to cancel a portability for an msisdn, list portabilities and fetch
 * the Customer.
 */
package melbelia.data.repository

import melbelia.entity.Customer
import melbelia.entity.Portability
import melbelia.entity.PortabilityCancellation

interface PortabilityRepository {
    suspend fun cancelPortability(msisdn: String): PortabilityCancellation
    suspend fun getCustomerId(): Customer
    suspend fun getPortabilities(): List<Portability>
}

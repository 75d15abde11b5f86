/*
 * Implements PortabilityApi as a thin layer over PortabilityRepository, covering cancelling a
 * portability by id, fetching the customer and listing portabilities. Each method wraps exactly
 * one repository call in the inherited bg block and returns that result as is. The methods share
 * no state, so they can be called in any order.
 */
package app.usecase2

import app.usecase.PortabilityApi
import melbelia.data.repository.PortabilityRepository
import melbelia.entity.Customer
import melbelia.entity.Portability
import melbelia.entity.PortabilityCancellation
import melbelia.entity.base.AppUseCase

class PortabilityUseCase(
    private val portabilityRepository : PortabilityRepository
) : AppUseCase(), PortabilityApi {
    override suspend fun cancelPortability(idPortability: String): PortabilityCancellation {
        return bg {
            portabilityRepository.cancelPortability(idPortability)
        }
    }
    override suspend fun getCustomerId(): Customer {
        return bg {
            portabilityRepository.getCustomerId()
        }
    }
    override suspend fun getPortabilities(): List<Portability> {
        return bg {
            portabilityRepository.getPortabilities()
        }
    }
}

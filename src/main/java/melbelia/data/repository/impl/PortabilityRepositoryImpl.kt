/*
 * Wraps PortabilityApi for number portability: cancelling a portability by msisdn, fetching the
 * customer id and listing portabilities. Each method maps the body when isSuccessful is true and
 * otherwise throws manageError's result, tagged with a ChangeType chosen per method:
 * PORTABILITY_CANCELLATION, CUSTOMER_ID or PORTABILITY. No state is kept, so the calls can be made
 * in any order.
 */
package melbelia.data.repository.impl

import app.model.ChangeType
import app.net.api.PortabilityApi
import melbelia.data.repository.PortabilityRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.simyoapi.model.CancelPortabilityCancellationRequest
import melbelia.entity.Customer
import melbelia.entity.Portability
import melbelia.entity.PortabilityCancellation
import melbelia.entity.map

/**
 * Each call runs its blocking execute() inside bg, as the other repositories do.
 */
class PortabilityRepositoryImpl(
    private val portability: PortabilityApi
) : AppRepository(), PortabilityRepository{

    override suspend fun cancelPortability(msisdn: String): PortabilityCancellation {
        return bg {
            // msisdn is wrapped as is. A successful response with a null body still throws
            // PORTABILITY_CANCELLATION, so the method never returns null.
            portability.cancelPortability(
                CancelPortabilityCancellationRequest(msisdn)
            ).execute().let { response->
                response.body().takeIf{
                    response.isSuccessful
                }?.map() ?: throw manageError(ChangeType.PORTABILITY_CANCELLATION, response.errorBody())
            }
        }
    }

    override suspend fun getCustomerId(): Customer {
        return bg {
            portability.getCustomerId().execute().let { response ->
                response.body().takeIf{
                    response.isSuccessful
                }?.map() ?: throw manageError(ChangeType.CUSTOMER_ID, response.errorBody())
            }
        }
    }

    /**
     * Throws the PORTABILITY error when isSuccessful is false, body() is null or portabilities is null. Each
     * entry is mapped on its own.
     */
    override suspend fun getPortabilities(): List<Portability> {
        return bg {
            // For example, a successful body with portabilities = [] maps to an empty List,
            // because ?.map on an empty list returns an empty list and the elvis is not reached.
            portability.getPortabilities().execute().let { response ->
                response.body().takeIf{
                    response.isSuccessful
                }?.portabilities?.map {
                    it.map()
                } ?: throw manageError(ChangeType.PORTABILITY, response.errorBody())
            }
        }
    }
}

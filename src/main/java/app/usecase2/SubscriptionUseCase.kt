/*
 * Wraps products repository calls in bg for listing subscriptions and for sending and authorizing
 * pin codes. Only the subscription list is adjusted before it is returned. The pin-code methods
 * pass their arguments straight through and return the repository's result unchanged.
 */
package app.usecase2

import app.model.Origin
import app.usecase.PinCodeRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.AddressData
import melbelia.entity.Functionality
import melbelia.entity.PersonalDataRQRDTO
import melbelia.entity.ResourcePurchaseRQRDTO
import melbelia.entity.UserSubscriptions
import melbelia.entity.base.AppUseCase

class SubscriptionUseCase(private val productsRepository: ProductsRepository) : AppUseCase(),
    PinCodeRepository {

    override suspend fun getSubscriptions(query: Origin?): UserSubscriptions = bg {
        // also changes the returned objects in place, so the same instance comes back with aliases
        // overwritten. A null or empty address keeps the existing alias, and non-internet
        // subscriptions are never touched.
        productsRepository.getSubscriptions(query).also { userSubscriptions ->
            // Internet subscriptions are labelled with their address when one is set
            userSubscriptions.subscriptions.forEach {
                if (it.isInternet) {
                    it.address.takeUnless { it.isNullOrEmpty() }?.let { address ->
                        it.alias = address
                    }
                }
            }
        }
    }

    override suspend fun sendPinCode(functionality: Functionality): Boolean = bg {
        productsRepository.sendPinCode(functionality)
    }

    override suspend fun authPinCodeDeliveryAddress(data: AddressData): Boolean = bg {
        productsRepository.authPinCodeDeliveryAddress(data)
    }

    override suspend fun authPinCodePersonalData(rqrdto: PersonalDataRQRDTO): Boolean = bg {
        productsRepository.authPinCodePersonalData(rqrdto)
    }

    override suspend fun authPinCodeResourcePurchase(rqrdto: ResourcePurchaseRQRDTO): String = bg {
        productsRepository.authPinCodeResourcePurchase(rqrdto)
    }
}

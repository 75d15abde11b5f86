package app.usecase

import app.model.Origin
import melbelia.entity.AddressData
import melbelia.entity.Functionality
import melbelia.entity.PersonalDataRQRDTO
import melbelia.entity.ResourcePurchaseRQRDTO
import melbelia.entity.UserSubscriptions

/**
 * Only the resource purchase call yields a String; the other pin calls report a Boolean.
 */
interface PinCodeRepository {
    suspend fun authPinCodeDeliveryAddress(addressData: AddressData): Boolean

    suspend fun authPinCodePersonalData(personalDataRQRDTO: PersonalDataRQRDTO): Boolean

    suspend fun authPinCodeResourcePurchase(resourcePurchaseRQRDTO: ResourcePurchaseRQRDTO): String

    suspend fun getSubscriptions(queryOptions: Origin? = null): UserSubscriptions

    suspend fun sendPinCode(functionality: Functionality): Boolean
}

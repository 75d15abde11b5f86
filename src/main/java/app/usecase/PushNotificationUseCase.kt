/*
 * Forwards push registration and removal for a telephone number to PushNotificationRepository,
 * each call run inside the inherited bg block.
 */
package app.usecase

import melbelia.data.repository.PushNotificationRepository
import melbelia.entity.base.AppUseCase

class PushNotificationUseCase(private val pushNotificationRepository: PushNotificationRepository): AppUseCase(), PushRegistrationRepository {
    override suspend fun register(telephoneNumber: String): Boolean = bg {
        pushNotificationRepository.register(telephoneNumber)
    }

    /**
     * Mirrors register, and the Boolean comes unchanged from the repository.
     */
    override suspend fun unregister(telephoneNumber: String): Boolean = bg {
        pushNotificationRepository.unregister(telephoneNumber)
    }

}

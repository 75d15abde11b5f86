/*
 * Reads and writes a per-subscription alias in secure storage. getAliasTag derives the key from
 * the subscription, so saveAlias and getString meet at the same key for the same subscription.
 */
package app.usecase2

import app.usecase.SubscriptionAliasStore
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class SubscriptionAliasUseCaseImpl(
    private val secureStorageRepository: SecureStorageRepository
) : AppUseCase(), SubscriptionAliasStore {
    override suspend fun getString(subscription: Subscription): String =
        bg { secureStorageRepository.getString(secureStorageRepository.getAliasTag(subscription)) }
    override suspend fun saveAlias(subscription: Subscription, alias: String) {
        bg { secureStorageRepository.saveString(secureStorageRepository.getAliasTag(subscription), alias) }
    }
}

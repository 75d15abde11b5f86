package app.usecase2

import app.usecase.SubscriptionAliasLoader
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

/**
 * Loads the alias stored for a subscription; empty if there is none.
 */
internal class SubscriptionAliasUseCase(
    private val secureStorageRepository: SecureStorageRepository,
) : AppUseCase(), SubscriptionAliasLoader {

    /**
     * The key is built per subscription, and a missing alias becomes "", so a stored empty alias
     * looks the same as none.
     */
    override suspend fun loadSubscriptionAlias(subscription: Subscription): String =
        secureStorageRepository.loadString(
            key = secureStorageRepository.getAliasTag(subscription = subscription)
        ) ?: ""
}

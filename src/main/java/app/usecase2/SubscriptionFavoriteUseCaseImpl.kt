/*
 * Remembers one favorite subscription by writing its id under a single fixed key, so each save
 * replaces the previous favorite.
 */
package app.usecase2

import app.usecase.FavoriteSubscriptionStore
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class SubscriptionFavoriteUseCaseImpl(
    private val secureStorageRepository: SecureStorageRepository
) : AppUseCase(), FavoriteSubscriptionStore {
    override suspend fun saveFavoriteSubscriptionId(subscription: Subscription) {
        bg { secureStorageRepository.saveString(SecureStorageRepository.FAVORITE_SUBSCRIPTION_ID, subscription.id) }
    }
}

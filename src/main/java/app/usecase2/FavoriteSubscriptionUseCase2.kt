/*
 * Reads and writes each user's favourite subscription id through UsersSettingsRepository and
 * exposes it as FavoriteSubscriptionApi, without bg.
 */
package app.usecase2

import app.usecase.FavoriteSubscriptionApi
import kotlinx.coroutines.flow.Flow
import melbelia.data.repository.UsersSettingsRepository
import melbelia.entity.base.AppUseCase

class FavoriteSubscriptionUseCase2(
    private val usersSettingsRepository: UsersSettingsRepository
) : AppUseCase(), FavoriteSubscriptionApi {
    /**
     * Returns the repository's Flow directly, so it need not suspend. The emitted ids may be null.
     */
    override fun getFavoriteSubscription(storedUser: String): Flow<String?> {
        return usersSettingsRepository.getFavoriteSubscriptionIDUser(storedUser)
    }

    override suspend fun saveFavoriteSubscription(user: String, subscriptionId: String) {
        usersSettingsRepository.saveFavoriteSubscriptionId(user, subscriptionId)
    }
}

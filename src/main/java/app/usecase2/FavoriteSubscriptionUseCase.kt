/*
 * Reads the favourite subscription id straight from secure storage under FAVORITE_SUBSCRIPTION_ID
 * and returns it as is. A null result is passed through with no default applied.
 */
package app.usecase2

import app.usecase.FavoriteSubscriptionLoader
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.base.AppUseCase

/**
 * Loads the favourite subscription id.
 */
internal class FavoriteSubscriptionUseCase(
    private val secureStorageRepository: SecureStorageRepository,
) : AppUseCase(), FavoriteSubscriptionLoader {

    override suspend fun loadFavoriteSubscriptionId(): String? =
        secureStorageRepository.loadString(SecureStorageRepository.FAVORITE_SUBSCRIPTION_ID)
}

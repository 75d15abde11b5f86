/*
 * Fetches a one-use secure token from ProductsRepository through the inherited bg call and hands
 * the TokenOneUse back to the caller unchanged.
 */
package app.usecase2

import app.usecase.SecureTokenRepository
import melbelia.data.repository.ProductsRepository
import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.entity.base.AppUseCase

class SecureTokenUseCase(
    private val productsRepository: ProductsRepository
) : AppUseCase(), SecureTokenRepository {
    override suspend fun getSecureToken(): TokenOneUse {
        return bg {
            productsRepository.getSecureToken()
        }
    }
}

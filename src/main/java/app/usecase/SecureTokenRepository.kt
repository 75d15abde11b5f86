package app.usecase

import melbelia.data.ws.api.simyoapi.model.TokenOneUse

interface SecureTokenRepository {
    /**
     * Has the same signature as AvailableOffersRepository.getSecureToken.
     */
    suspend fun getSecureToken(): TokenOneUse
}

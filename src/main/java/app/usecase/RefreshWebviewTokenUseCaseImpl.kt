/*
 * Implements WebviewTokenApi by asking the refresh repository for a new webview access token
 * inside bg and returning it unchanged.
 */
package app.usecase

import melbelia.data.repository.RefreshRepository
import melbelia.entity.AccessToken
import melbelia.entity.base.AppUseCase

class RefreshWebviewTokenUseCaseImpl(
    private val refreshRepository: RefreshRepository
) : AppUseCase(), WebviewTokenApi {

    override suspend fun refreshWebviewToken(): AccessToken = bg { refreshRepository.refreshWebviewToken() }
}

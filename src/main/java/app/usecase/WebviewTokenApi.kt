package app.usecase

import melbelia.entity.AccessToken

interface WebviewTokenApi {
    /**
     * Takes no arguments, and each call yields an AccessToken.
     */
    suspend fun refreshWebviewToken(): AccessToken
}

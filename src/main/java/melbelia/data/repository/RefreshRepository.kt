/*
 * Declares one suspending call that refreshes the webview token, returning an AccessToken.
 */
package melbelia.data.repository

import melbelia.entity.AccessToken

interface RefreshRepository {
    suspend fun refreshWebviewToken(): AccessToken
}

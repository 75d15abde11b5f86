package melbelia.data.repository.impl

import app.model.ChangeType
import app.net.api.RefreshTokenApi
import melbelia.data.repository.RefreshRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.AccessToken

/** A fresh session token for the web views (GET refresh-token, sent with the current session). */
class RefreshRepositoryImpl(private val refreshApi: RefreshTokenApi) : AppRepository(), RefreshRepository {

    override suspend fun refreshWebviewToken(): AccessToken = bg {
        val response = refreshApi.getRefreshWebviewToken().execute()
        response.body()?.token?.takeIf { response.isSuccessful }?.let { AccessToken(it) }
            ?: throw manageError(ChangeType.LOGIN, response.errorBody())
    }
}

package app.usecase

import melbelia.entity.AccessToken

interface AuthRepository {
    /**
     * login carries an extra Boolean flag; loginWihMsisdn takes no password.
     */
    suspend fun login(username: String, password: String, flag: Boolean): AccessToken

    suspend fun loginWihMsisdn(msisdn: String): AccessToken
}
